/*
 * Stand-in for AndEngine's AlphaModifier: fades an entity's alpha.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends SingleValueSpanEntityModifier {
	public AlphaModifier(final float pDuration, final float pFrom, final float pTo) {
		this(pDuration, pFrom, pTo, null);
	}

	public AlphaModifier(final float pDuration, final float pFrom, final float pTo, final IEntityModifierListener pListener) {
		super(pDuration, pFrom, pTo, pListener);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pValue) {
		pItem.setAlpha(pValue);
	}
}
