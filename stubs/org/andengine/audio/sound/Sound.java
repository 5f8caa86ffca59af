/*
 * Stand-in for AndEngine's Sound: nothing is heard without a device, so each play is logged.
 */
package org.andengine.audio.sound;

import android.util.Log;

public class Sound {
	private final String mAssetPath;

	Sound(final String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public void play() {
		Log.d("Sound", "play " + mAssetPath);
	}
}
