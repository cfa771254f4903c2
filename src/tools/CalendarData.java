/*
 * Writes the calendar assets that the app reads: CalendarEnglish2015.json and
 * CalendarEnglish2016.json ({"data": [...]}, 12 months of 35 boxes each) and the yearly panchang
 * pages yearly/yearly_panchang2015.html and yearly/yearly_panchang2016.htm. Sunrise and sunset are
 * those of Chennai by the sunrise equation; the tithi is taken at sunrise from low-precision Sun
 * and Moon longitudes. The build runs it before aapt: java src/tools/CalendarData.java <dir>
 */
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class CalendarData {

	/**
	 * Degrees with east positive. LON / 360 of a day before 12:00 UT is local solar noon, about
	 * 0.223 days or 5 h 21 min earlier.
	 */
	static final double LAT = 13.08, LON = 80.27;
	/**
	 * Fifteen names per paksha, indexed by (tithi - 1) % 15. Tithi 16 is Prathamai again, and
	 * tithi 30 takes Amavasai instead of a name from this list.
	 */
	static final String[] TITHI = { "Prathamai", "Dvitiyai", "Tritiyai", "Chathurthi", "Panchami",
			"Sashti", "Sapthami", "Ashtami", "Navami", "Dasami", "Ekadasi", "Dvadasi", "Thrayodasi",
			"Chathurdasi", "Pournami" };
	static final String[] MAHINO = { "Chithirai", "Vaikasi", "Aani", "Aadi", "Aavani", "Purattasi",
			"Aippasi", "Karthigai", "Margazhi", "Thai", "Maasi", "Panguni" };
	// The Tamil years that begin in April 2014, 2015 and 2016.
	static final String[] SAVANT = { "Jaya", "Manmatha", "Durmukhi" };
	/**
	 * The order of these names fixes the order of each month's lines on the yearly page, which the
	 * tests match exactly.
	 */
	static final String[] MARKED = { "Amavasai", "Pournami", "Ekadasi", "Chathurthi" };
	/**
	 * Fields the app reads but this generator always fills with "-".
	 */
	static final String[] NONE = { "CT_Tithi", "Major_Tithi", "Moon_Rise", "Moon_Set",
			"Festival_Hindi", "Festival_Egnlish", "Holiday_Comment" };

	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		Path dir = Paths.get(args[0]);
		// The yearly folder must exist before Files.write puts the pages in it.
		Files.createDirectories(dir.resolve("yearly"));
		for (int year = 2015; year <= 2016; year++) {
			StringBuilder json = new StringBuilder("{\"data\": [");
			StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>"
					+ "Yearly Panchang " + year + "</title></head><body>\n<h1>Panchang " + year + "</h1>\n");
			for (int month = 1; month <= 12; month++) {
				YearMonth ym = YearMonth.of(year, month);
				String monthName = ym.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
				// Five rows of seven from Sunday; a day past the fifth row takes the first row's box.
				LocalDate[] days = new LocalDate[35];
				// getValue() is 1 for Monday through 7 for Sunday, so % 7 gives Sunday 0. 1
				// January 2015, a Thursday, gives 4.
				int first = ym.atDay(1).getDayOfWeek().getValue() % 7;
				for (int d = 1; d <= ym.lengthOfMonth(); d++) {
					// For August 2015, first is 6, so the 30th and 31st go to boxes 0 and 1. Those
					// boxes are free because day 1 begins at box 6.
					days[(first + d - 1) % 35] = ym.atDay(d);
				}
				// LinkedHashMap keeps the MARKED order for the page lines.
				Map<String, StringBuilder> marked = new LinkedHashMap<>();
				for (String m : MARKED) {
					marked.put(m, new StringBuilder());
				}
				Map<String, Object>[] boxes = new Map[35];
				for (int b = 0; b < 35; b++) {
					boxes[b] = box(year, month, monthName, b, days[b]);
					// Every box but the year's first is preceded by a comma, so one data array
					// runs across all twelve months.
					json.append(month == 1 && b == 0 ? "\n" : ",\n").append(toJson(boxes[b]));
				}
				for (int d = 1; d <= ym.lengthOfMonth(); d++) {
					// Finds each day's box with the same index formula. get returns null for a
					// tithi not in MARKED, and that day is skipped.
					StringBuilder dates = marked.get(boxes[(first + d - 1) % 35].get("Tithi"));
					if (dates != null) {
						dates.append(dates.length() == 0 ? "" : ", ").append(d);
					}
				}
				html.append("<h2>").append(monthName).append("</h2>\n");
				for (Map.Entry<String, StringBuilder> e : marked.entrySet()) {
					html.append("<p>").append(e.getKey()).append(": ")
							.append(e.getValue().length() == 0 ? "-" : e.getValue()).append("</p>\n");
				}
			}
			Files.write(dir.resolve("CalendarEnglish" + year + ".json"),
					json.append("\n]}\n").toString().getBytes(StandardCharsets.UTF_8));
			// The two years' pages differ in extension, and the app and tests load these exact
			// names.
			Files.write(dir.resolve("yearly/yearly_panchang" + year + (year == 2015 ? ".html" : ".htm")),
					html.append("</body></html>\n").toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	static Map<String, Object> box(int year, int month, String monthName, int b, LocalDate day) {
		Map<String, Object> box = new LinkedHashMap<>();
		// Numbers the boxes through the year from 1: box b of month m gets (m-1)*35+b+1, so
		// March's first box is 71.
		box.put("No", (month - 1) * 35 + b + 1);
		box.put("Year", year);
		box.put("Box", b + 1);
		box.put("Month", monthName);
		box.put("Date", day == null ? "-" : String.valueOf(day.getDayOfMonth()));
		box.put("Day", day == null ? "-" : day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
		String savant = "-", mahino = "-", paksh = "-", tithiName = "-", uday = "-", ast = "-";
		int tithi = 0;
		if (day != null) {
			// Days since 2000-01-01 12:00 UT, the sunrise equation's epoch.
			long n = day.toEpochDay() - 10957;
			double js = n - LON / 360;
			// m is the Sun's mean anomaly and lambda its ecliptic longitude, both wrapped into 0
			// to 360 by rev.
			double m = rev(357.5291 + 0.98560028 * js);
			double lambda = rev(m + 1.9148 * sin(m) + 0.02 * sin(2 * m) + 0.0003 * sin(3 * m) + 282.9372);
			// transit is solar noon in days from the epoch, with the equation-of-time terms
			// applied.
			double transit = js + 0.0053 * sin(m) - 0.0069 * sin(2 * lambda);
			double dec = Math.asin(sin(lambda) * sin(23.4397));
			// w is the hour angle between noon and sunrise. The -0.833 degrees allows for
			// refraction and the Sun's radius.
			double w = Math.toDegrees(Math.acos((sin(-0.833) - sin(LAT) * Math.sin(dec))
					/ (Math.cos(Math.toRadians(LAT)) * Math.cos(dec))));
			double rise = transit - w / 360;
			// Subtracting n leaves a fraction of a day from 12:00 UT, which ist turns into a clock
			// time.
			uday = ist(rise - n);
			ast = ist(transit + w / 360 - n);

			// The Sun's longitude is taken at the sunrise instant, and t counts Julian centuries
			// of 36525 days from the same epoch.
			double sun = rev(280.460 + 0.9856474 * rise + 1.915 * sin(357.528 + 0.9856003 * rise)
					+ 0.020 * sin(2 * (357.528 + 0.9856003 * rise)));
			double t = rise / 36525;
			double moon = rev(218.32 + 481267.881 * t + 6.29 * sin(135.0 + 477198.87 * t)
					- 1.27 * sin(259.3 - 413335.36 * t) + 0.66 * sin(235.7 + 890534.22 * t)
					+ 0.21 * sin(269.9 + 954397.74 * t) - 0.19 * sin(357.5 + 35999.05 * t)
					- 0.11 * sin(186.5 + 966404.03 * t));
			// Each tithi spans 12 degrees of Moon-minus-Sun elongation. 174 degrees gives
			// (int)14.5+1 = 15, Pournami, and 354 gives 30, Amavasai.
			tithi = (int) (rev(moon - sun) / 12) + 1;
			paksh = tithi <= 15 ? "Valarpirai" : "Theipirai";
			tithiName = tithi == 30 ? "Amavasai" : TITHI[(tithi - 1) % 15];

			// The Sun's sidereal sign (Lahiri ayanamsa) names the Tamil month; the Tamil year
			// begins when it enters Mesha in April.
			int sign = (int) (rev(sun - 23.853 - 0.01397 * rise / 365.25) / 30);
			// sign runs from 0 to 11, and MAHINO[0], Chithirai, goes with the Sun in Mesha.
			mahino = MAHINO[sign];
			// From January to April, a Sun in signs 8 to 11 means the Tamil year has not yet
			// turned. January 2015 therefore gives SAVANT[2015-2014-1], Jaya.
			savant = SAVANT[year - 2014 - (month <= 4 && sign >= 8 ? 1 : 0)];
		}
		// inPaksh is 0 for tithi 15 or 30. A "-" box has tithi 0, and the tithi > 0 check keeps it
		// from counting as a full or new moon.
		int inPaksh = tithi % 15;
		boolean amasPoonam = tithi > 0 && inPaksh == 0;
		box.put("Savant", savant);
		box.put("Mahino", mahino);
		box.put("Paksh", paksh);
		box.put("Tithi", tithiName);
		box.put("Uday", uday);
		box.put("Ast", ast);
		box.put("Amas_Poonam", amasPoonam ? tithiName : "-");
		box.put("Amas_Poonam_Flag", amasPoonam ? "1" : "0");
		box.put("Ekadashi_Chaturthi", inPaksh == 11 || inPaksh == 4 ? tithiName : "-");
		box.put("Holiday_Flag", "0");
		// Tithi 19 is 19 % 15 = 4 in the waning half, Chathurthi, so this flag marks a Chathurthi
		// that falls on a Tuesday.
		box.put("Angarika_Flag", tithi == 19 && "Tuesday".equals(box.get("Day")) ? "1" : "0");
		box.put("Festival_Flag", "0");
		for (String key : NONE) {
			box.put(key, "-");
		}
		return box;
	}

	static String toJson(Map<String, Object> box) {
		StringBuilder s = new StringBuilder("{");
		for (Map.Entry<String, Object> e : box.entrySet()) {
			Object v = e.getValue();
			// s.length() is 1 only before the first entry, when just "{" is written. Integers go
			// out bare and every other value is quoted as it stands.
			s.append(s.length() == 1 ? "" : ", ").append('"').append(e.getKey()).append("\": ")
					.append(v instanceof Integer ? v : "\"" + v + "\"");
		}
		return s.append('}').toString();
	}

	/** A fraction of a day from 12:00 UT as "HH:mm" in IST (UT + 5:30). */
	static String ist(double dayFraction) {
		// dayFraction counts from 12:00 UT, so 720 minutes reach midnight UT and 330 more give
		// IST. A sunrise at -0.4583 days gives -660+1050 = 390, that is 06:30.
		long minutes = Math.round(dayFraction * 1440) + 720 + 330;
		return String.format("%02d:%02d", minutes / 60, minutes % 60);
	}

	static double sin(double degrees) {
		return Math.sin(Math.toRadians(degrees));
	}

	static double rev(double degrees) {
		// Adding 360 after the first % brings negative angles into 0 to 360: -30 gives 330.
		return ((degrees % 360) + 360) % 360;
	}
}
