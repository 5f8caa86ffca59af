/*
 * Presents a two-by-three grid of flavor sprites over a background. Tapping one plays a
 * confirmation sound, records the choice as a FLAVOR_TYPE on the shared ResourceManager and moves
 * to a new Step2Ingredients scene. Loading logs a screen view and pulls this step's texture pack
 * before any sprite is built, and unloading releases it again. Each touchable sprite registers its
 * touch area on attach and removes it on detach. Showing the scene tries a cached Chartboost
 * interstitial and falls back to the activity's other ad display.
 */
package com.quararel.soupmaker;

import com.chartboost.sdk.Chartboost;
import com.quararel.soupmaker.arch.ManagedScene;
import com.quararel.soupmaker.arch.ResourceManager;
import com.quararel.soupmaker.arch.SceneManager;
import com.quararel.soupmaker.utility.Utility;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Lets the player select the flavor of soup.
 */
public class Step1SelectFlavor extends ManagedScene {
	/**
	 * An eagerly created singleton; the menu builds fresh instances with new Step1SelectFlavor()
	 * instead.
	 */
	private static final Step1SelectFlavor INSTANCE = new Step1SelectFlavor();
	private Sprite bgSprite, flavor_1,flavor_2,flavor_3,flavor_4,flavor_5,flavor_6,selectTag,next;
	/**
	 * The fully qualified class name, available as a log tag.
	 */
	public final String TAG = Step1SelectFlavor.class.getCanonicalName();

	public static Step1SelectFlavor getInstance(){
		return INSTANCE;
	}
	/**
	 * With binding on, a gesture that begins on a flavor sprite keeps delivering its later events
	 * to that sprite, so its ACTION_UP still arrives if the finger drifts off.
	 */
	public Step1SelectFlavor() {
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
		
		// The screen view is logged on every load, before any resources are touched.
		ResourceManager.getInstance().activity.generateGAScreenView("SelectFlavour");
		// Fills mStep1TexturePackTextureRegionLibrary. It must precede every get() call below or
		// the region lookups have nothing to read.
		ResourceManager.getInstance().loadScene_Step1();

		bgSprite = new Sprite(0, 0, ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(0), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// The six flavor sprites differ only in region index (1 to 6) and in the FLAVOR_TYPE they
		// store, which pairs flavor_n with FLAVOR_n.
		flavor_1 = new Sprite(0, 0, ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager())
		{

			@Override
			public void onAttached() {
				// Registering in onAttached ties the touch area to scene membership; without it
				// the sprite would draw but never receive taps.
				registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the finger lift selects. Down and move events are still returned as
				// handled, so they are not passed to areas underneath.
				if(pSceneTouchEvent.getAction() ==  TouchEvent.ACTION_UP)
				{
					ResourceManager.getInstance().positive.play();
					// The choice is written to the shared ResourceManager before the next scene is
					// created, so that scene can read it from the moment it loads.
					ResourceManager.getInstance().selectedFlavorType = FLAVOR_TYPE.FLAVOR_1;
					// Each tap builds a new Step2Ingredients rather than reusing one instance.
					SceneManager.getInstance().showScene(new Step2Ingredients());
				}
				return true;
			}
			
		};
		
		flavor_2 = new Sprite(0, 0, ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(2), ResourceManager.getInstance().engine.getVertexBufferObjectManager())
		{

			@Override
			public void onAttached() {
				registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() ==  TouchEvent.ACTION_UP)
				{
					ResourceManager.getInstance().positive.play();
					ResourceManager.getInstance().selectedFlavorType = FLAVOR_TYPE.FLAVOR_2;
					SceneManager.getInstance().showScene(new Step2Ingredients());
				}
				return true;
			}
			
		};
		
		flavor_3 = new Sprite(0, 0, ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(3), ResourceManager.getInstance().engine.getVertexBufferObjectManager())
		{

			@Override
			public void onAttached() {
				registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() ==  TouchEvent.ACTION_UP)
				{
					ResourceManager.getInstance().positive.play();
					ResourceManager.getInstance().selectedFlavorType = FLAVOR_TYPE.FLAVOR_3;
					SceneManager.getInstance().showScene(new Step2Ingredients());
				}
				return true;
			}
			
		};
		
		flavor_4 = new Sprite(0, 0, ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(4), ResourceManager.getInstance().engine.getVertexBufferObjectManager())
		{

			@Override
			public void onAttached() {
				registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() ==  TouchEvent.ACTION_UP)
				{
					ResourceManager.getInstance().positive.play();
					ResourceManager.getInstance().selectedFlavorType = FLAVOR_TYPE.FLAVOR_4;
					SceneManager.getInstance().showScene(new Step2Ingredients());
				}
				return true;
			}
			
		};
		
		flavor_5 = new Sprite(0, 0, ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(5), ResourceManager.getInstance().engine.getVertexBufferObjectManager())
		{

			@Override
			public void onAttached() {
				registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() ==  TouchEvent.ACTION_UP)
				{
					ResourceManager.getInstance().positive.play();
					ResourceManager.getInstance().selectedFlavorType = FLAVOR_TYPE.FLAVOR_5;
					SceneManager.getInstance().showScene(new Step2Ingredients());
				}
				return true;
			}
			
		};
		
		flavor_6 = new Sprite(0, 0, ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(6), ResourceManager.getInstance().engine.getVertexBufferObjectManager())
		{

			@Override
			public void onAttached() {
				registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() ==  TouchEvent.ACTION_UP)
				{
					ResourceManager.getInstance().positive.play();
					ResourceManager.getInstance().selectedFlavorType = FLAVOR_TYPE.FLAVOR_6;
					SceneManager.getInstance().showScene(new Step2Ingredients());
				}
				return true;
			}
			
		};
		
		// selectTag takes region 2, the same region as flavor_2.
		selectTag = new Sprite(0, 0, ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(2), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// next pulses with the zoom modifier and, unlike the flavor sprites, moves on with the
		// generic button sound without changing selectedFlavorType.
		next = new Sprite(0, 0, ResourceManager.getInstance().mStep1TexturePackTextureRegionLibrary.get(3), ResourceManager.getInstance().engine.getVertexBufferObjectManager())
		{

			@Override
			public void onAttached() {
				registerTouchArea(this);
				// The modifier is registered only once the sprite is attached, so the animation
				// starts when it enters the scene.
				registerEntityModifier(Utility.getInstance().zoomInOutModifier(0.5f));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() ==  TouchEvent.ACTION_UP)
				{
					ResourceManager.getInstance().buttonSound.play();
					SceneManager.getInstance().showScene(new Step2Ingredients());
				}
				return true;
			}
		};
		
				
		// Sizes are applied before positioning, because each position below subtracts the sprite's
		// final width and height.
		Utility.getInstance().setHeightAndWidth(bgSprite);
		Utility.getInstance().setHeightAndWidth(flavor_1);
		Utility.getInstance().setHeightAndWidth(flavor_2);
		Utility.getInstance().setHeightAndWidth(flavor_3);
		Utility.getInstance().setHeightAndWidth(flavor_4);
		Utility.getInstance().setHeightAndWidth(flavor_5);
		Utility.getInstance().setHeightAndWidth(flavor_6);
		Utility.getInstance().setHeightAndWidth(selectTag);
		Utility.getInstance().setHeightAndWidth(next);
		
		// Each flavor sprite is placed by its bottom-right corner: x is a column fraction (0.44 or
		// 0.78) of the camera width minus the full sprite width, and y is a row fraction (0.35,
		// 0.60 or 0.85) of the camera height minus the full height. With a 480-wide camera and a
		// 150-wide sprite, flavor_1 starts at x = 211.2-150 = 61.2.
		flavor_1.setPosition(ResourceManager.getInstance().cameraWidth * 0.44f - flavor_1.getWidth(), ResourceManager.getInstance().cameraHeight * 0.35f - flavor_1.getHeight());
		flavor_2.setPosition(ResourceManager.getInstance().cameraWidth * 0.78f - flavor_2.getWidth(), ResourceManager.getInstance().cameraHeight * 0.35f - flavor_2.getHeight());
		flavor_3.setPosition(ResourceManager.getInstance().cameraWidth * 0.44f - flavor_3.getWidth(), ResourceManager.getInstance().cameraHeight * 0.60f - flavor_3.getHeight());
		flavor_4.setPosition(ResourceManager.getInstance().cameraWidth * 0.78f - flavor_4.getWidth(), ResourceManager.getInstance().cameraHeight * 0.60f - flavor_4.getHeight());
		flavor_5.setPosition(ResourceManager.getInstance().cameraWidth * 0.44f - flavor_5.getWidth(), ResourceManager.getInstance().cameraHeight * 0.85f - flavor_5.getHeight());
		flavor_6.setPosition(ResourceManager.getInstance().cameraWidth * 0.78f - flavor_6.getWidth(), ResourceManager.getInstance().cameraHeight * 0.85f - flavor_6.getHeight());
		// The position comes from the Utility helpers, given the design values 410 and 20 and the
		// camera dimensions.
		next.setPosition(Utility.getInstance().getX(410, ResourceManager.getInstance().cameraWidth), Utility.getInstance().getY(20, ResourceManager.getInstance().cameraHeight));
		// Attach order is draw order, so the background is attached first and the flavor sprites
		// draw on top of it.
		attachChild(bgSprite);
		attachChild(flavor_1);
		attachChild(flavor_2);
		attachChild(flavor_3);
		attachChild(flavor_4);
		attachChild(flavor_5);
		attachChild(flavor_6);
	}

	@Override
	public void onShowScene() {
		// A cached Chartboost interstitial for the "Static" location is shown when one is ready;
		// otherwise the activity's ad display is used instead.
		if (Chartboost.hasInterstitial("Static")) {
	        Chartboost.showInterstitial("Static");
	    } else {
	    	ResourceManager.getInstance().activity.displayAirpushAd();
	    }
	}
	@Override
	public void onHideScene() {

	}
	@Override
	public void onUnloadScene() {
		// Releases the step's texture pack loaded in onLoadScene.
		ResourceManager.getInstance().unloadScene_Step1();
		// The pouring sound is paused only if it is currently playing.
		if(ResourceManager.getInstance().pouring.isPlaying())
			ResourceManager.getInstance().pouring.pause();
	}

	/**
	 * Six values, one per flavor sprite, in the same order as texture regions 1 to 6.
	 */
	public static enum FLAVOR_TYPE
	{FLAVOR_1,FLAVOR_2,FLAVOR_3,FLAVOR_4,FLAVOR_5,FLAVOR_6};
}
