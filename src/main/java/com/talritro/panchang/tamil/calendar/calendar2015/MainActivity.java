/*
 * Shows one month of a yearly calendar as a seven-column grid read from a JSON asset, with
 * previous and next buttons, a year menu, and banner and interstitial ads. Each month occupies a
 * fixed window of 35 consecutive entries in the asset's "data" array. BoxMinValue and BoxMaxValue
 * hold that window, CalendarFileName names the asset and setYear holds the year label. onCreate
 * picks the asset and month from the device date, and the button and menu handlers move the window
 * or switch asset before starting LoadMonthTask, which rebuilds boxList off the main thread and
 * installs a fresh CustomBaseAdapter. Tapping a cell that has a date opens FullDate or Choghadiya,
 * chosen by the "Menu" intent extra.
 */
package com.talritro.panchang.tamil.calendar.calendar2015;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

	GridView grid;
	Button btnNextMonth, btnPrevMonth;
	TextView txtEMonth;
	ImageView img1, img2, img3, img4, img5, img6, img7, imgShreeLogo;

	/**
	 * Whole "data" array of the most recently loaded asset, reassigned by each LoadMonthTask; only
	 * the current window is copied out of it.
	 */
	JSONArray yearBoxes = null;
	/**
	 * Cell maps for the shown month, one per grid position, so a tap's position indexes it
	 * directly. LoadMonthTask clears it before loading and fills it in the background, and both
	 * the adapter and the FullDate intent receive this same list.
	 */
	ArrayList boxList = new ArrayList();
	/**
	 * Screen width in pixels, used to size the month text, the header logo and the weekday images,
	 * and passed on to the adapter.
	 */
	int mobileWidth;

	/**
	 * Each of these is both the field name read from every JSON entry and the key of the cell map
	 * built from it, so the spellings, including Festival_Egnlish, must match the asset exactly.
	 * They are assigned in onCreate, before any load starts.
	 */
	public static String No, Year, Box, Month, Date, Day, Savant, Mahino,
			Paksh, Tithi, Uday, Ast, CT_Tithi, Major_Tithi, Amas_Poonam,
			Amas_Poonam_Flag, Ekadashi_Chaturthi, Holiday_Flag, Angarika_Flag,
			Moon_Rise, Moon_Set, Festival_Hindi, Festival_Egnlish,
			Festival_Flag, Holiday_Comment;

	/**
	 * Exclusive end of the 35-entry window for the shown month. With BoxMinValue it encodes the
	 * month: month m covers entries 35*(m-1) up to 35*m, so March is 70 to 105 and December is 385
	 * to 420. The button handlers recognise the shown month from this value alone.
	 */
	int BoxMaxValue = 35;
	int BoxMinValue = 0;

	/**
	 * Localised year label shown after the month name. The buttons and the December check compare
	 * it with the year2015 and year2016 resources to tell which year is shown, so it must change
	 * together with CalendarFileName.
	 */
	String setYear = null;

	/**
	 * Four-digit year from the device clock, fixed in onCreate; the year menu jumps to the current
	 * month only when the chosen year equals it.
	 */
	String CurrentYear;
	String date;
	Calendar cal;
	String CalendarFileName;

	String menuValue;

	private StartAppAd startAppAd = new StartAppAd(this); 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		StartAppAd.showSlider(this); 
		
		AdView adViewTop = findViewById(R.id.adViewTop);
		AdRequest adRequestTop = new AdRequest.Builder().build();
		adViewTop.loadAd(adRequestTop);
		
		AdView adViewBottom = findViewById(R.id.adViewBottom);
		AdRequest adRequestBottom = new AdRequest.Builder().build();
		adViewBottom.loadAd(adRequestBottom);

		// Prepare the Interstitial Ad
		interstitial = new InterstitialAd(MainActivity.this);
		// Insert the Ad Unit ID
		interstitial.setAdUnitId(getResources().getString(R.string.interstial));

		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder().build();

		// Load ads into Interstitial Ads
		interstitial.loadAd(adRequest);

		
		// Chooses what a grid tap opens: "Calendar" leads to FullDate, "Choghadiya" to Choghadiya,
		// and any other value opens nothing.
		menuValue = getIntent().getStringExtra("Menu");

		No = "No";
		Year = "Year";
		Box = "Box";
		Month = "Month";
		Date = "Date";
		Day = "Day";
		Savant = "Savant";
		Mahino = "Mahino";
		Paksh = "Paksh";
		Tithi = "Tithi";
		Uday = "Uday";
		Ast = "Ast";
		CT_Tithi = "CT_Tithi";
		Major_Tithi = "Major_Tithi";
		Amas_Poonam = "Amas_Poonam";
		Amas_Poonam_Flag = "Amas_Poonam_Flag";
		Ekadashi_Chaturthi = "Ekadashi_Chaturthi";
		Holiday_Flag = "Holiday_Flag";
		Angarika_Flag = "Angarika_Flag";
		Moon_Rise = "Moon_Rise";
		Moon_Set = "Moon_Set";
		Festival_Hindi = "Festival_Hindi";
		Festival_Egnlish = "Festival_Egnlish";
		Festival_Flag = "Festival_Flag";
		Holiday_Comment = "Holiday_Comment";

		// Getting ids from main xml
		grid = findViewById(R.id.gridView1);
		btnNextMonth = findViewById(R.id.btn_NextMonth);
		btnPrevMonth = findViewById(R.id.btn_PrevMonth);
		txtEMonth = findViewById(R.id.textView1);
		img1 = findViewById(R.id.imageView1);
		img2 = findViewById(R.id.imageView2);
		img3 = findViewById(R.id.imageView3);
		img4 = findViewById(R.id.imageView4);
		img5 = findViewById(R.id.imageView5);
		img6 = findViewById(R.id.imageView6);
		img7 = findViewById(R.id.imageView7);
		imgShreeLogo = findViewById(R.id.imageView8);

		// Get device dimensions
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		mobileWidth = displaymetrics.widthPixels;

		// Set the fonts object
		Typeface type = Typeface.createFromAsset(getAssets(),
				"DroidSansFallback.ttf");

		// Set size and fonts to current month
		txtEMonth.setTypeface(type);
		// Integer division, so a 1080-pixel-wide screen gives a text size of 36; setTextSize with
		// one argument uses scaled pixels.
		txtEMonth.setTextSize(mobileWidth / 30);

		// Getting current date
		cal = Calendar.getInstance();
		// Date in dd-MM-yyyy form: characters 3 to 5 give the month and those from 6 on give the
		// year, e.g. "07-03-2016" gives month "03" and year "2016".
		date = (new SimpleDateFormat("dd-MM-yyyy")).format(cal.getTime());

		CurrentYear = date.substring(6, date.length());

		// 2016 selects its own asset file and year label; any other year falls back to 2015, as
		// MenuScreen's yearly page does.
		if (CurrentYear.equals("2016")) {
			CalendarFileName = "CalendarEnglish2016.json";
			setYear = getResources().getString(R.string.year2016);
		} else {
			CalendarFileName = "CalendarEnglish2015.json";
			setYear = getResources().getString(R.string.year2015);
		}

		// Calling current mont method
		setCurrentMonthDateInCalendar();

		// Set Layout of Shree Logo and Month
		RelativeLayout.LayoutParams layoutShreeLogo = new RelativeLayout.LayoutParams(
				mobileWidth / 2, mobileWidth / 7);
		// The logo sits at the top between the two month buttons, width/2 by width/7, e.g. 540 by
		// 154 pixels at width 1080.
		layoutShreeLogo.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layoutShreeLogo.addRule(RelativeLayout.LEFT_OF, R.id.btn_NextMonth);
		layoutShreeLogo.addRule(RelativeLayout.RIGHT_OF, R.id.btn_PrevMonth);
		imgShreeLogo.setLayoutParams(layoutShreeLogo);
		imgShreeLogo.setImageResource(R.drawable.kalash_header);

		// Set Size of Name of Week
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				mobileWidth / 7, mobileWidth / 7);
		// Seven square cells of width/7 fill the row above the seven grid columns; at 1080 pixels
		// each is 154, leaving 2 pixels over from integer division.
		img1.setLayoutParams(layoutParams);
		img2.setLayoutParams(layoutParams);
		img3.setLayoutParams(layoutParams);
		img4.setLayoutParams(layoutParams);
		img5.setLayoutParams(layoutParams);
		img6.setLayoutParams(layoutParams);
		img7.setLayoutParams(layoutParams);

		img1.setImageResource(R.drawable.ravi);
		img2.setImageResource(R.drawable.som);
		img3.setImageResource(R.drawable.mangal);
		img4.setImageResource(R.drawable.budh);
		img5.setImageResource(R.drawable.guru);
		img6.setImageResource(R.drawable.sukra);
		img7.setImageResource(R.drawable.sani);

		// Load the month shown
		new LoadMonthTask().execute();

		// Implements grid listener
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// The interstitial is tried on every tap, including cells without a date, before
			// deciding whether to open a detail screen.
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				
				
				displayInterstitial();
				
				HashMap map = (HashMap) boxList.get(position);
				// Cells whose Date is "-" open nothing; both branches below need a real date.
				if (!(map.get(Date).equals("-"))) {
					// FullDate receives the whole month list plus the tapped index, not a single
					// cell.
					if (menuValue.equals("Calendar")) {
						Intent i = new Intent(MainActivity.this,
								FullDate.class);
						i.putExtra("position", position);
						i.putParcelableArrayListExtra("data", boxList);
						startActivity(i);
					}
					if (menuValue.equals("Choghadiya")) {
						Intent i = new Intent(MainActivity.this,
								Choghadiya.class);

						// Month and Date may hold non-string JSON values, hence toString; the
						// extras are keyed by the same static names as the map.
						i.putExtra(Month, map.get(Month).toString());
						i.putExtra(Date, map.get(Date).toString());
						i.putExtra(Year, map.get(Year).toString());
						startActivity(i);
					}
				}
			}
		});

		
		// On Nextbutton Click
		btnNextMonth.setOnClickListener(new View.OnClickListener() {
			// Each branch recognises the shown month from BoxMaxValue and shifts the window
			// forward by 35; e.g. from March (70 to 105) the 105 branch makes it 105 to 140 and
			// labels it April. The task's result is applied only in onPostExecute, after this
			// handler returns, so setting the text before or after execute gives the same outcome.
			public void onClick(View v) {
				// November to December, the last window; Next is hidden only when the shown year
				// is 2016.
				if (BoxMaxValue == 385) {
					BoxMinValue = BoxMaxValue;
					BoxMaxValue = BoxMinValue + 35;
					new LoadMonthTask().execute();
					txtEMonth
							.setText(getResources().getString(R.string.dec)
									+ " - " + setYear);
					if (setYear.equals(getResources().getString(
							R.string.year2016))) {
						btnNextMonth.setVisibility(View.INVISIBLE);
					}
				} else if (BoxMaxValue == 350) {
					BoxMinValue = BoxMaxValue;
					BoxMaxValue = BoxMinValue + 35;
					txtEMonth
							.setText(getResources().getString(R.string.nov)
									+ " - " + setYear);
					new LoadMonthTask().execute();
				} else if (BoxMaxValue == 315) {
					BoxMinValue = BoxMaxValue;
					BoxMaxValue = BoxMinValue + 35;
					txtEMonth
							.setText(getResources().getString(R.string.oct)
									+ " - " + setYear);
					new LoadMonthTask().execute();
				} else if (BoxMaxValue == 280) {
					BoxMinValue = BoxMaxValue;
					BoxMaxValue = BoxMinValue + 35;
					txtEMonth
							.setText(getResources().getString(R.string.sep)
									+ " - " + setYear);
					new LoadMonthTask().execute();
				} else if (BoxMaxValue == 245) {
					BoxMinValue = BoxMaxValue;
					BoxMaxValue = BoxMinValue + 35;
					txtEMonth
							.setText(getResources().getString(R.string.aug)
									+ " - " + setYear);
					new LoadMonthTask().execute();
				} else if (BoxMaxValue == 210) {
					BoxMinValue = BoxMaxValue;
					BoxMaxValue = BoxMinValue + 35;
					txtEMonth
							.setText(getResources().getString(R.string.jul)
									+ " - " + setYear);
					new LoadMonthTask().execute();
				} else if (BoxMaxValue == 175) {
					BoxMinValue = BoxMaxValue;
					BoxMaxValue = BoxMinValue + 35;
					txtEMonth
							.setText(getResources().getString(R.string.jun)
									+ " - " + setYear);
					new LoadMonthTask().execute();
				} else if (BoxMaxValue == 140) {
					BoxMinValue = BoxMaxValue;
					BoxMaxValue = BoxMinValue + 35;
					txtEMonth
							.setText(getResources().getString(R.string.may)
									+ " - " + setYear);
					new LoadMonthTask().execute();
				} else if (BoxMaxValue == 105) {
					BoxMinValue = BoxMaxValue;
					BoxMaxValue = BoxMinValue + 35;
					txtEMonth
							.setText(getResources().getString(R.string.apr)
									+ " - " + setYear);
					new LoadMonthTask().execute();
				} else if (BoxMaxValue == 70) {
					BoxMinValue = BoxMaxValue;
					BoxMaxValue = BoxMinValue + 35;
					txtEMonth
							.setText(getResources().getString(R.string.mar)
									+ " - " + setYear);
					new LoadMonthTask().execute();
				} else if (BoxMaxValue == 35) {
					BoxMinValue = BoxMaxValue;
					BoxMaxValue = BoxMinValue + 35;
					txtEMonth
							.setText(getResources().getString(R.string.feb)
									+ " - " + setYear);
					new LoadMonthTask().execute();
					// Leaving January shows Prev again, since January hides it.
					btnPrevMonth.setVisibility(View.VISIBLE);
				} else {
					// Reached from December (420), the only window value not matched above; it
					// switches to the 2016 asset and its January window.
					CalendarFileName = "CalendarEnglish2016.json";
					setYear = getResources().getString(R.string.year2016);
					BoxMaxValue = 35;
					BoxMinValue = 0;
					txtEMonth
							.setText(getResources().getString(R.string.jan)
									+ " - " + setYear);
					btnNextMonth.setVisibility(View.VISIBLE);
					new LoadMonthTask().execute();
				}
			}

		});

		// On Prevrious button click
		btnPrevMonth.setOnClickListener(new View.OnClickListener() {

			// Mirrors the Next handler by shifting the window back by 35; e.g. from April (max
			// 140) the 140 branch sets BoxMinValue to 140-70 = 70 and BoxMaxValue to 140-35 = 105,
			// which is March.
			public void onClick(View v) {
				// February to January; Prev is hidden only in 2015, so January 2016 can still step
				// back to December 2015 through the last branch.
				if (BoxMaxValue == 70) {
					BoxMinValue = BoxMaxValue - 70;
					BoxMaxValue = BoxMaxValue - 35;
					new LoadMonthTask().execute();
					txtEMonth
							.setText(getResources().getString(R.string.jan)
									+ " - " + setYear);
					if (setYear.equals(getResources().getString(
							R.string.year2015))) {
						btnPrevMonth.setVisibility(View.INVISIBLE);
					}
				} else if (BoxMaxValue == 105) {
					BoxMinValue = BoxMaxValue - 70;
					BoxMaxValue = BoxMaxValue - 35;
					txtEMonth
							.setText(getResources().getString(R.string.feb)
									+ " - " + setYear);
					new LoadMonthTask().execute();
				} else if (BoxMaxValue == 140) {
					BoxMinValue = BoxMaxValue - 70;
					BoxMaxValue = BoxMaxValue - 35;
					txtEMonth
							.setText(getResources().getString(R.string.mar)
									+ " - " + setYear);
					new LoadMonthTask().execute();
				} else if (BoxMaxValue == 175) {
					BoxMinValue = BoxMaxValue - 70;
					BoxMaxValue = BoxMaxValue - 35;
					txtEMonth
							.setText(getResources().getString(R.string.apr)
									+ " - " + setYear);
					new LoadMonthTask().execute();
				} else if (BoxMaxValue == 210) {
					BoxMinValue = BoxMaxValue - 70;
					BoxMaxValue = BoxMaxValue - 35;
					txtEMonth
							.setText(getResources().getString(R.string.may)
									+ " - " + setYear);
					new LoadMonthTask().execute();
				} else if (BoxMaxValue == 245) {
					BoxMinValue = BoxMaxValue - 70;
					BoxMaxValue = BoxMaxValue - 35;
					txtEMonth
							.setText(getResources().getString(R.string.jun)
									+ " - " + setYear);
					new LoadMonthTask().execute();
				} else if (BoxMaxValue == 280) {
					BoxMinValue = BoxMaxValue - 70;
					BoxMaxValue = BoxMaxValue - 35;
					txtEMonth
							.setText(getResources().getString(R.string.jul)
									+ " - " + setYear);
					new LoadMonthTask().execute();
				} else if (BoxMaxValue == 315) {
					BoxMinValue = BoxMaxValue - 70;
					BoxMaxValue = BoxMaxValue - 35;
					txtEMonth
							.setText(getResources().getString(R.string.aug)
									+ " - " + setYear);
					new LoadMonthTask().execute();
				} else if (BoxMaxValue == 350) {
					BoxMinValue = BoxMaxValue - 70;
					BoxMaxValue = BoxMaxValue - 35;
					txtEMonth
							.setText(getResources().getString(R.string.sep)
									+ " - " + setYear);
					new LoadMonthTask().execute();
				} else if (BoxMaxValue == 385) {
					BoxMinValue = BoxMaxValue - 70;
					BoxMaxValue = BoxMaxValue - 35;
					txtEMonth
							.setText(getResources().getString(R.string.oct)
									+ " - " + setYear);
					new LoadMonthTask().execute();
				} else if (BoxMaxValue == 420) {
					BoxMinValue = BoxMaxValue - 70;
					BoxMaxValue = BoxMaxValue - 35;
					txtEMonth
							.setText(getResources().getString(R.string.nov)
									+ " - " + setYear);
					new LoadMonthTask().execute();
					// Leaving December shows Next again, since December hides it in 2016.
					btnNextMonth.setVisibility(View.VISIBLE);
				} else {
					// Reached from January (max 35); it switches to the 2015 asset and its
					// December window, 385 to 420.
					CalendarFileName = "CalendarEnglish2015.json";
					setYear = getResources().getString(R.string.year2015);
					BoxMaxValue = 420;
					BoxMinValue = BoxMaxValue - 35;
					new LoadMonthTask().execute();
					txtEMonth
							.setText(getResources().getString(R.string.dec)
									+ " - " + setYear);
				}
			}
		});
	}

	/**
	 * Sets the window, month label and button visibility for the month held in date, without
	 * loading; callers start LoadMonthTask afterwards. It reads setYear and writes the views, so
	 * both must be set first. For example "15-08-2015" gives the August window 245 to 280. January
	 * always hides Prev, whatever the year.
	 */
	public void setCurrentMonthDateInCalendar() {
		// Current date set in top text
		if (date.substring(3, 5).equals("01")) {
			BoxMinValue = 0;
			BoxMaxValue = BoxMinValue + 35;
			txtEMonth.setText(getResources().getString(R.string.jan) + " - "
					+ setYear);
			btnPrevMonth.setVisibility(View.INVISIBLE);
			btnNextMonth.setVisibility(View.VISIBLE);
		} else if (date.substring(3, 5).equals("02")) {
			BoxMinValue = 35;
			BoxMaxValue = BoxMinValue + 35;
			txtEMonth.setText(getResources().getString(R.string.feb) + " - "
					+ setYear);
			btnPrevMonth.setVisibility(View.VISIBLE);
			btnNextMonth.setVisibility(View.VISIBLE);
		} else if (date.substring(3, 5).equals("03")) {
			BoxMinValue = 70;
			BoxMaxValue = BoxMinValue + 35;
			txtEMonth.setText(getResources().getString(R.string.mar) + " - "
					+ setYear);
			btnPrevMonth.setVisibility(View.VISIBLE);
			btnNextMonth.setVisibility(View.VISIBLE);
		} else if (date.substring(3, 5).equals("04")) {
			BoxMinValue = 105;
			BoxMaxValue = BoxMinValue + 35;
			txtEMonth.setText(getResources().getString(R.string.apr) + " - "
					+ setYear);
			btnPrevMonth.setVisibility(View.VISIBLE);
			btnNextMonth.setVisibility(View.VISIBLE);
		}

		// These separate ifs after the April branch still select at most one month, since each
		// tests a different value of the same two characters.
		if (date.substring(3, 5).equals("05")) {
			BoxMinValue = 140;
			BoxMaxValue = BoxMinValue + 35;
			txtEMonth.setText(getResources().getString(R.string.may) + " - "
					+ setYear);
			btnPrevMonth.setVisibility(View.VISIBLE);
			btnNextMonth.setVisibility(View.VISIBLE);
		}
		if (date.substring(3, 5).equals("06")) {
			BoxMinValue = 175;
			BoxMaxValue = BoxMinValue + 35;
			txtEMonth.setText(getResources().getString(R.string.jun) + " - "
					+ setYear);
			btnPrevMonth.setVisibility(View.VISIBLE);
			btnNextMonth.setVisibility(View.VISIBLE);
		}
		if (date.substring(3, 5).equals("07")) {
			BoxMinValue = 210;
			BoxMaxValue = BoxMinValue + 35;
			txtEMonth.setText(getResources().getString(R.string.jul) + " - "
					+ setYear);
			btnPrevMonth.setVisibility(View.VISIBLE);
			btnNextMonth.setVisibility(View.VISIBLE);
		}

		if (date.substring(3, 5).equals("08")) {
			BoxMinValue = 245;
			BoxMaxValue = BoxMinValue + 35;
			txtEMonth.setText(getResources().getString(R.string.aug) + " - "
					+ setYear);
			btnPrevMonth.setVisibility(View.VISIBLE);
			btnNextMonth.setVisibility(View.VISIBLE);
		}

		if (date.substring(3, 5).equals("09")) {
			BoxMinValue = 280;
			BoxMaxValue = BoxMinValue + 35;
			txtEMonth.setText(getResources().getString(R.string.sep) + " - "
					+ setYear);
			btnPrevMonth.setVisibility(View.VISIBLE);
			btnNextMonth.setVisibility(View.VISIBLE);
		}

		if (date.substring(3, 5).equals("10")) {
			BoxMinValue = 315;
			BoxMaxValue = BoxMinValue + 35;
			txtEMonth.setText(getResources().getString(R.string.oct) + " - "
					+ setYear);
			btnPrevMonth.setVisibility(View.VISIBLE);
			btnNextMonth.setVisibility(View.VISIBLE);
		}

		if (date.substring(3, 5).equals("11")) {
			BoxMinValue = 350;
			BoxMaxValue = BoxMinValue + 35;
			txtEMonth.setText(getResources().getString(R.string.nov) + " - "
					+ setYear);
			btnPrevMonth.setVisibility(View.VISIBLE);
			btnNextMonth.setVisibility(View.VISIBLE);
		}

		// December uses the last window (385 to 420). Next is hidden only in 2016, as in the Next
		// handler.
		if (date.substring(3, 5).equals("12")) {
			BoxMinValue = 385;
			BoxMaxValue = BoxMinValue + 35;
			txtEMonth.setText(getResources().getString(R.string.dec) + " - "
					+ setYear);
			btnNextMonth.setVisibility(setYear.equals(getResources().getString(
					R.string.year2016)) ? View.INVISIBLE : View.VISIBLE);
			btnPrevMonth.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.grid_activity_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle menu item selection
		switch (item.getItemId()) {
		// Choosing 2015 opens January with Prev hidden unless the device year is 2015, in which
		// case it opens today's month. Either way the reload below reads the new asset with the
		// new window.
		case R.id.menu_year_2015:
			CalendarFileName = "CalendarEnglish2015.json";
			setYear = getResources().getString(R.string.year2015);
			if (!CurrentYear.equals("2015")) {
				BoxMaxValue = 35;
				BoxMinValue = 0;
				txtEMonth.setText(getResources().getString(R.string.jan) + " - "
						+ setYear);
				btnNextMonth.setVisibility(View.VISIBLE);
				btnPrevMonth.setVisibility(View.INVISIBLE);
			}
			if (CurrentYear.equals("2015")) {
				setCurrentMonthDateInCalendar();
			}
			new LoadMonthTask().execute();

			return true;
		// Same steps as the 2015 case, against the 2016 asset and label.
		case R.id.menu_year_2016:
			CalendarFileName = "CalendarEnglish2016.json";
			setYear = getResources().getString(R.string.year2016);
			if (!CurrentYear.equals("2016")) {
				BoxMaxValue = 35;
				BoxMinValue = 0;
				txtEMonth.setText(getResources().getString(R.string.jan) + " - "
						+ setYear);
				btnNextMonth.setVisibility(View.VISIBLE);
				btnPrevMonth.setVisibility(View.INVISIBLE);
			}
			if (CurrentYear.equals("2016")) {
				setCurrentMonthDateInCalendar();
			}
			new LoadMonthTask().execute();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * Rebuilds boxList for the current window: clears it and shows a blocking spinner on the main
	 * thread, copies entries BoxMinValue to BoxMaxValue-1 from CalendarFileName in the background,
	 * then installs a new adapter. The window and file name are read when doInBackground runs, so
	 * any handler that changes them must start a new task.
	 */
	class LoadMonthTask extends AsyncTask<String, Void, Void> {
		ProgressDialog progressBar;

		@Override
		protected void onPreExecute() {

			// Cleared here so each load holds only the new month's cells instead of appending to
			// the previous month's.
			boxList.clear();
			progressBar = new ProgressDialog(MainActivity.this);
			// Not cancelable, so the screen waits until onPostExecute dismisses it.
			progressBar.setCancelable(false);
			progressBar.setMessage("Please wait...");
			progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressBar.show();

			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... params) {

			AssetManager assetManager = getAssets();
			InputStream inputStream = null;

			try {
				inputStream = assetManager.open(CalendarFileName);
			} catch (IOException e) {
				e.printStackTrace();
			}
			JSONParser jParser = new JSONParser();

			// The parsed object's "data" array is indexed by the window below.
			JSONObject json = jParser.getJSONFromOfline(inputStream);
			try {
				yearBoxes = json.getJSONArray("data");

				// Copies 35 entries. An index past the array's end or a missing field throws
				// JSONException, which ends the loop and leaves only the cells added so far.
				for (int i = BoxMinValue; i < BoxMaxValue; i++) {
					JSONObject c = yearBoxes.getJSONObject(i);
					Log.d("URL", c.toString());
					HashMap map = new HashMap<String, String>();
					map.put(No, c.get(No));
					// Only Year is converted to a string; every other field keeps whatever type
					// the JSON holds, which is why the Choghadiya branch calls toString.
					map.put(Year, c.get(Year).toString());
					map.put(Box, c.get(Box));
					map.put(Month, c.get(Month));
					map.put(Date, c.get(Date));
					map.put(Day, c.get(Day));
					map.put(Savant, c.get(Savant));
					map.put(Mahino, c.get(Mahino));
					map.put(Paksh, c.get(Paksh));
					map.put(Tithi, c.get(Tithi));
					map.put(Uday, c.get(Uday));
					map.put(Ast, c.get(Ast));
					map.put(CT_Tithi, c.get(CT_Tithi));
					map.put(Major_Tithi, c.get(Major_Tithi));
					map.put(Amas_Poonam, c.get(Amas_Poonam));
					map.put(Amas_Poonam_Flag, c.get(Amas_Poonam_Flag));
					map.put(Ekadashi_Chaturthi, c.get(Ekadashi_Chaturthi));
					map.put(Holiday_Flag, c.get(Holiday_Flag));
					map.put(Angarika_Flag, c.get(Angarika_Flag));
					map.put(Moon_Rise, c.get(Moon_Rise));
					map.put(Moon_Set, c.get(Moon_Set));
					map.put(Festival_Hindi, c.get(Festival_Hindi));
					map.put(Festival_Egnlish, c.get(Festival_Egnlish));
					map.put(Festival_Flag, c.get(Festival_Flag));
					map.put(Holiday_Comment, c.get(Holiday_Comment));
					boxList.add(map);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// A fresh adapter over the refilled list with seven columns, one per weekday image;
			// the spinner is dismissed only after it is installed.
			grid.setAdapter(new CustomBaseAdapter(MainActivity.this, boxList,
					mobileWidth));
			grid.setNumColumns(7);

			progressBar.dismiss();
		}

	}
	
	private InterstitialAd interstitial;

	/**
	 * Shows the interstitial requested in onCreate only if it has finished loading; otherwise the
	 * tap goes on without an ad.
	 */
	public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		} 
	}
}
