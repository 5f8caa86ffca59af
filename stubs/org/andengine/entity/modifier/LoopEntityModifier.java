/*
 * Stand-in for AndEngine's LoopEntityModifier: repeats its modifier for ever.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		mModifier = pModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		while (used < pSecondsElapsed) {
			final float step = mModifier.onUpdate(pSecondsElapsed - used, pItem);
			if (mModifier.isFinished()) {
				mModifier.reset();
			} else if (step <= 0) {
				break;
			}
			used += step;
		}
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		mModifier.reset();
	}
}
