/*
 * Stand-in for AndEngine's MusicManager: nothing is heard, so it holds nothing.
 */
package org.andengine.audio.music;

public class MusicManager {
}
