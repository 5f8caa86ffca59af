/*
 * Builds the title screen. On load it pulls the menu textures and sounds from the shared
 * ResourceManager, starts looping menu music, and creates sprites that are sized and placed as
 * fractions of the camera size. Each of the three buttons registers its touch area when it is
 * attached and drops it when it is detached, so taps count only while the button is in the scene.
 * Play swaps the menu music for gameplay music and moves to flavor selection, and the other two
 * buttons open store pages. Showing the scene may also start an interstitial ad.
 */
package com.quararel.soupmaker;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.quararel.soupmaker.arch.ManagedScene;
import com.quararel.soupmaker.arch.ResourceManager;
import com.quararel.soupmaker.arch.SceneManager;
import com.quararel.soupmaker.utility.AppConsts;
import com.quararel.soupmaker.utility.Utility;
import com.pqsjeymw.tlosmluh285486.AdConfig;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MainMenu extends ManagedScene {
	/**
	 * An eagerly created singleton; the scenes in this document build fresh instances with new
	 * MainMenu() rather than reading it.
	 */
	private static final MainMenu INSTANCE = new MainMenu();
	private Sprite bgSprite, playButton, logo_1, logo_2, moreFunButton, rateUsButton;
	public static MainMenu getInstance(){
		return INSTANCE;
	}
	/**
	 * With binding on, a gesture that starts on a touch area keeps sending its move and up events
	 * to that area. An up that ends just off a button therefore still reaches it.
	 */
	public MainMenu() {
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
		// Both loads must finish before any sprite below reads texture regions or sounds from
		// ResourceManager.
		ResourceManager.getInstance().loadMainMenu();
		ResourceManager.getInstance().loadMusicAndSounds();
		// A failure to start the music is swallowed, so the menu still builds when the track
		// cannot play.
		try{
			ResourceManager.getInstance().mainMenuBgMusic.play();
			ResourceManager.getInstance().mainMenuBgMusic.setLooping(true);
			}catch(Exception ex){
				
			}
		// Region indices into the texture-pack library choose the art: 0 feeds the background, 3
		// play, 2 more-fun, 1 both logos and 4 rate-us.
		bgSprite = new Sprite(0, 0, ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary.get(0), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		playButton = new Sprite(0, 0, ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary.get(3), ResourceManager.getInstance().engine.getVertexBufferObjectManager())
		{
			@Override
			public void onAttached() {
				// Touch registration and the pulsing zoom start when the sprite joins the scene.
				// The scale centre is set first so the zoom grows from the middle rather than the
				// top-left corner.
				registerTouchArea(this);
				playButton.setScaleCenter(playButton.getWidth()/2, playButton.getHeight()/2);
				playButton.registerEntityModifier(Utility.getInstance().zoomInOutModifier(0.5f));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				// Unregistering and clearing the modifiers here stop a detached button from
				// catching taps or animating.
				unregisterTouchArea(this);
				playButton.clearEntityModifiers();
				super.onDetached();
			}
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the finger lift acts. Returning true for every event marks it as handled,
				// so it is not passed to touch areas underneath.
				if(pSceneTouchEvent.getAction() ==  TouchEvent.ACTION_UP)
				{
					ResourceManager.getInstance().buttonSound.play();
					// Menu music is paused and the mainMenuMusic flag cleared before gameplay
					// music starts, so the two tracks do not play together.
					ResourceManager.getInstance().mainMenuBgMusic.pause();
					ResourceManager.getInstance().mainMenuMusic = false;
					ResourceManager.getInstance().gamePlayBgMusic.play();
					ResourceManager.getInstance().gamePlayBgMusic.setLooping(true);
					// Each tap builds a new flavor-selection scene rather than using its
					// singleton.
					SceneManager.getInstance().showScene(new Step1SelectFlavor());
				}
				return true;
			}
			
		};
		moreFunButton = new Sprite(0, 0, ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary.get(2), ResourceManager.getInstance().engine.getVertexBufferObjectManager())
		{

			@Override
			public void onAttached() {
				registerTouchArea(moreFunButton);
				// The rotation centre is set to the middle so the small rocking rotation pivots in
				// place.
				moreFunButton.setRotationCenter(moreFunButton.getWidth()/2, moreFunButton.getHeight()/2);
				moreFunButton.registerEntityModifier(Utility.getInstance().rotateModifier(0.1f, 5f));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(moreFunButton);
				super.onDetached();
			}
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() ==  TouchEvent.ACTION_UP)
				{
					ResourceManager.getInstance().buttonSound.play();
					// Logs an analytics event before handing off to the store.
					ResourceManager.getInstance().activity.generateGAEvent(AppConsts.GA_CATEGORY,AppConsts.GA_ACTION,"mBtnMoreGames",null);
					String url = "market://search?q=pub:Example Studio"; 
					Intent i = new Intent(Intent.ACTION_VIEW); 
					i.setData(Uri.parse(url)); 
					// startActivity throws when no app handles market: URIs. The exception is
					// printed and the tap is otherwise ignored.
					try {
						ResourceManager.getInstance().activity.startActivity(i);
					} catch (Exception e1) {
						e1.printStackTrace();
					} 
				}
				return true;
			}
			
		};
		logo_1 = new Sprite(0, 0, ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary.get(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		logo_2 = new Sprite(0, 0, ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary.get(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		rateUsButton = new Sprite(0,0,ResourceManager.getInstance().mSplashTexturePackTextureRegionLibrary.get(4),ResourceManager.getInstance().engine.getVertexBufferObjectManager())
		{

			@Override
			public void onAttached() {
				registerTouchArea(rateUsButton);
				setRotationCenter(getWidth()/2, getHeight()/2);
				registerEntityModifier(Utility.getInstance().rotateModifier(0.1f, 5f));
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(rateUsButton);
				rateUsButton.clearEntityModifiers();
				super.onDetached();
			}
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() ==  TouchEvent.ACTION_UP)
				{
					ResourceManager.getInstance().buttonSound.play();
					ResourceManager.getInstance().activity.generateGAEvent(AppConsts.GA_CATEGORY,AppConsts.GA_ACTION,"RateUs",null);
					String url = "market://details?id=" + ResourceManager.getInstance().activity.getPackageName(); 
					Intent i = new Intent(Intent.ACTION_VIEW); 
					i.setData(Uri.parse(url)); 
					try {
						ResourceManager.getInstance().activity.startActivity(i);
					} catch (Exception e1) {
						e1.printStackTrace();
					} 
				}
				return true;
			}
			
		};
		
		// Sprites are resized before they are positioned, because the positions below subtract the
		// resized width and height.
		Utility.getInstance().setHeightAndWidth(bgSprite);
		Utility.getInstance().setSize(playButton, 1f);
		Utility.getInstance().setHeightAndWidth(logo_1);
		Utility.getInstance().setHeightAndWidth(logo_2);
		Utility.getInstance().setHeightAndWidth(moreFunButton);
		Utility.getInstance().setHeightAndWidth(rateUsButton);
		
		bgSprite.setPosition(0, 0);
		// Each position centres a sprite on a fraction of the camera. With a 480x800 camera and a
		// 200x100 button, x = 0.5*480-100 = 140 and y = 0.48*800-50 = 334.
		moreFunButton.setPosition(ResourceManager.getInstance().cameraWidth * 0.50f - moreFunButton.getWidth()/2, ResourceManager.getInstance().cameraHeight*0.48f - moreFunButton.getHeight()/2);
		playButton.setPosition(ResourceManager.getInstance().cameraWidth/2 - playButton.getWidth()/2, ResourceManager.getInstance().cameraHeight * 0.35f - playButton.getHeight()/2);
		logo_1.setPosition(ResourceManager.getInstance().cameraWidth/2 - logo_1.getWidth()/2,ResourceManager.getInstance().cameraHeight * 0.12f);
		logo_2.setPosition(ResourceManager.getInstance().cameraWidth * 0.50f - logo_2.getWidth()/2,ResourceManager.getInstance().cameraHeight * 0.27f);
		
		// Dividing the width by 1.8 instead of 2 shifts the button slightly left of centred on the
		// 83% mark. A 90-wide button on a 480-wide camera gives 398.4-50 = 348.4 instead of 353.4.
		rateUsButton.setPosition(ResourceManager.getInstance().cameraWidth * 0.83f - rateUsButton.getWidth()/1.8f,ResourceManager.getInstance().cameraHeight * 0.06f - rateUsButton.getHeight()/2);
		// Attach order is draw order, so the background goes first and every later child draws
		// over it.
		attachChild(bgSprite);
		attachChild(moreFunButton);		
		attachChild(logo_1);
		attachChild(playButton);
		attachChild(rateUsButton);
	}

	@Override
	public void onShowScene() {
		// When AppConsts.AP_AVAILABLE is false, a smartwall interstitial is requested every time
		// the menu is shown.
		if(!AppConsts.AP_AVAILABLE){
			ResourceManager.getInstance().activity.airpushMain.startInterstitialAd(AdConfig.AdType.smartwall);
			Log.d("Game Activity", "trying to load AP SW");
		}
	}
	@Override
	public void onHideScene() {
		
	}
	@Override
	public void onUnloadScene() {
	}
	
}
