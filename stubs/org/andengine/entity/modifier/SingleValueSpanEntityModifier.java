/*
 * Stand-in for AndEngine's SingleValueSpanEntityModifier: moves one value from its start to its
 * end over its duration, and tells its listener when it starts and when it finishes.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class SingleValueSpanEntityModifier implements IEntityModifier {
	private final float mDuration, mFromValue, mToValue;
	private final IEntityModifierListener mListener;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;

	public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue, final IEntityModifierListener pListener) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
		mListener = pListener;
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		// Progress always maps linearly onto the value here; AndEngine passes it through an ease
		// function, which is linear by default.
		final float progress = mDuration > 0 ? mSecondsElapsed / mDuration : 1;
		onSetValue(pItem, mFromValue + (mToValue - mFromValue) * progress);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			if (mListener != null) {
				mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}
}
