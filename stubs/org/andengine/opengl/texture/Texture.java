/*
 * Stand-in for an AndEngine texture: nothing goes to a GPU, it only knows whether it is loaded.
 */
package org.andengine.opengl.texture;

public class Texture {
	private boolean mLoadedToHardware;

	public void load() { mLoadedToHardware = true; }
	public void unload() { mLoadedToHardware = false; }
	public boolean isLoadedToHardware() { return mLoadedToHardware; }
}
