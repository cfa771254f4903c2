/*
 * Builds the home menu: onCreate configures the AdConfig, StartApp and Google Mobile Ads SDKs,
 * loads two banners and one interstitial, then wires six image buttons to other screens. Each
 * button builds an Intent carrying either a "Menu" tag or a "value" string (asset name or URL)
 * that the target screen reads, and most then try to show the shared interstitial through
 * displayInterstitial. The device year, read once at creation, picks which yearly page opens.
 */
package com.talritro.panchang.tamil.calendar.calendar2015;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.qgpznzazs.hsqpzvmbb161732.AdConfig;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MenuScreen extends Activity {

	ImageView imgMenuCalendar,imgMenuChoghadiya,imgMenuMonthlyPanchnag,imgMenuYearlyPanchang,imgMenuContactUs,imgMenuMoreApps;
	Calendar cal;
	/**
	 * Today's date as "dd-MM-yyyy" and its four-digit year, computed once in onCreate; only the
	 * yearly button reads CurrentYear.
	 */
	String date,CurrentYear;
	private InterstitialAd interstitial;
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// AppNext offerwall setup
		AdConfig.setAppId(0);

		// AppNext base app key
		AdConfig.setApiKey("YOUR_APPNEXT_API_KEY");

		AdConfig.setCachingEnabled(true);
		// default offerwall placement ID
		AdConfig.setPlacementId(0);

		// offerwall terms/EULA language
		AdConfig.setEulaLanguage(AdConfig.EulaLanguage.ENGLISH);

		// The layout must be set before the findViewById calls below, or they return null and the
		// loadAd and setOnClickListener calls throw.
		setContentView(R.layout.menu_screen);

		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		StartAppAd.showSplash(this, savedInstanceState);
		StartAppAd.showSlider(this);
		AdView mAdView = findViewById(R.id.adViewTop);
		AdRequest adRequestTop = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestTop);

		AdView mAdViewBottom = findViewById(R.id.adViewBottom);
		AdRequest adRequestBottom = new AdRequest.Builder().build();
		mAdViewBottom.loadAd(adRequestBottom);

		// Requested now, with its unit ID from string resources, so it may be ready when a button
		// is pressed; loading is asynchronous, which is why displayInterstitial checks isLoaded.
		interstitial = new InterstitialAd(MenuScreen.this);
		interstitial.setAdUnitId(getResources().getString(R.string.interstial));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		imgMenuCalendar = findViewById(R.id.imgMenuCalendar);
		imgMenuChoghadiya = findViewById(R.id.imgMenuChoghadiya);
		imgMenuMonthlyPanchnag = findViewById(R.id.imgMenuMonthlyPanchang);
		imgMenuYearlyPanchang = findViewById(R.id.imgMenuYearlyPanchang);
		imgMenuContactUs = findViewById(R.id.imgMenuContactUs);
		imgMenuMoreApps = findViewById(R.id.imgMenuMoreApps);

		cal = Calendar.getInstance();
		date = new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());
		// With the "dd-MM-yyyy" pattern the year starts at index 6, e.g. "07-03-2016" gives
		// "2016".
		CurrentYear = date.substring(6, date.length());
		imgMenuCalendar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Calendar and Choghadiya both open MainActivity; only the "Menu" extra tells that
				// screen which view to show.
				Intent intent = new Intent(MenuScreen.this, MainActivity.class);
				intent.putExtra("Menu", "Calendar");
				startActivity(intent);
				displayInterstitial();
			}
		});

		imgMenuChoghadiya.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuScreen.this, MainActivity.class);
				intent.putExtra("Menu", "Choghadiya");
				startActivity(intent);
				displayInterstitial();
			}
		});
		imgMenuMonthlyPanchnag.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuScreen.this, MonthlyPanchnag.class);
				startActivity(intent);
				displayInterstitial();
			}
		});
		imgMenuYearlyPanchang.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MenuScreen.this, YearlyPanchang.class);
				// The 2015 page is the default: only "2016" switches to the 2016 file (with an
				// .htm extension), and any other year, e.g. "2017", still opens
				// yearly_panchang2015.html.
				String yearlyFileName = "yearly_panchang2015.html";
				if (CurrentYear.equals("2015")) {
					yearlyFileName = "yearly_panchang2015.html"; 
				} else if (CurrentYear.equals("2016")) {
					yearlyFileName = "yearly_panchang2016.htm"; 
				}
				intent.putExtra("value", "file:///android_asset/yearly/" + yearlyFileName);
				startActivity(intent);
				displayInterstitial();
			}
		});
		imgMenuMoreApps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Offline, only a toast is shown and the interstitial is not tried.
				if(isOnline())
				{
					Intent intent = new Intent(MenuScreen.this, YearlyPanchang.class);
					intent.putExtra("value", "https://play.google.com/store/apps/developer?id=Example+Developer");
					startActivity(intent);
					displayInterstitial();
				}
				else
				{
					Toast.makeText(MenuScreen.this, "Network problem.", Toast.LENGTH_LONG).show();
				}
			}
		});
		imgMenuContactUs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This button tries the interstitial before checking the network and before
				// starting the next screen, so it is attempted even offline.
				displayInterstitial();
				if(isOnline())
				{
					Intent intent = new Intent(MenuScreen.this, FullImageDisplay.class);
					intent.putExtra("value", "contactus.png");
					startActivity(intent);
				}
				else
				{
					Toast.makeText(MenuScreen.this, "Network problem.", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * getActiveNetworkInfo gives null when there is no active network, so that counts as offline,
	 * as does a network that exists but is not connected.
	 */
	public boolean isOnline() { 
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isConnected());
	}

	/**
	 * Shows the single interstitial loaded in onCreate only once it has finished loading; no new
	 * ad is requested here, and a press before loading completes shows nothing.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();	  
		}
	}
}
