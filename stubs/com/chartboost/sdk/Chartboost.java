/*
 * Stand-in for the Chartboost ad SDK's old static API; no registry serves it, and no ad service
 * is called. Each call is written to the log. A cached location has an interstitial until it is
 * shown.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	private static final String TAG = "Chartboost";
	private static final Set<String> sCachedLocations = new HashSet<String>();

	public static void startWithAppId(final Activity pActivity, final String pAppId, final String pAppSignature) {
		Log.d(TAG, "startWithAppId " + pAppId);
	}

	public static void cacheInterstitial(final String pLocation) {
		Log.d(TAG, "cacheInterstitial " + pLocation);
		sCachedLocations.add(pLocation);
	}

	public static boolean hasInterstitial(final String pLocation) {
		Log.d(TAG, "hasInterstitial " + pLocation);
		return sCachedLocations.contains(pLocation);
	}

	public static void showInterstitial(final String pLocation) {
		Log.d(TAG, "showInterstitial " + pLocation);
		sCachedLocations.remove(pLocation);
	}
}
