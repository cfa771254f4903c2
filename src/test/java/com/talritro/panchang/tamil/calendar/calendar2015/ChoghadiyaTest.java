/*
 * Robolectric tests that start Choghadiya for days of January 2015 and check the text it writes.
 * show builds the activity with the Month, Date and Year extras and returns the view's text. slots
 * cuts out one titled block, checks that it holds eight evenly split slots from the expected start
 * to the expected end, and returns their names. box reads sunrise and sunset from the 2015 asset
 * through JSONParser, so the expected times come from the same data the activity uses.
 */
package com.talritro.panchang.tamil.calendar.calendar2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChoghadiyaTest {

	String show(String month, String date) {
		Intent intent = new Intent().putExtra("Month", month).putExtra("Date", date).putExtra("Year", "2015");
		Choghadiya screen = Robolectric.buildActivity(Choghadiya.class, intent).setup().get();
		return ((TextView) screen.findViewById(R.id.txtChoghadiya)).getText().toString();
	}

	/** The names of the eight slots after the title line, and checks that they split the span evenly. */
	String slots(String text, String title, String from, String to) {
		// Skips past "\nTitle\n", which is the title's length plus two newlines. It keeps the text
		// up to the next blank line, so the Day block stops before Night.
		String part = text.substring(text.indexOf("\n" + title + "\n") + title.length() + 2).split("\n\n")[0];
		Matcher m = Pattern.compile("(\\w+)  (\\d\\d):(\\d\\d) - (\\d\\d):(\\d\\d)").matcher(part);
		String names = "";
		int slot = 0, first = -1;
		while (m.find()) {
			int start = Integer.parseInt(m.group(2)) * 60 + Integer.parseInt(m.group(3));
			int end = Integer.parseInt(m.group(4)) * 60 + Integer.parseInt(m.group(5));
			// Adding 1440 before % 1440 keeps a slot that crosses midnight positive: 23:10 to
			// 00:37 gives (37-1390+1440)%1440 = 87.
			int length = (end - start + 1440) % 1440;
			first = first < 0 ? length : first;
			// Lengths may differ by one minute because Choghadiya rounds each boundary down.
			assertTrue(Math.abs(length - first) <= 1);
			names += (slot++ == 0 ? "" : ", ") + m.group(1);
		}
		assertEquals(8, slot);
		assertTrue(part.contains("  " + from + " - "));
		assertTrue(part.endsWith(" - " + to));
		return names;
	}

	JSONObject box(int index) throws Exception {
		InputStream data = RuntimeEnvironment.getApplication().getAssets().open("CalendarEnglish2015.json");
		return new JSONParser().getJSONFromOfline(data).getJSONArray("data").getJSONObject(index);
	}

	@Test
	public void sundayStartsWithUdvegByDayAndShubhByNight() throws Exception {
		String text = show("January", "4");
		assertTrue(text.startsWith("4 January 2015, Sunday"));
		// 1 January 2015 is a Thursday and sits in box 4, so the 4th is in box 7 and the 6th in
		// box 9.
		String sunrise = box(7).getString("Uday"), sunset = box(7).getString("Ast");
		assertEquals("Udveg, Chal, Labh, Amrit, Kaal, Shubh, Rog, Udveg", slots(text, "Day", sunrise, sunset));
		// The night ends at the same row's sunrise, which Choghadiya reuses as the next morning.
		assertEquals("Shubh, Amrit, Chal, Rog, Kaal, Labh, Udveg, Shubh", slots(text, "Night", sunset, sunrise));
	}

	@Test
	public void tuesdayStartsWithRogByDayAndKaalByNight() throws Exception {
		String text = show("January", "6");
		assertTrue(text.startsWith("6 January 2015, Tuesday"));
		String sunrise = box(9).getString("Uday"), sunset = box(9).getString("Ast");
		assertTrue(slots(text, "Day", sunrise, sunset).startsWith("Rog, Udveg"));
		assertTrue(slots(text, "Night", sunset, sunrise).startsWith("Kaal, Labh"));
	}
}
