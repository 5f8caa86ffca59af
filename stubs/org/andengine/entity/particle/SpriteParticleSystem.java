/*
 * Stand-in for AndEngine's SpriteParticleSystem, only declared as a field type by the game.
 */
package org.andengine.entity.particle;

public class SpriteParticleSystem {
}
