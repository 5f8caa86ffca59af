/*
 * Stand-in for AndEngine's TextureRegion: a rectangle of a texture, which sizes a Sprite.
 */
package org.andengine.opengl.texture.region;

public class TextureRegion {
	private final float mX, mY, mWidth, mHeight;

	public TextureRegion(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }

	public TextureRegion deepCopy() {
		return new TextureRegion(mX, mY, mWidth, mHeight);
	}
}
