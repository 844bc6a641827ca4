/*
 * Robolectric tests that drive the app the way a user and Parse would: launching the main screen,
 * tapping market buttons, going offline, and sending push broadcasts that open the ShowPopUp
 * activity. Parse state is reset after every test. Pushes that carry an img_url are served from a
 * local HTTP server, so the popup's real download path runs end to end.
 */
package com.stock.bselivemarket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseTesting;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class MarketWatchTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@After
	public void resetParse() {
		ParseTesting.reset();
	}

	private MainActivity launch() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
	}

	@Test
	public void launchShowsSevenButtonsRecordsAppOpenAndBackLeaves() throws Exception {
		// The manifest must name ParseApplication as the application class, or Parse is never
		// initialized.
		assertTrue(app instanceof ParseApplication);
		shadowOf(app).grantPermissions(permission.ACCESS_NETWORK_STATE);
		MainActivity main = launch();
		// The content frame holds one layout whose direct children must all be Buttons in this
		// order; any other child would fail the cast.
		ViewGroup screen = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		String names = "";
		for (int i = 0; i < screen.getChildCount(); i++) {
			names += ((Button) screen.getChildAt(i)).getText() + ",";
		}
		assertEquals("BSE,NSE,MCX,Economic Times,Moneycontrol,Angel Broking,Rediff Money,", names);
		// Launching from the launcher intent must queue an AppOpened analytics command.
		assertTrue(ParseTesting.queuedCommands(app).contains("events/AppOpened"));
		// Back must finish MainActivity rather than be swallowed.
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	/**
	 * Each tap launches a fresh MainActivity, so intents from earlier taps don't leak in. It
	 * returns null when the click starts nothing.
	 */
	private Intent tap(int buttonId) {
		MainActivity main = launch();
		main.findViewById(buttonId).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	/**
	 * Checks that the intent targets exactly this page, builds the page from that intent, and
	 * reads the URL last loaded by its first content child, which must be a WebView.
	 */
	private <T extends Activity> void assertShows(Class<T> page, Intent started, String title, String url) {
		assertEquals(page.getName(), started.getComponent().getClassName());
		T activity = Robolectric.buildActivity(page, started).setup().get();
		assertEquals(title, activity.getTitle());
		WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(url, shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void marketButtonsOpenTheirSitesInTheApp() {
		// tap runs before assertShows builds the page, so MainActivity.mURL already holds the
		// tapped site when VIewPageActivity reads it.
		assertShows(VIewPageActivity.class, tap(R.id.btnNSE), "NSE India", "http://www.nseindia.com/wap/index.jsp");
		// MoneyControlWebview inherits VIewPageActivity's screen, so the same checks apply to it.
		assertShows(MoneyControlWebview.class, tap(R.id.btnMoneycontrol), "Money Control", "http://m.moneycontrol.com/");
	}

	@Test
	public void offlineTapShowsToastAndOpensNothing() {
		// A null active network makes the app treat the device as offline.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertNull(tap(R.id.btnRediffMoney));
		assertEquals("Internet not Working. Please Check your internet connectivity.", ShadowToast.getTextOfLatestToast());
	}

	/** Delivers a push as Parse does and returns the popup that it opens. */
	private ShowPopUp push(JSONObject data) throws Exception {
		// Parse rebroadcasts a push under its action field, so this action must match a receiver
		// declared by the app.
		data.put("action", "com.stock.bselivemarket.UPDATE_STATUS");
		// setPackage keeps the broadcast inside this app.
		app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName())
				.putExtra("com.parse.Data", data.toString()));
		// Idling the main looper runs the receivers, which start the popup.
		shadowOf(Looper.getMainLooper()).idle();
		// Builds the popup from the intent the receiver started; this fails if no intent was
		// started.
		return Robolectric.buildActivity(ShowPopUp.class, shadowOf(app).getNextStartedActivity()).setup().get();
	}

	@Test
	public void pushOpensPopupWithMessageAndDownloadedImage() throws Exception {
		// Encoded image bytes that the local server returns for any path.
		byte[] png = Base64.getDecoder().decode(
				"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
		// Port 0 lets the system choose a free port, which is read back to build the image URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		ShowPopUp popup = push(new JSONObject().put("msg", "Sensex up")
				.put("img_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/a.png"));
		assertEquals("Market Watch", popup.getTitle());
		assertEquals("Sensex up", ((TextView) popup.findViewById(R.id.durationTitle)).getText().toString());
		ImageView image = popup.findViewById(R.id.imgImage);
		// The download runs on its own thread, so this polls up to 100 times at 50 ms each, about
		// 5 seconds. It idles the main looper each time so the posted setImageBitmap runs.
		for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Stopped before the assertions so a failed assertion doesn't leave the server running.
		server.stop(0);
		assertNotNull(image.getDrawable());
		assertEquals(View.VISIBLE, image.getVisibility());
	}

	@Test
	public void okOpensTheLinkAndCloses() throws Exception {
		ShowPopUp popup = push(new JSONObject().put("msg", "Results").put("url", "http://m.bseindia.com/"));
		// Without img_url the image view stays hidden.
		assertEquals(View.GONE, popup.findViewById(R.id.imgImage).getVisibility());
		popup.findViewById(R.id.popOkB).performClick();
		// OK both finishes the popup and opens the push's url in a browser with ACTION_VIEW.
		assertTrue(popup.isFinishing());
		Intent browser = shadowOf(popup).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(Uri.parse("http://m.bseindia.com/"), browser.getData());
	}

	@Test
	public void okWithoutLinkAndCancelOnlyClose() throws Exception {
		// In the first case OK is tapped with no url; in the second Cancel is tapped despite a
		// url. Neither case may start an activity.
		JSONObject[] pushes = { new JSONObject(), new JSONObject().put("url", "http://m.bseindia.com/") };
		int[] buttons = { R.id.popOkB, R.id.popCancelB };
		for (int i = 0; i < 2; i++) {
			ShowPopUp popup = push(pushes[i].put("msg", "Holiday"));
			popup.findViewById(buttons[i]).performClick();
			assertTrue(popup.isFinishing());
			assertNull(shadowOf(popup).getNextStartedActivity());
		}
	}

	@Test
	public void openedNotificationRecordsAppOpen() throws Exception {
		shadowOf(app).grantPermissions(permission.ACCESS_NETWORK_STATE);
		// An opened notification must queue AppOpened even though MainActivity is never launched.
		app.sendBroadcast(new Intent("com.parse.push.intent.OPEN").setPackage(app.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ParseTesting.queuedCommands(app).contains("events/AppOpened"));
	}
}
