/* Stand-in for the StartApp ad SDK: its splash and slider show nothing. */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void showSlider(Activity activity) {
	}

	/**
	 * Empty here, so no splash ad ever appears; the real StartApp call shows a splash ad over the
	 * activity.
	 */
	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}
}
