/*
 * Looks up one day in the year's calendar asset and writes that day's sixteen choghadiya slots
 * into a single text view. onCreate reads the Month, Date and Year extras, parses
 * CalendarEnglish<year>.json through JSONParser, and scans the data array for the first row whose
 * Month and Date strings both match. The minutes helper turns that row's Uday and Ast times into
 * minutes, which bound the day span and the night span. slots splits each span into eight parts,
 * and time formats every boundary. If no row matches, the text view keeps whatever the layout gave
 * it.
 */
package com.talritro.panchang.tamil.calendar.calendar2015;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.IOException;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The day's eight choghadiyas from sunrise to sunset and the night's eight from sunset to the
 * next sunrise, for the day given by the "Month", "Date" and "Year" extras.
 */
public class Choghadiya extends Activity {

	/**
	 * The seven names in cycle order. slots wraps every index with % 7, so a start index or step
	 * above 6 still lands on a name.
	 */
	static final String[] NAMES = { "Udveg", "Chal", "Labh", "Amrit", "Kaal",
			"Shubh", "Rog" };
	static final String[] DAYS = { "Sunday", "Monday", "Tuesday", "Wednesday",
			"Thursday", "Friday", "Saturday" };

	TextView txtChoghadiya;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choghadiya);

		txtChoghadiya = findViewById(R.id.txtChoghadiya);
		String month = getIntent().getStringExtra("Month");
		String date = getIntent().getStringExtra("Date");
		String year = getIntent().getStringExtra("Year");

		try {
			JSONObject json = new JSONParser().getJSONFromOfline(getAssets()
					.open("CalendarEnglish" + year + ".json"));
			JSONArray data = json.getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				JSONObject c = data.getJSONObject(i);
				if (c.getString("Month").equals(month)
						&& c.getString("Date").equals(date)) {
					String day = c.getString("Day");
					int sunrise = minutes(c.getString("Uday"));
					int sunset = minutes(c.getString("Ast"));
					// Sunday starts with Udveg, and each next weekday three names further on.
					int first = Arrays.asList(DAYS).indexOf(day) * 3;
					// The night starts five names after the day's first name and steps by five.
					// For Sunday (first 0) this gives indices 5, 10%7=3 and 15%7=1, that is Shubh,
					// Amrit, Chal. The night ends at the same sunrise plus 1440 minutes, so its
					// span runs past midnight.
					txtChoghadiya.setText(date + " " + month + " " + year + ", "
							+ day + slots("Day", sunrise, sunset, first, 1)
							+ slots("Night", sunset, sunrise + 1440, first + 5, 5));
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Eight equal parts from start to end, the first named by NAMES[first] and each next one
	 * step names further on.
	 */
	String slots(String title, int start, int end, int first, int step) {
		// Each boundary is start + span*k/8 in integer minutes, and a slot's end uses the same
		// formula as the next slot's start, so the slots abut. With a day from 390 to 1080 (span
		// 690), k=1 gives 390+86 = 476, 07:56. Slot lengths are therefore 86 or 87 minutes.
		StringBuilder text = new StringBuilder("\n\n" + title);
		for (int k = 0; k < 8; k++) {
			text.append("\n").append(NAMES[(first + step * k) % NAMES.length]).append("  ")
					.append(time(start + (end - start) * k / 8)).append(" - ")
					.append(time(start + (end - start) * (k + 1) / 8));
		}
		return text.toString();
	}

	/**
	 * Reads fixed positions 0-1 and 3-4, so "06:32" gives 392. A shorter or non-numeric string
	 * throws, and onCreate does not catch that.
	 */
	static int minutes(String time) {
		return Integer.parseInt(time.substring(0, 2)) * 60
				+ Integer.parseInt(time.substring(3, 5));
	}

	static String time(int minutes) {
		// The % 24 folds night times past midnight back onto the clock: 1830 minutes gives 30 % 24
		// = 6, so 06:30.
		return String.format("%02d:%02d", minutes / 60 % 24, minutes % 60);
	}
}
