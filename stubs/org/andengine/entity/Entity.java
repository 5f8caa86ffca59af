/*
 * Stand-in for AndEngine's Entity (GLES2 API, y axis down): position, alpha, visibility, scale
 * and rotation with their centres, user data, z-index, children, update handlers and entity
 * modifiers. Nothing is drawn.
 */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	protected float mX, mY;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	private float mRotation, mRotationCenterX, mRotationCenterY;
	private Object mUserData;
	private int mZIndex;
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(final float pX) { mX = pX; }
	public void setY(final float pY) { mY = pY; }

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getAlpha() { return mAlpha; }
	public void setAlpha(final float pAlpha) { mAlpha = pAlpha; }
	public boolean isVisible() { return mVisible; }
	public void setVisible(final boolean pVisible) { mVisible = pVisible; }

	public float getScaleX() { return mScaleX; }
	public float getScaleY() { return mScaleY; }
	public void setScale(final float pScale) { setScale(pScale, pScale); }

	public void setScale(final float pScaleX, final float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	public void setRotation(final float pRotation) { mRotation = pRotation; }

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	public Object getUserData() { return mUserData; }
	public void setUserData(final Object pUserData) { mUserData = pUserData; }
	public void setZIndex(final int pZIndex) { mZIndex = pZIndex; }
	public Entity getParent() { return mParent; }

	public void attachChild(final Entity pEntity) {
		mChildren.add(pEntity);
		pEntity.mParent = this;
		pEntity.onAttached();
	}

	public void onAttached() {
	}

	public void onDetached() {
	}

	/** Orders the children by z-index, keeping attach order among equal ones. */
	public void sortChildren() {
		Collections.sort(mChildren, new Comparator<Entity>() {
			@Override
			public int compare(final Entity pA, final Entity pB) {
				return Integer.compare(pA.mZIndex, pB.mZIndex);
			}
		});
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	/**
	 * Runs the update handlers, then the entity modifiers, then the children. Each walks a copy,
	 * so listeners, timers and touches may register or clear handlers and modifiers meanwhile;
	 * one that was removed meanwhile is skipped.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
		for (final Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
