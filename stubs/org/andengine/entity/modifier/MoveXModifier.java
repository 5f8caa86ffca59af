/*
 * Stand-in for AndEngine's MoveXModifier: moves an entity along x.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends SingleValueSpanEntityModifier {
	public MoveXModifier(final float pDuration, final float pFrom, final float pTo) {
		this(pDuration, pFrom, pTo, null);
	}

	public MoveXModifier(final float pDuration, final float pFrom, final float pTo, final IEntityModifierListener pListener) {
		super(pDuration, pFrom, pTo, pListener);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pValue) {
		pItem.setX(pValue);
	}
}
