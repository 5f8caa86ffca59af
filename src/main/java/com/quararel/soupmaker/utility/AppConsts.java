package com.quararel.soupmaker.utility;

/**
 * Constants shared by the scenes.
 */
public class AppConsts {
	public static final String GA_CATEGORY = "UI";
	public static final String GA_ACTION = "ButtonClick";
	// While false, the main menu asks Airpush for its smartwall.
	public static final boolean AP_AVAILABLE = false;
}
