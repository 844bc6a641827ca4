// Stand-in for the StartApp ad SDK, which no registry serves: it shows no ads.
package com.startapp.android.publish;

public class SDKAdPreferences {

	public enum Gender { MALE }

	/**
	 * These setters ignore their value and only return this, unlike the SDK, where they set ad
	 * targeting preferences.
	 */
	public SDKAdPreferences setAge(int age) {
		return this;
	}

	public SDKAdPreferences setGender(Gender gender) {
		return this;
	}
}
