package com.quararel.soupmaker.arch;

import com.quararel.soupmaker.MainMenu;

import org.andengine.entity.scene.Scene;

/**
 * Switches the engine from one managed scene to the next.
 */
public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();
	private ManagedScene currentScene;

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public void showScene(final ManagedScene pScene) {
		// The scene on show is hidden and unloaded first, since the next one may load what it
		// unloads (the menu draws from the splash pack).
		if (currentScene != null) {
			currentScene.onHideScene();
			currentScene.onUnloadScene();
		}
		final Scene loadingScreen = pScene.onLoadingScreenLoadAndShown();
		if (loadingScreen != null) {
			ResourceManager.getInstance().engine.setScene(loadingScreen);
		}
		pScene.onLoadScene();
		ResourceManager.getInstance().engine.setScene(pScene);
		if (loadingScreen != null) {
			pScene.onLoadingScreenUnloadAndHidden();
		}
		pScene.onShowScene();
		currentScene = pScene;
	}

	public void showMainMenu() {
		showScene(new MainMenu());
	}
}
