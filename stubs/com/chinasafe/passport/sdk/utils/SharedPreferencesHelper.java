/*
 * Stand-in for the vendor's recognition SDK, which no registry serves (see README, stubs/).
 */
package com.chinasafe.passport.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps ints in the app's SharedPreferences.
 */
public class SharedPreferencesHelper {

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("passport_sdk", Context.MODE_PRIVATE);
	}

	public static void putInt(Context context, String key, int value) {
		preferences(context).edit().putInt(key, value).commit();
	}

	public static int getInt(Context context, String key, int defValue) {
		return preferences(context).getInt(key, defValue);
	}
}
