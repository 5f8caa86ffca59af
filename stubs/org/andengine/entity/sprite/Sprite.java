/*
 * Stand-in for AndEngine's Sprite (GLES2 API, y axis down): an entity sized by its texture
 * region that can be a scene's touch area. Nothing is drawn.
 */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	private final TextureRegion mTextureRegion;
	private float mWidth, mHeight;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mTextureRegion = pTextureRegion;
		mWidth = pTextureRegion.getWidth();
		mHeight = pTextureRegion.getHeight();
	}

	public TextureRegion getTextureRegion() { return mTextureRegion; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public void setWidth(final float pWidth) { mWidth = pWidth; }
	public void setHeight(final float pHeight) { mHeight = pHeight; }

	/** Scene x of the left edge: its own position plus those of its parents. */
	public float getSceneX() {
		float x = mX;
		for (Entity parent = getParent(); parent != null; parent = parent.getParent()) {
			x += parent.getX();
		}
		return x;
	}

	public float getSceneY() {
		float y = mY;
		for (Entity parent = getParent(); parent != null; parent = parent.getParent()) {
			y += parent.getY();
		}
		return y;
	}

	/** Hit test in scene coordinates, against the unscaled, unrotated bounds. */
	public boolean contains(final float pSceneX, final float pSceneY) {
		final float x = getSceneX(), y = getSceneY();
		return pSceneX >= x && pSceneX <= x + mWidth && pSceneY >= y && pSceneY <= y + mHeight;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
