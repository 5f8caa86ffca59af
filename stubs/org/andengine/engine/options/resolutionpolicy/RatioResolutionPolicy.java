/*
 * Stand-in for AndEngine's RatioResolutionPolicy. The stand-in view fills the window and the
 * engine stretches its pixels onto the camera, so the ratio is not applied.
 */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
