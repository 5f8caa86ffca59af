/*
 * Stand-in for AndEngine's RotationAtModifier: turns an entity about a given centre, in degrees.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationAtModifier extends SingleValueSpanEntityModifier {
	private final float mRotationCenterX, mRotationCenterY;

	public RotationAtModifier(final float pDuration, final float pFromRotation, final float pToRotation, final float pRotationCenterX, final float pRotationCenterY) {
		super(pDuration, pFromRotation, pToRotation, null);
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pValue) {
		// This stub sets the centre again on every value, where AndEngine's RotationAtModifier
		// sets it once, when the modifier starts.
		pItem.setRotationCenter(mRotationCenterX, mRotationCenterY);
		pItem.setRotation(pValue);
	}
}
