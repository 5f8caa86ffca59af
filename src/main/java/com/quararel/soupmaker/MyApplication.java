/*
 * Initialises SharedPrefManager with the application context when the process starts, before any
 * activity runs.
 */
package com.quararel.soupmaker;

import android.app.Application;

import com.quararel.soupmaker.utility.SharedPrefManager;

public class MyApplication extends Application  {
	
	@Override
	public void onCreate() {
		super.onCreate();
		SharedPrefManager.init(getApplicationContext());
	}
}
