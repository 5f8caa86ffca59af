/*
 * Stand-in for AndEngine's TextureManager: textures keep their own loaded state, so it holds nothing.
 */
package org.andengine.opengl.texture;

public class TextureManager {
}
