/*
 * Stand-in for AndEngine's IModifier: something that changes an item over time.
 */
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Advances by up to the given seconds and returns the seconds used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
