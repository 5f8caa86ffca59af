/*
 * Stand-in for ironSource's MobileCore ad SDK; no registry serves it, and no ad service is
 * called. Each call is written to the log. A stickee shows once its ad unit is loaded.
 */
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

import java.util.EnumSet;
import java.util.Set;

public class MobileCore {
	private static final String TAG = "MobileCore";
	private static final Set<AD_UNITS> sLoadedAdUnits = EnumSet.noneOf(AD_UNITS.class);
	private static boolean sStickeeShowing;

	public enum AD_UNITS { INTERSTITIAL, STICKEEZ }

	public enum AD_UNIT_TRIGGER { DEFAULT }

	public enum EStickeezPosition { MIDDLE_LEFT }

	public static void init(final Activity pActivity, final String pDevHash, final AD_UNITS... pAdUnits) {
		Log.d(TAG, "init " + pDevHash);
		sLoadedAdUnits.clear();
		sStickeeShowing = false;
	}

	public static void loadAdUnit(final AD_UNITS pAdUnit, final AD_UNIT_TRIGGER pTrigger) {
		Log.d(TAG, "loadAdUnit " + pAdUnit + " " + pTrigger);
		sLoadedAdUnits.add(pAdUnit);
	}

	public static void showStickee(final Activity pActivity, final AD_UNIT_TRIGGER pTrigger) {
		Log.d(TAG, "showStickee " + pTrigger);
		if (sLoadedAdUnits.contains(AD_UNITS.STICKEEZ)) {
			sStickeeShowing = true;
		}
	}

	public static boolean isStickeeShowing() {
		Log.d(TAG, "isStickeeShowing " + sStickeeShowing);
		return sStickeeShowing;
	}

	public static void setStickeezPosition(final EStickeezPosition pPosition) {
		Log.d(TAG, "setStickeezPosition " + pPosition);
	}

	public static void showInterstitial(final Activity pActivity, final AD_UNIT_TRIGGER pTrigger) {
		Log.d(TAG, "showInterstitial " + pTrigger);
	}
}
