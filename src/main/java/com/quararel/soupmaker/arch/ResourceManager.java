/*
 * A single shared instance holds the engine, activity and camera size that GameActivity sets, and
 * loads a texture pack per scene from the gfx asset folder, whose region library that scene then
 * takes its sprites from. Each load method replaces its pack field with a new pack, and the
 * matching unload releases that pack's texture, so a scene must load before it unloads. Music and
 * sounds are loaded once and kept. It also carries the round's state from scene to scene: whether
 * the menu music is on, the showCB flag and the chosen flavour.
 */
package com.quararel.soupmaker.arch;

import com.quararel.soupmaker.GameActivity;
import com.quararel.soupmaker.Step1SelectFlavor;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.extension.texturepack.TexturePack;
import org.andengine.extension.texturepack.TexturePackLoader;
import org.andengine.extension.texturepack.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepack.exception.TexturePackParseException;

import java.io.IOException;

/**
 * Holds the engine, the activity and what the scenes load: one texture pack a step, the music
 * and the sounds, and the state of the round.
 */
public class ResourceManager {
	private static final ResourceManager INSTANCE = new ResourceManager();

	public Engine engine;
	public GameActivity activity;
	public float cameraWidth, cameraHeight;

	public TexturePack mSplashTexturePack, mStep1TexturePack, mStep2TexturePack, mStep3TexturePack;
	public TexturePackTextureRegionLibrary mSplashTexturePackTextureRegionLibrary, mStep1TexturePackTextureRegionLibrary,
			mStep2TexturePackTextureRegionLibrary, mStep3TexturePackTextureRegionLibrary;

	public Music mainMenuBgMusic, gamePlayBgMusic, pouring;
	public Sound buttonSound, positive, wow, drink;

	public boolean mainMenuMusic = true;
	public boolean showCB;
	/**
	 * Starts at the first flavour, the same value Utility.clearAll puts back for a new round.
	 */
	public Step1SelectFlavor.FLAVOR_TYPE selectedFlavorType = Step1SelectFlavor.FLAVOR_TYPE.FLAVOR_1;

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	// The splash and the main menu draw from the same pack.
	public void loadSplashResources() {
		mSplashTexturePack = loadTexturePack("splash.xml");
		mSplashTexturePackTextureRegionLibrary = mSplashTexturePack.getTexturePackTextureRegionLibrary();
	}

	/**
	 * Reloads the splash pack, so the menu gets a new TexturePack object; SceneManager unloads the
	 * splash, and with it the old pack, before this runs.
	 */
	public void loadMainMenu() {
		loadSplashResources();
	}

	public void unloadSplashResources() {
		// Needs loadSplashResources first, since the field is null until then.
		mSplashTexturePack.unloadTexture();
	}

	public void loadScene_Step1() {
		mStep1TexturePack = loadTexturePack("step1.xml");
		mStep1TexturePackTextureRegionLibrary = mStep1TexturePack.getTexturePackTextureRegionLibrary();
	}

	public void unloadScene_Step1() {
		mStep1TexturePack.unloadTexture();
	}

	public void loadScene_Step2() {
		mStep2TexturePack = loadTexturePack("step2.xml");
		mStep2TexturePackTextureRegionLibrary = mStep2TexturePack.getTexturePackTextureRegionLibrary();
	}

	public void unloadScene_Step2() {
		mStep2TexturePack.unloadTexture();
	}

	public void loadScene_Step3() {
		mStep3TexturePack = loadTexturePack("step3.xml");
		mStep3TexturePackTextureRegionLibrary = mStep3TexturePack.getTexturePackTextureRegionLibrary();
	}

	public void unloadScene_Step3() {
		mStep3TexturePack.unloadTexture();
	}

	private TexturePack loadTexturePack(final String pFileName) {
		try {
			// Parses the XML asset, finds its image under gfx/, and loadTexture then hands the
			// texture to the engine's texture manager.
			final TexturePack texturePack = new TexturePackLoader(engine.getTextureManager(), "gfx/").loadFromAsset(activity.getAssets(), pFileName);
			texturePack.loadTexture();
			return texturePack;
		} catch (final TexturePackParseException e) {
			// A parse error becomes an unchecked exception, so the load methods need no throws
			// clause and a bad pack stops the scene from loading.
			throw new IllegalStateException(e);
		}
	}

	// Music and sounds are loaded once and kept for the whole game.
	public void loadMusicAndSounds() {
		// mainMenuBgMusic is the first field set, so a non-null value means an earlier call
		// already ran and repeat calls do nothing.
		if (mainMenuBgMusic != null) {
			return;
		}
		// Both factories put this path in front of each asset name, so it must be set before the
		// create calls below.
		MusicFactory.setAssetBasePath("sfx/");
		SoundFactory.setAssetBasePath("sfx/");
		try {
			mainMenuBgMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "main_menu.wav");
			gamePlayBgMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "gameplay.wav");
			pouring = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "pouring.wav");
			buttonSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "button.wav");
			positive = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "positive.wav");
			wow = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "wow.wav");
			drink = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "drink.wav");
		} catch (final IOException e) {
			// A missing file is only printed: that field and the ones after it stay null, and if
			// the first file is the missing one, the next call tries again.
			e.printStackTrace();
		}
	}
}
