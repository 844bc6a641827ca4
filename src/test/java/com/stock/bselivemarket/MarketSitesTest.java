package com.stock.bselivemarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.parse.ParseTesting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarketSitesTest {

	@After
	public void resetParse() {
		ParseTesting.reset();
	}

	private Intent tap(int buttonId) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(buttonId).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	private <T extends Activity> void assertShows(Class<T> page, Intent started, String title, String url) {
		assertEquals(page.getName(), started.getComponent().getClassName());
		T activity = Robolectric.buildActivity(page, started).setup().get();
		assertEquals(title, activity.getTitle());
		WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(url, shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void marketButtonOpensItsSiteInTheApp() {
		assertShows(VIewPageActivity.class, tap(R.id.btnNSE), "NSE India", "http://www.nseindia.com/wap/index.jsp");
	}

	@Test
	public void moneycontrolButtonOpensMoneyControlWebview() {
		assertShows(MoneyControlWebview.class, tap(R.id.btnMoneycontrol), "Money Control", "http://m.moneycontrol.com/");
	}

	@Test
	public void offlineTapShowsToastAndOpensNothing() {
		ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertNull(tap(R.id.btnRediffMoney));
		assertEquals("Internet not Working. Please Check your internet connectivity.", ShadowToast.getTextOfLatestToast());
	}
}
