/*
 * Stand-in for AndEngine's EngineOptions: what the engine is made from.
 */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final boolean mFullscreen;
	private final Camera mCamera;

	/**
	 * Drops orientation and resolution policy, which AndEngine's EngineOptions stores.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		mFullscreen = pFullscreen;
		mCamera = pCamera;
	}

	public boolean isFullscreen() { return mFullscreen; }
	public Camera getCamera() { return mCamera; }
}
