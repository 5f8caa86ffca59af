/*
 * Stand-in for AndEngine's Scene (GLES2 API, y axis down): the root entity, with timers and
 * touch areas. A touch goes to the areas last registered first, until one returns true; with
 * binding on, MOVE and UP go to the area that took the DOWN (or a MOVE). Nothing is drawn.
 */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private boolean mTouchAreaBindingOnActionDownEnabled, mTouchAreaBindingOnActionMoveEnabled;
	private Sprite mBoundTouchArea;

	public Scene() {
		super(0, 0);
	}

	public void registerTouchArea(final Sprite pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(final Sprite pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
		mTouchAreaBindingOnActionMoveEnabled = pEnabled;
	}

	/** No scene touch listener is ever set in this stand-in, so there is nothing to bind. */
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) {
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final int action = pSceneTouchEvent.getAction();
		if (mBoundTouchArea != null && action != TouchEvent.ACTION_DOWN) {
			final Sprite area = mBoundTouchArea;
			if (action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) {
				mBoundTouchArea = null;
			}
			return deliver(area, pSceneTouchEvent);
		}
		mBoundTouchArea = null;
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			final Sprite area = mTouchAreas.get(i);
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && deliver(area, pSceneTouchEvent)) {
				if ((action == TouchEvent.ACTION_DOWN && mTouchAreaBindingOnActionDownEnabled)
						|| (action == TouchEvent.ACTION_MOVE && mTouchAreaBindingOnActionMoveEnabled)) {
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		return false;
	}

	private static boolean deliver(final Sprite pArea, final TouchEvent pSceneTouchEvent) {
		return pArea.onAreaTouched(pSceneTouchEvent, pSceneTouchEvent.getX() - pArea.getSceneX(), pSceneTouchEvent.getY() - pArea.getSceneY());
	}
}
