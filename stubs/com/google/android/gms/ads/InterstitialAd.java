/* Stand-in for the Google Mobile Ads SDK: no ad is ever loaded, so isLoaded() answers false. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public boolean isLoaded() {
		return false;
	}

	/**
	 * Does nothing here; the real show() displays a loaded full-screen ad.
	 */
	public void show() {
	}
}
