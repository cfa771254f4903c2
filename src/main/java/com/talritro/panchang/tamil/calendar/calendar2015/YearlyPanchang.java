package com.talritro.panchang.tamil.calendar.calendar2015;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page whose URL is in the "value" extra: an asset page or a web page.
 */
public class YearlyPanchang extends Activity {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yearly_panchang);

		webView = findViewById(R.id.webView);
		webView.loadUrl(getIntent().getStringExtra("value"));
	}
}
