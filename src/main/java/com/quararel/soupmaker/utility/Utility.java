package com.quararel.soupmaker.utility;

import com.quararel.soupmaker.Step1SelectFlavor;
import com.quararel.soupmaker.arch.ResourceManager;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;

/**
 * Layout and animation helpers. The art is laid out for a 480 x 800 portrait design, which these
 * map onto the camera.
 */
public class Utility {
	private static final Utility INSTANCE = new Utility();
	private static final float DESIGN_WIDTH = 480f;
	private static final float DESIGN_HEIGHT = 800f;

	public static Utility getInstance() {
		return INSTANCE;
	}

	public float getX(final float pDesignX, final float pCameraWidth) {
		return pDesignX * pCameraWidth / DESIGN_WIDTH;
	}

	public float getY(final float pDesignY, final float pCameraHeight) {
		return pDesignY * pCameraHeight / DESIGN_HEIGHT;
	}

	// Stretches the sprite from design size to the camera, each axis on its own.
	public void setHeightAndWidth(final Sprite pSprite) {
		pSprite.setWidth(getX(pSprite.getWidth(), ResourceManager.getInstance().cameraWidth));
		pSprite.setHeight(getY(pSprite.getHeight(), ResourceManager.getInstance().cameraHeight));
	}

	// Scales the sprite from design size to the camera by the smaller ratio, so it keeps its
	// aspect, times pFactor.
	public void setSize(final Sprite pSprite, final float pFactor) {
		final float scale = pFactor * Math.min(ResourceManager.getInstance().cameraWidth / DESIGN_WIDTH, ResourceManager.getInstance().cameraHeight / DESIGN_HEIGHT);
		pSprite.setWidth(pSprite.getWidth() * scale);
		pSprite.setHeight(pSprite.getHeight() * scale);
	}

	// A pulse that grows by a tenth and back, each half taking pDuration, for ever.
	public IEntityModifier zoomInOutModifier(final float pDuration) {
		return new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(pDuration, 1f, 1.1f), new ScaleModifier(pDuration, 1.1f, 1f)));
	}

	// A wobble from -pAngle to pAngle degrees and back, each half taking pDuration, for ever.
	public IEntityModifier rotateModifier(final float pDuration, final float pAngle) {
		return new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(pDuration, -pAngle, pAngle), new RotationModifier(pDuration, pAngle, -pAngle)));
	}

	// A small shake of the sprite about where it stands, for ever.
	public IEntityModifier shakeModifier(final Sprite pSprite) {
		final float x = pSprite.getX();
		return new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.05f, x, x + 3), new MoveXModifier(0.05f, x + 3, x)));
	}

	// Puts the round back to where a new one starts.
	public void clearAll() {
		ResourceManager.getInstance().selectedFlavorType = Step1SelectFlavor.FLAVOR_TYPE.values()[0];
	}
}
