/*
 * Stand-in for AndEngine's ScaleModifier: scales an entity on both axes.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends SingleValueSpanEntityModifier {
	public ScaleModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, pFrom, pTo, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pValue) {
		pItem.setScale(pValue);
	}
}
