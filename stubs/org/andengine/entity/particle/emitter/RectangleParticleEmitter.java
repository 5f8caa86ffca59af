/*
 * Stand-in for AndEngine's RectangleParticleEmitter, only declared as a field type by the game.
 */
package org.andengine.entity.particle.emitter;

public class RectangleParticleEmitter {
}
