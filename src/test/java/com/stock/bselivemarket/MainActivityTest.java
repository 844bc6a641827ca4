package com.stock.bselivemarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import com.parse.ParseTesting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@After
	public void resetParse() {
		ParseTesting.reset();
	}

	@Test
	public void launchShowsSevenButtonsRecordsAppOpenAndBackLeaves() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof ParseApplication);
		shadowOf(app).grantPermissions(permission.ACCESS_NETWORK_STATE);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

		String[] names = { "BSE", "NSE", "MCX", "Economic Times", "Moneycontrol", "Angel Broking", "Rediff Money" };
		int[] ids = { R.id.btnBSE, R.id.btnNSE, R.id.btnMCX, R.id.btnEconomicTimes, R.id.btnMoneycontrol,
				R.id.btnAngelBroking, R.id.btnRediffMoney };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(names[i], ((Button) main.findViewById(ids[i])).getText().toString());
		}

		assertEquals(Arrays.asList("events/AppOpened"), ParseTesting.queuedHttpPaths(app));

		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
