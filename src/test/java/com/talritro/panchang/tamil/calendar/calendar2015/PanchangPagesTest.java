/*
 * Robolectric tests for the pages that show panchang content. YearlyPanchang must load exactly the
 * URL in its "value" extra. MonthlyPanchnag's images must start either the monthly home page in
 * YearlyPanchang or a month's picture in FullImageDisplay.
 */
package com.talritro.panchang.tamil.calendar.calendar2015;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PanchangPagesTest {

	@Test
	public void yearlyPanchangLoadsTheUrlItIsGiven() {
		// The .htm ending matches the name the 2016 yearly page is written under.
		String url = "file:///android_asset/yearly/yearly_panchang2016.htm";
		Intent intent = new Intent().putExtra("value", url);
		YearlyPanchang page = Robolectric.buildActivity(YearlyPanchang.class, intent).setup().get();
		assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
	}

	@Test
	public void monthCellsOpenTheMonthlyPageOrTheMonthsImage() {
		MonthlyPanchnag months = Robolectric.setupActivity(MonthlyPanchnag.class);
		months.img1.performClick();
		Intent home = shadowOf(months).getNextStartedActivity();
		assertEquals(YearlyPanchang.class.getName(), home.getComponent().getClassName());
		assertEquals("file:///android_asset/monthly/home.html", home.getStringExtra("value"));

		// img3 sends an image file name rather than a URL, and FullImageDisplay is then built from
		// that same intent.
		months.img3.performClick();
		Intent march = shadowOf(months).getNextStartedActivity();
		assertEquals(FullImageDisplay.class.getName(), march.getComponent().getClassName());
		assertEquals("m_03_2015.jpg", march.getStringExtra("value"));
		FullImageDisplay display = Robolectric.buildActivity(FullImageDisplay.class, march).setup().get();
		assertEquals(480, display.imgFullImage.getDrawable().getIntrinsicWidth());
	}
}
