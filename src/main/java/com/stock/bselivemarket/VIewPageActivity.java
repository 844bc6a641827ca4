/*
 * Shows a full-screen WebView titled by the intent's "name" extra. It loads the static
 * MainActivity.mURL, so that field must be set before this activity starts.
 */
package com.stock.bselivemarket;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class VIewPageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("name"));

		WebView webView = new WebView(this);
		// Without a WebViewClient, links would open in an external browser instead of this view.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(MainActivity.mURL);
		setContentView(webView);
	}
}
