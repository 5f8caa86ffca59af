/*
 * Stand-in for AndEngine's Music: nothing is heard without a device, but it keeps its own
 * playing and looping state.
 */
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;

	public void play() { mPlaying = true; }
	public void pause() { mPlaying = false; }
	public boolean isPlaying() { return mPlaying; }
	public void setLooping(final boolean pLooping) { mLooping = pLooping; }
}
