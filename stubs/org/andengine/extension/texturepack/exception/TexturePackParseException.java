/*
 * Stand-in for the texture-pack extension's TexturePackParseException.
 */
package org.andengine.extension.texturepack.exception;

public class TexturePackParseException extends Exception {
	private static final long serialVersionUID = 1L;

	public TexturePackParseException(final Throwable pCause) {
		super(pCause);
	}
}
