/*
 * Shows the startup splash. It loads the splash resources, builds a full-screen background from
 * the splash texture pack, and after a five-second engine timer hands control to a freshly built
 * MainMenu. The splash resources are released again when the scene is unloaded.
 */
package com.quararel.soupmaker;

import com.quararel.soupmaker.arch.ManagedScene;
import com.quararel.soupmaker.arch.ResourceManager;
import com.quararel.soupmaker.arch.SceneManager;
import com.quararel.soupmaker.utility.Utility;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public class SplashScene extends ManagedScene{

	private Sprite bgSprite,loadingSprite;
	private static final SplashScene INSTANCE = new SplashScene();
	public static SplashScene getInstance(){
		return INSTANCE;
	}
	/**
	 * Uses the same touch-binding setup as the other scenes, although no touch areas are
	 * registered here.
	 */
	public SplashScene() {
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}
	@Override
	public Scene onLoadingScreenLoadAndShown() {
		return null;
	}
	@Override
	public void onLoadingScreenUnloadAndHidden() {

	}
	@Override
	public void onLoadScene() {
		// This must run first, because the sprites below read region 0 from the library it fills.
		ResourceManager.getInstance().loadSplashResources();
		bgSprite = new Sprite(0, 0, ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary.get(0), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		loadingSprite = new Sprite(0, 0, ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary.get(0), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setHeightAndWidth(bgSprite);
		// The sprite is scaled by 0.8 and then centred on both axes. For example, a 300x100 result
		// on a 480x800 camera lands at (90, 350).
		Utility.getInstance().setSize(loadingSprite, 0.8f);
		loadingSprite.setPosition(ResourceManager.getInstance().cameraWidth/2 - loadingSprite.getWidth()/2, ResourceManager.getInstance().cameraHeight * 0.5f - loadingSprite.getHeight()/2);
		attachChild(bgSprite);
		// Switch to the main menu after five seconds
		registerUpdateHandler(new TimerHandler(5, new ITimerCallback() {
			
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
					// The two-argument TimerHandler does not reset, so this fires once. It builds
					// a new MainMenu rather than using that class's singleton.
					SceneManager.getInstance().showScene(new MainMenu());
			}
		}));
	}

	@Override
	public void onShowScene() {
		
	}
	@Override
	public void onHideScene() {
		
	}
	@Override
	public void onUnloadScene() {
		// Releases what loadSplashResources loaded once the scene is torn down.
		ResourceManager.getInstance().unloadSplashResources();
	}

}
