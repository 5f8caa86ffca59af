/*
 * Stand-in for the texture-pack extension's TexturePack: one texture and its region library.
 */
package org.andengine.extension.texturepack;

import org.andengine.opengl.texture.Texture;

/**
 * Pairs a texture with its region library and loads or unloads that texture.
 */
public class TexturePack {
	private final Texture mTexture;
	private final TexturePackTextureRegionLibrary mTexturePackTextureRegionLibrary;

	TexturePack(final Texture pTexture, final TexturePackTextureRegionLibrary pTexturePackTextureRegionLibrary) {
		mTexture = pTexture;
		mTexturePackTextureRegionLibrary = pTexturePackTextureRegionLibrary;
	}

	public Texture getTexture() { return mTexture; }
	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() { return mTexturePackTextureRegionLibrary; }
	public void loadTexture() { mTexture.load(); }
	public void unloadTexture() { mTexture.unload(); }
}
