/*
 * Stand-in for the Airpush ad SDK's Main; no registry serves it, and no ad service is called.
 * Each call is written to the log.
 */
package com.pqsjeymw.tlosmluh285486;

import android.app.Activity;
import android.util.Log;

public class Main {
	private static final String TAG = "Airpush";

	public Main(final Activity pActivity) {
		Log.d(TAG, "Main");
	}

	public void startInterstitialAd(final AdConfig.AdType pAdType) {
		Log.d(TAG, "startInterstitialAd " + pAdType);
	}
}
