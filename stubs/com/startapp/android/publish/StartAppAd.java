// Stand-in for the StartApp ad SDK, which no registry serves: it shows no ads.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	/**
	 * Every method here is empty, so no ad is ever loaded or shown, unlike the SDK.
	 */
	public StartAppAd(Context context) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onBackPressed() {
	}
}
