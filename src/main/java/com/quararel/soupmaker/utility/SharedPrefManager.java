package com.quararel.soupmaker.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's preferences, which MyApplication initialises once per process.
 */
public class SharedPrefManager {
	private static final String PREFERENCES_NAME = "soupmaker";
	public static SharedPreferences preferences;

	public static void init(final Context pContext) {
		preferences = pContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}
}
