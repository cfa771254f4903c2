/*
 * Robolectric tests that drive MainActivity's month grid. They open it with a Menu extra, pick a
 * year from the options menu, step months with the next and previous buttons, and tap boxes.
 * start, year and click each end by idling the main looper, so the month load has posted its
 * results before box reads the grid and label reads the header. today overwrites the activity's
 * date and CurrentYear fields, so a test can act as if it runs on a chosen day. tap performs an
 * item click and returns the next started intent, or null if none was started.
 */
package com.talritro.panchang.tamil.calendar.calendar2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	MainActivity activity;

	@Before
	public void setUp() {
		// The load runs at execute(), so it reads the window as it stands when a handler starts it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	void start(String menu) {
		Intent intent = new Intent().putExtra("Menu", menu);
		activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		load();
	}

	void load() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void year(int id) {
		activity.onOptionsItemSelected(new RoboMenuItem(id));
		load();
	}

	void click(View button, int times) {
		for (int i = 0; i < times; i++) {
			button.performClick();
			load();
		}
	}

	HashMap box(int position) {
		// Reads the item straight from the grid's current adapter, so it reflects the most recent
		// load.
		return (HashMap) activity.grid.getAdapter().getItem(position);
	}

	String label() {
		return activity.txtEMonth.getText().toString();
	}

	Intent tap(int position) {
		// The view argument is null, and the position is passed as both position and id.
		activity.grid.performItemClick(null, position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void opensTodaysMonthOf2015WithItsGridAndHeader() {
		start("Calendar");
		// The expected month comes from the real clock, so this test checks whichever month it
		// runs in.
		String month = new SimpleDateFormat("MMMM", Locale.ENGLISH).format(new Date());
		assertEquals(month + " - 2015", label());
		assertEquals(35, activity.grid.getAdapter().getCount());
		assertEquals(month, box(0).get("Month"));
		assertEquals("2015", box(0).get("Year"));
		assertNotNull(activity.img1.getDrawable());
		assertNotNull(activity.imgShreeLogo.getDrawable());
	}

	@Test
	public void yearMenuItemsLoadThatYearsJanuary() {
		start("Calendar");
		PopupMenu popup = new PopupMenu(activity, activity.grid);
		activity.onCreateOptionsMenu(popup.getMenu());
		assertNotNull(popup.getMenu().findItem(R.id.menu_year_2015));
		assertNotNull(popup.getMenu().findItem(R.id.menu_year_2016));

		year(R.id.menu_year_2015);
		assertEquals("January - 2015", label());
		// 1 January 2015 is a Thursday, so with boxes counted from Sunday it is box 4. 1 January
		// 2016, a Friday, is box 5.
		assertEquals("1", box(4).get("Date"));
		assertEquals("Thursday", box(4).get("Day"));
		// January 2015 is the first month held, so the previous button is hidden there.
		assertEquals(View.INVISIBLE, activity.btnPrevMonth.getVisibility());
		assertEquals(View.VISIBLE, activity.btnNextMonth.getVisibility());

		year(R.id.menu_year_2016);
		assertEquals("January - 2016", label());
		assertEquals("1", box(5).get("Date"));
		assertEquals("2016", box(5).get("Year"));
	}

	@Test
	public void nextAndPrevStepAcrossTheYearsAndHideAtTheEnds() {
		start("Calendar");
		year(R.id.menu_year_2015);
		// Eleven steps from January reach December 2015, and one more crosses into 2016.
		click(activity.btnNextMonth, 11);
		assertEquals("December - 2015", label());
		assertEquals("December", box(0).get("Month"));
		assertEquals(View.VISIBLE, activity.btnNextMonth.getVisibility());

		click(activity.btnNextMonth, 1);
		assertEquals("January - 2016", label());
		assertEquals("1", box(5).get("Date"));
		assertEquals("2016", box(5).get("Year"));

		click(activity.btnPrevMonth, 1);
		assertEquals("December - 2015", label());
		assertEquals("2015", box(0).get("Year"));
		assertEquals("December", box(0).get("Month"));

		year(R.id.menu_year_2016);
		click(activity.btnNextMonth, 11);
		assertEquals("December - 2016", label());
		// December 2016 is the last month held, so the next button hides there.
		assertEquals(View.INVISIBLE, activity.btnNextMonth.getVisibility());
	}

	void today(String date) {
		// date is written as dd-MM-yyyy, and CurrentYear is its last four characters,
		// substring(6).
		activity.date = date;
		activity.CurrentYear = date.substring(6);
	}

	@Test
	public void december2015StepsIntoJanuary2016WhateverTheCurrentYear() {
		start("Calendar");
		// With today set in December 2015, the 2015 item opens December rather than January.
		today("10-12-2015");
		year(R.id.menu_year_2015);
		assertEquals("December - 2015", label());
		assertEquals(View.VISIBLE, activity.btnNextMonth.getVisibility());
		click(activity.btnNextMonth, 1);
		assertEquals("January - 2016", label());
		assertEquals("1", box(5).get("Date"));

		today("10-12-2016");
		// Picking today's year opens today's month, December 2016, so twelve steps back land on
		// December 2015.
		year(R.id.menu_year_2016);
		click(activity.btnPrevMonth, 12);
		assertEquals("December - 2015", label());
		click(activity.btnNextMonth, 1);
		assertEquals("January - 2016", label());
		assertEquals("January", box(5).get("Month"));
		assertEquals("1", box(5).get("Date"));
	}

	@Test
	public void todaysYearFromTheMenuInJanuaryOpensJanuary() {
		start("Calendar");
		year(R.id.menu_year_2015);
		click(activity.btnNextMonth, 3);
		// The grid shows April 2015 here. Today's month is January, so the 2016 item must open
		// January.
		today("10-01-2016");
		year(R.id.menu_year_2016);
		assertEquals("January - 2016", label());
		assertEquals("January", box(5).get("Month"));
		assertEquals("1", box(5).get("Date"));
	}

	@Test
	public void aDayPastTheFifthRowTakesTheFirstRowsBox() {
		start("Calendar");
		year(R.id.menu_year_2015);
		// Seven steps give August 2015, which starts on Saturday (box 6) and has 31 days, so the
		// 30th and 31st wrap into boxes 0 and 1.
		click(activity.btnNextMonth, 7);
		assertEquals("August - 2015", label());
		assertEquals("30", box(0).get("Date"));
		assertEquals("31", box(1).get("Date"));
		assertEquals("-", box(2).get("Date"));
		assertEquals("1", box(6).get("Date"));
	}

	String tithiAround(int date) {
		// Collects the Tithi of every box whose date is within one day of the given date, skipping
		// "-" boxes.
		String tithis = "";
		for (int i = 0; i < 35; i++) {
			String boxDate = (String) box(i).get("Date");
			if (!boxDate.equals("-") && Math.abs(Integer.parseInt(boxDate) - date) <= 1) {
				tithis += box(i).get("Tithi") + " ";
			}
		}
		return tithis;
	}

	@Test
	public void tithiFollowsTheMoonAndTheYearlyPageAgrees() throws Exception {
		start("Calendar");
		year(R.id.menu_year_2015);
		click(activity.btnNextMonth, 2);
		// Full moon on 5 March 2015 and new moon on 20 March 2015.
		assertTrue(tithiAround(5).contains("Pournami"));
		assertTrue(tithiAround(20).contains("Amavasai"));

		// The yearly page lists each marked tithi's dates per month, with Amavasai first and then
		// Pournami.
		InputStream page = activity.getAssets().open("yearly/yearly_panchang2015.html");
		String html = new Scanner(page, "UTF-8").useDelimiter("\\A").next();
		assertTrue(html.contains("<h2>March</h2>\n<p>Amavasai: 20</p>\n<p>Pournami: 5</p>"));
	}

	@Test
	public void calendarDayTapOpensFullDateAndADashBoxOpensNothing() {
		start("Calendar");
		year(R.id.menu_year_2015);
		Intent intent = tap(4);
		assertEquals(FullDate.class.getName(), intent.getComponent().getClassName());
		assertEquals(4, intent.getIntExtra("position", -1));
		// The whole 35-box month travels with the intent, and FullDate picks its box by position.
		ArrayList data = intent.getParcelableArrayListExtra("data");
		assertEquals(35, data.size());

		FullDate fullDate = Robolectric.buildActivity(FullDate.class, intent).setup().get();
		String text = ((TextView) fullDate.findViewById(R.id.txtFullDate)).getText().toString();
		assertTrue(text.startsWith("1 January 2015, Thursday"));
		assertTrue(text.contains("Tithi: " + box(4).get("Tithi")));
		assertTrue(text.contains("Uday: " + box(4).get("Uday")));

		// Box 0 of January 2015 is a "-" box, so tapping it starts nothing.
		assertNull(tap(0));
	}

	@Test
	public void choghadiyaDayTapOpensChoghadiyaForThatDay() {
		start("Choghadiya");
		year(R.id.menu_year_2015);
		// In Choghadiya mode, a tap sends the box's Month, Date and Year as strings instead of the
		// list.
		Intent intent = tap(4);
		assertEquals(Choghadiya.class.getName(), intent.getComponent().getClassName());
		assertEquals("January", intent.getStringExtra("Month"));
		assertEquals("1", intent.getStringExtra("Date"));
		assertEquals("2015", intent.getStringExtra("Year"));
	}
}
