/*
 * Robolectric tests for MenuScreen's six image buttons. setUp builds and starts a fresh MenuScreen
 * for each test. click performs a click on a view and returns the intent it started, or null if
 * none was started. The tests check which activity and extras each image sends. With the active
 * network set to null, they also check that the two network-dependent images show a toast and
 * start nothing.
 */
package com.talritro.panchang.tamil.calendar.calendar2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {

	MenuScreen menu;

	@Before
	public void setUp() {
		menu = Robolectric.setupActivity(MenuScreen.class);
	}

	Intent click(int id) {
		menu.findViewById(id).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void startsShowingItsSixMenuImages() {
		int[] ids = { R.id.imgMenuCalendar, R.id.imgMenuChoghadiya, R.id.imgMenuMonthlyPanchang,
				R.id.imgMenuYearlyPanchang, R.id.imgMenuContactUs, R.id.imgMenuMoreApps };
		for (int id : ids) {
			ImageView image = (ImageView) menu.findViewById(id);
			assertEquals(View.VISIBLE, image.getVisibility());
			assertNotNull(image.getDrawable());
		}
	}

	@Test
	public void menuImagesStartTheirScreens() {
		Intent calendar = click(R.id.imgMenuCalendar);
		assertEquals(MainActivity.class.getName(), calendar.getComponent().getClassName());
		// Calendar and Choghadiya both open MainActivity, and only the Menu extra tells them
		// apart.
		assertEquals("Calendar", calendar.getStringExtra("Menu"));
		Intent choghadiya = click(R.id.imgMenuChoghadiya);
		assertEquals(MainActivity.class.getName(), choghadiya.getComponent().getClassName());
		assertEquals("Choghadiya", choghadiya.getStringExtra("Menu"));
		assertEquals(MonthlyPanchnag.class.getName(),
				click(R.id.imgMenuMonthlyPanchang).getComponent().getClassName());
		// Today's year is neither 2015 nor 2016, so the 2015 page opens.
		Intent yearly = click(R.id.imgMenuYearlyPanchang);
		assertEquals(YearlyPanchang.class.getName(), yearly.getComponent().getClassName());
		// The 2015 page ends in .html, while the 2016 page CalendarData writes ends in .htm.
		assertEquals("file:///android_asset/yearly/yearly_panchang2015.html", yearly.getStringExtra("value"));
	}

	@Test
	public void onlineMoreAppsAndContactUsStartTheirScreens() {
		Intent moreApps = click(R.id.imgMenuMoreApps);
		assertEquals(YearlyPanchang.class.getName(), moreApps.getComponent().getClassName());
		// More Apps reuses YearlyPanchang's WebView with a web address instead of an asset page.
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
				moreApps.getStringExtra("value"));
		Intent contactUs = click(R.id.imgMenuContactUs);
		// Contact Us sends an image name, which FullImageDisplay then loads into imgFullImage.
		assertEquals("contactus.png", contactUs.getStringExtra("value"));
		FullImageDisplay display = Robolectric.buildActivity(FullImageDisplay.class, contactUs).setup().get();
		assertNotNull(display.imgFullImage.getDrawable());
	}

	@Test
	public void offlineMoreAppsAndContactUsShowTheToast() {
		// With no active network, the device appears offline for the rest of this test.
		shadowOf(menu.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		for (int id : new int[] { R.id.imgMenuMoreApps, R.id.imgMenuContactUs }) {
			// The toast record is cleared on each pass, so the second check cannot pass on the
			// first image's toast.
			ShadowToast.reset();
			assertNull(click(id));
			assertEquals("Network problem.", ShadowToast.getTextOfLatestToast());
		}
	}
}
