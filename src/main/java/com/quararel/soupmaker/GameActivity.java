/*
 * Sets up the engine with a fixed portrait 480 x 800 camera, puts the engine, the activity and the
 * camera size into the ResourceManager singleton before any scene exists, starts the three ad
 * SDKs, and hands the splash to SceneManager. Scenes later reach back through ResourceManager's
 * activity field to log analytics events and screen views and to ask for Airpush or MobileCore
 * interstitials.
 */
package com.quararel.soupmaker;

import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.ironsource.mobilcore.MobileCore;
import com.pqsjeymw.tlosmluh285486.AdConfig;
import com.pqsjeymw.tlosmluh285486.Main;
import com.quararel.soupmaker.arch.ResourceManager;
import com.quararel.soupmaker.arch.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The game's activity: a 480 x 800 portrait camera, the ad SDKs, and the splash scene first.
 */
public class GameActivity extends SimpleBaseGameActivity {
	private static final String TAG = "Game Activity";
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;
	// Ad account ids: placeholders for the publisher's own.
	private static final String CHARTBOOST_APP_ID = "chartboost-app-id";
	private static final String CHARTBOOST_APP_SIGNATURE = "chartboost-app-signature";
	private static final String MOBILECORE_DEV_HASH = "mobilecore-dev-hash";

	public Main airpushMain;

	@Override
	public EngineOptions onCreateEngineOptions() {
		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The true asks for full screen, and the ratio policy keeps the 480:800 aspect on any
		// screen, so design coordinates keep their proportions.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	protected void onCreateResources() {
		// These must be set before any scene loads, because every texture, music and sound loader
		// reads engine and activity from here and would hit null otherwise.
		ResourceManager.getInstance().engine = mEngine;
		ResourceManager.getInstance().activity = this;
		ResourceManager.getInstance().cameraWidth = CAMERA_WIDTH;
		ResourceManager.getInstance().cameraHeight = CAMERA_HEIGHT;

		Chartboost.startWithAppId(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
		// The locations that the scenes ask for.
		Chartboost.cacheInterstitial("Static");
		Chartboost.cacheInterstitial("MainMenu");
		Chartboost.cacheInterstitial("GameLoopEnd");
		MobileCore.init(this, MOBILECORE_DEV_HASH, MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNITS.STICKEEZ);
		// Built last, so displayAirpushAd throws a NullPointerException if it is called before
		// onCreateResources has run.
		airpushMain = new Main(this);
	}

	@Override
	protected Scene onCreateScene() {
		// showScene itself sets the engine's scene, ending on the splash, so reading it back hands
		// the engine that scene.
		SceneManager.getInstance().showScene(new SplashScene());
		return mEngine.getScene();
	}

	public void generateGAEvent(final String pCategory, final String pAction, final String pLabel, final Long pValue) {
		// Only writes to the log, as category/action/label/value; a null value prints as "null".
		Log.d(TAG, "GA event " + pCategory + "/" + pAction + "/" + pLabel + "/" + pValue);
	}

	public void generateGAScreenView(final String pScreen) {
		Log.d(TAG, "GA screen " + pScreen);
	}

	public void displayAirpushAd() {
		airpushMain.startInterstitialAd(AdConfig.AdType.smartwall);
	}

	public void displayInterstitial() {
		MobileCore.showInterstitial(this, MobileCore.AD_UNIT_TRIGGER.DEFAULT);
	}
}
