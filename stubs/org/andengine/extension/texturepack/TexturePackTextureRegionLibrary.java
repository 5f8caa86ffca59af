/*
 * Stand-in for the texture-pack extension's TexturePackTextureRegionLibrary: a pack's regions by
 * id.
 */
package org.andengine.extension.texturepack;

import java.util.HashMap;
import java.util.Map;

import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackTextureRegionLibrary {
	private final Map<Integer, TextureRegion> mTextureRegions = new HashMap<Integer, TextureRegion>();

	void put(final int pID, final TextureRegion pTextureRegion) {
		mTextureRegions.put(pID, pTextureRegion);
	}

	public TextureRegion get(final int pID) {
		return mTextureRegions.get(pID);
	}
}
