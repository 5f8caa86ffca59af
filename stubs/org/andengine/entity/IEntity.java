/*
 * Stand-in for AndEngine's IEntity (GLES2 API): no registry serves AndEngine, so this holds only
 * what the game and the other stand-in classes call. Nothing is drawn.
 */
package org.andengine.entity;

public interface IEntity {
	void setX(float pX);

	void setY(float pY);

	void setAlpha(float pAlpha);

	void setScale(float pScale);

	void setRotation(float pRotation);

	void setRotationCenter(float pRotationCenterX, float pRotationCenterY);
}
