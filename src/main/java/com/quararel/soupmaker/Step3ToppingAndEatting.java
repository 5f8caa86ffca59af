/*
 * Runs the last step of the soup game: the player picks a bowl, then a spoon, then taps Eat and
 * taps the soup to drink it. onLoadScene builds the background, two off-screen picker panels and
 * three buttons parked above the top edge, then fills the bowl panel and slides it into view. A
 * bowl tap calls onBowlSelect, which hides that panel, builds the chosen bowl with its soup and
 * fills and shows the spoon panel. A spoon tap shows an interstitial ad and calls onSpoonSelect,
 * which slides bowl and spoon to the centre and then drops the buttons in. The bowl, soup and
 * spoon fields are set only by these taps, so onSpoonSelect needs onBowlSelect to have run first.
 */
package com.quararel.soupmaker;

import android.app.ProgressDialog;

import com.chartboost.sdk.Chartboost;
import com.quararel.soupmaker.arch.ManagedScene;
import com.quararel.soupmaker.arch.ResourceManager;
import com.quararel.soupmaker.arch.SceneManager;
import com.quararel.soupmaker.utility.Utility;
import com.ironsource.mobilcore.MobileCore;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;


/**
 * <p>
 * Game Loop Screen - Choose Topping Scene
 * </p>
 */
public class Step3ToppingAndEatting extends ManagedScene {

	private static final Step3ToppingAndEatting INSTANCE = new Step3ToppingAndEatting();

	private ProgressDialog progressDialog;

	public final String TAG = Step3ToppingAndEatting.class.getCanonicalName();

	private Sprite bgSprite;

	private Sprite soup;

	private Sprite bgBowls, bgSpoons;

	private Sprite bowl, spoon;

	private Sprite textBgBowls, textBgSpoons;

	private Sprite btnEat, btnMainMenu, btnMakeMore;

	public enum BOWL_TYPE {
		TYPE_1, TYPE_2, TYPE_3, TYPE_4, TYPE_5, TYPE_6;
	}

	public enum SPOON_TYPE {
		SPOON_1, SPOON_2, SPOON_3, SPOON_4, SPOON_5, SPOON_6;
	}

	/**
	 * Binding on action down sends a finger's later move and up events to the area it first
	 * pressed, so the ACTION_UP checks in the handlers below reach the sprite that was pressed.
	 */
	public Step3ToppingAndEatting() {
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	public static Step3ToppingAndEatting getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns null, so this scene supplies no loading screen of its own.
	 */
	@Override
	public Scene onLoadingScreenLoadAndShown() {
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {

	}

	@Override
	public void onLoadScene() {

		// Reports a screen view under this label before the step 3 textures are loaded, and every
		// sprite below reads its region from that library, so the load must come first.
		ResourceManager.getInstance().activity.generateGAScreenView("SelectToppingAndEating");

		ResourceManager.getInstance().loadScene_Step3();

		bgSprite = new Sprite(0, 0, ResourceManager.getInstance().mStep3TexturePackTextureRegionLibrary.get(0), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		bgBowls = new Sprite(0, 0, ResourceManager.getInstance().mStep3TexturePackTextureRegionLibrary.get(7), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		bgSpoons = new Sprite(0, 0, ResourceManager.getInstance().mStep3TexturePackTextureRegionLibrary.get(7), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		textBgBowls = new Sprite(0, 0, ResourceManager.getInstance().mStep3TexturePackTextureRegionLibrary.get(19), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		textBgSpoons = new Sprite(0, 0, ResourceManager.getInstance().mStep3TexturePackTextureRegionLibrary.get(18), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		btnEat = new Sprite(0, 0, ResourceManager.getInstance().mStep3TexturePackTextureRegionLibrary.get(15), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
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
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					ResourceManager.getInstance().buttonSound.play();

						// Moving the Eat button to x = cameraWidth puts it past the right edge,
						// taking it out of view so it cannot be pressed again.
						btnEat.setPosition(ResourceManager.getInstance().cameraWidth, btnEat.getY());

					// Registeration For Soup
					registerTouchArea(soup);
				}
				return true;
			}
		};

		btnMainMenu = new Sprite(0, 0, ResourceManager.getInstance().mStep3TexturePackTextureRegionLibrary.get(16), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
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
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					ResourceManager.getInstance().buttonSound.play();
					// Pauses game music and sets the flag before switching scenes, then shows the
					// Chartboost "MainMenu" interstitial if one is cached, else the activity's own
					// interstitial.
					ResourceManager.getInstance().gamePlayBgMusic.pause();
					ResourceManager.getInstance().mainMenuMusic = true;
					Utility.getInstance().clearAll();
					SceneManager.getInstance().showMainMenu();
					if (Chartboost.hasInterstitial("MainMenu"))
						Chartboost.showInterstitial("MainMenu");
					else
						ResourceManager.getInstance().activity.displayInterstitial();
				}
				return true;
			}
		};

		btnMakeMore = new Sprite(0, 0, ResourceManager.getInstance().mStep3TexturePackTextureRegionLibrary.get(17), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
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
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					ResourceManager.getInstance().buttonSound.play();
					// Clears the shared Utility state and starts a fresh Step1SelectFlavor scene
					// for another round.
					Utility.getInstance().clearAll();
					ResourceManager.getInstance().showCB = true;
					
						SceneManager.getInstance().showScene(new Step1SelectFlavor());
					
				}
				return true;
			}
		};

		Utility.getInstance().setHeightAndWidth(bgSprite);
		Utility.getInstance().setHeightAndWidth(bgBowls);
		Utility.getInstance().setHeightAndWidth(textBgBowls);
		Utility.getInstance().setHeightAndWidth(textBgSpoons);
		Utility.getInstance().setHeightAndWidth(bgSpoons);

		Utility.getInstance().setSize(btnEat, 1f);
		Utility.getInstance().setSize(btnMainMenu, 1f);
		Utility.getInstance().setSize(btnMakeMore, 1f);

		// Each button is centred on a quarter of the camera width (0.25, 0.5, 0.75) and sits at y
		// = -height, fully above the top edge, until onSpoonSelect slides it down.
		btnEat.setPosition(ResourceManager.getInstance().cameraWidth * 0.5f - btnEat.getWidth() / 2, -btnEat.getHeight());
		btnMainMenu.setPosition(ResourceManager.getInstance().cameraWidth * 0.25f - btnMainMenu.getWidth() / 2, -btnMainMenu.getHeight());
		btnMakeMore.setPosition(ResourceManager.getInstance().cameraWidth * 0.75f - btnMakeMore.getWidth() / 2, -btnMakeMore.getHeight());

		// The caption is centred in its panel with its bottom edge at 20% of the camera height.
		textBgBowls.setPosition(bgBowls.getWidth() / 2 - textBgBowls.getWidth() / 2, ResourceManager.getInstance().cameraHeight * 0.2f - textBgBowls.getHeight());
		textBgSpoons.setPosition(bgSpoons.getWidth() / 2 - textBgSpoons.getWidth() / 2, ResourceManager.getInstance().cameraHeight * 0.2f - textBgSpoons.getHeight());

		// Both panels start at x = cameraWidth, just off the right edge; initSelectBowl and
		// initSelectSpoon move them to 0,0 to show them.
		bgBowls.setPosition(ResourceManager.getInstance().cameraWidth, ResourceManager.getInstance().cameraHeight * 0f);
		bgSpoons.setPosition(ResourceManager.getInstance().cameraWidth, ResourceManager.getInstance().cameraHeight * 0f);

		attachChild(bgSprite);

		attachChild(bgBowls);

		// Captions are children of their panels, so they move in and out with them.
		bgBowls.attachChild(textBgBowls);


		bgSpoons.attachChild(textBgSpoons);
		attachChild(bgSpoons);
		attachChild(btnEat);
		attachChild(btnMainMenu);
		attachChild(btnMakeMore);

		initSelectBowl();
	}

	@Override
	public void onShowScene() {

	}

	@Override
	public void onHideScene() {

	}

	@Override
	public void onUnloadScene() {


		ResourceManager.getInstance().unloadScene_Step3();
		

		// Stops the pouring sound if it is still playing when the scene unloads.
		if (ResourceManager.getInstance().pouring.isPlaying())
			ResourceManager.getInstance().pouring.pause();

	}


	
	//////////////////////////////////////////////////////////
	/*
	 ********************* Initialize the BOWL *************************
	 */
	//////////////////////////////////////////////////////////
	
	public void createBowlArraySprite(final BOWL_TYPE pType) {
		// Each bowl type maps to texture region 1 to 6 in the step 3 library.
		int imageID = -1;

		switch (pType) {
		case TYPE_1:
			imageID = 1;
			break;
		case TYPE_2:
			imageID = 2;
			break;
		case TYPE_3:
			imageID = 3;
			break;
		case TYPE_4:
			imageID = 4;
			break;
		case TYPE_5:
			imageID = 5;
			break;
		case TYPE_6:
			imageID = 6;
			break;
		default:
			break;
		}

		// Each item gets its own deepCopy of the region; onAttached stores the type as user data,
		// registers the touch area and shrinks the sprite to 0.45, which all happen inside
		// attachChild below.
		final Sprite item = new Sprite(0, 0, ResourceManager.getInstance().mStep3TexturePackTextureRegionLibrary.get(imageID).deepCopy(), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				setUserData(pType);
				registerTouchArea(this);
				Utility.getInstance().setSize(this, 0.45f);

				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					ResourceManager.getInstance().positive.play();
					// Passes this sprite so onBowlSelect can read the bowl type back from its user
					// data.
					onBowlSelect(this);
				}
				return true;
			}

		};
		// Attaching before positioning matters: onAttached has already resized the item, so
		// getWidth and getHeight below give the scaled size.
		bgBowls.attachChild(item);

		// Lays the six bowls out in a two-column grid: columns centred at 33.7% and 67.7% of the
		// panel width, rows with their bottom edges at 35%, 60% and 85% of its height. For
		// example, with a panel 800 wide and an item 200 wide, TYPE_1 gets x = 269.6 - 100 =
		// 169.6.
		switch (pType) {
		case TYPE_1:
			item.setPosition(bgBowls.getWidth() * 0.337f - (item.getWidth() / 2), bgBowls.getHeight() * 0.35f - item.getHeight());
			break;
		case TYPE_2:
			item.setPosition(bgBowls.getWidth() * 0.677f - (item.getWidth() / 2), bgBowls.getHeight() * 0.35f - item.getHeight());
			break;
		case TYPE_3:
			item.setPosition(bgBowls.getWidth() * 0.337f - item.getWidth() / 2, bgBowls.getHeight() * 0.6f - item.getHeight());
			break;
		case TYPE_4:
			item.setPosition(bgBowls.getWidth() * 0.677f - item.getWidth() / 2, bgBowls.getHeight() * 0.6f - item.getHeight());
			break;
		case TYPE_5:
			item.setPosition(bgBowls.getWidth() * 0.337f - item.getWidth() / 2, bgBowls.getHeight() * 0.85f - item.getHeight());
			break;
		case TYPE_6:
			item.setPosition(bgBowls.getWidth() * 0.677f - item.getWidth() / 2, bgBowls.getHeight() * 0.85f - item.getHeight());
			break;
		default:
			break;
		}
	}
	
	//////////////////////////////////////////////////////////
	/*
	 ********************* Initialize the SPOON *************************
	 */
	//////////////////////////////////////////////////////////
	
	public void createSpoonArraySprite(final SPOON_TYPE pType) {
		// Spoon types map to texture regions 9 to 14, the same mapping onSpoonSelect uses to build
		// the chosen spoon.
		int imageID = -1;

		switch (pType) {
		case SPOON_1:
			imageID = 9;
			break;
		case SPOON_2:
			imageID = 10;
			break;
		case SPOON_3:
			imageID = 11;
			break;
		case SPOON_4:
			imageID = 12;
			break;
		case SPOON_5:
			imageID = 13;
			break;
		case SPOON_6:
			imageID = 14;
			break;
		default:
			break;
		}

		// Same pattern as the bowl items, but scaled to 0.7 when attached.
		final Sprite item = new Sprite(0, 0, ResourceManager.getInstance().mStep3TexturePackTextureRegionLibrary.get(imageID).deepCopy(), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				setUserData(pType);

				Utility.getInstance().setSize(this, 0.7f);
				
				registerTouchArea(this);

				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					ResourceManager.getInstance().positive.play();
					ResourceManager.getInstance().wow.play();
					
					// Sets the showCB flag, then shows the Chartboost "GameLoopEnd" interstitial
					// if cached, else the activity's interstitial, before the spoon is placed.
					ResourceManager.getInstance().showCB = true;
					if (Chartboost.hasInterstitial("GameLoopEnd"))
						Chartboost.showInterstitial("GameLoopEnd");
					else
						ResourceManager.getInstance().activity.displayInterstitial();
					
					onSpoonSelect(this);
				}
				return true;
			}

		};
		bgSpoons.attachChild(item);
		
		// The left column is centred at 37.7% of the panel width rather than the bowls' 33.7%;
		// rows use the same 35%, 60% and 85% bottom edges.
		switch (pType) {
		case SPOON_1:
			item.setPosition(bgSpoons.getWidth() * 0.377f - (item.getWidth() / 2), bgSpoons.getHeight() * 0.35f - item.getHeight());
			break;
		case SPOON_2:
			item.setPosition(bgSpoons.getWidth() * 0.677f - (item.getWidth() / 2), bgSpoons.getHeight() * 0.35f - item.getHeight());
			break;
		case SPOON_3:
			item.setPosition(bgSpoons.getWidth() * 0.377f - item.getWidth() / 2, bgSpoons.getHeight() * 0.6f - item.getHeight());
			break;
		case SPOON_4:
			item.setPosition(bgSpoons.getWidth() * 0.677f - item.getWidth() / 2, bgSpoons.getHeight() * 0.6f - item.getHeight());
			break;
		case SPOON_5:
			item.setPosition(bgSpoons.getWidth() * 0.377f - item.getWidth() / 2, bgSpoons.getHeight() * 0.85f - item.getHeight());
			break;
		case SPOON_6:
			item.setPosition(bgSpoons.getWidth() * 0.677f - item.getWidth() / 2, bgSpoons.getHeight() * 0.85f - item.getHeight());
			break;
		default:
			break;
		}
	}
	
	//////////////////////////////////////////////////////////
	/*
	 ******************** Show the Menu listing for SPOON ********************
	 */
	//////////////////////////////////////////////////////////
	
	
	private void initSelectSpoon() {
		createSpoonArraySprite(SPOON_TYPE.SPOON_1);
		createSpoonArraySprite(SPOON_TYPE.SPOON_2);
		createSpoonArraySprite(SPOON_TYPE.SPOON_3);
		createSpoonArraySprite(SPOON_TYPE.SPOON_4);
		createSpoonArraySprite(SPOON_TYPE.SPOON_5);
		createSpoonArraySprite(SPOON_TYPE.SPOON_6);

		// Bringing the panel from x = cameraWidth to 0 shows the spoon choices; by the time this
		// runs, onBowlSelect has already moved the bowl panel away.
		bgSpoons.setPosition(0, 0);
	}
	
	//////////////////////////////////////////////////////////
	/*
	 ******************** Show the Menu listing for BOWL ********************
	 */
	//////////////////////////////////////////////////////////
	
	

	private void initSelectBowl() {
		createBowlArraySprite(BOWL_TYPE.TYPE_1);
		createBowlArraySprite(BOWL_TYPE.TYPE_2);
		createBowlArraySprite(BOWL_TYPE.TYPE_3);
		createBowlArraySprite(BOWL_TYPE.TYPE_4);
		createBowlArraySprite(BOWL_TYPE.TYPE_5);
		createBowlArraySprite(BOWL_TYPE.TYPE_6);

		// Moving the filled panel to 0,0 shows the bowl choices as soon as the scene loads.
		bgBowls.setPosition(0, 0);
	}
	
	//////////////////////////////////////////////////////////
	/*
	 ******************** Register what to do on SPOON selected ********************
	 */
	//////////////////////////////////////////////////////////


	protected void onSpoonSelect(final Sprite tag) {
		// hide the spoon list and display the Ready to EAT Screen
		bgSpoons.setPosition(ResourceManager.getInstance().cameraWidth, 0);

		// Reads back the type that onAttached stored as user data; any other user data would fail
		// this cast.
		SPOON_TYPE tagType = (SPOON_TYPE) tag.getUserData();
		int imageID = 0;
		switch (tagType) {
		case SPOON_1:
			imageID = 9;
			break;
		case SPOON_2:
			imageID = 10;
			break;
		case SPOON_3:
			imageID = 11;
			break;
		case SPOON_4:
			imageID = 12;
			break;
		case SPOON_5:
			imageID = 13;
			break;
		case SPOON_6:
			imageID = 14;
			break;
		}

		spoon = new Sprite(0, 0, ResourceManager.getInstance().mStep3TexturePackTextureRegionLibrary.get(imageID), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setSize(spoon, 1f);
		// At this point the bowl still sits where onBowlSelect left it, at x = -bowl width, so the
		// spoon starts centred over that off-screen bowl, raised by 60% of its own height.
		spoon.setPosition(bowl.getX() + bowl.getWidth() / 2 - spoon.getWidth() * 0.5f, bowl.getY() - spoon.getHeight() * 0.6f);
		attachChild(spoon);
		// Z index 9 is below the bowl's 10, so the bowl draws over the spoon; sortChildren makes
		// the new order take effect.
		spoon.setZIndex(9);
		sortChildren();

		// Both moves last 2 seconds. The spoon starts from the bowl's x, not its own, and ends
		// centred at 60% of the camera width. For example, with a camera 800 wide and a bowl 300
		// wide, the bowl goes from -300 to 400 - 150 = 250.
		spoon.registerEntityModifier(new MoveXModifier(2, bowl.getX(), ResourceManager.getInstance().cameraWidth * 0.6f - spoon.getWidth() / 2));
		bowl.registerEntityModifier(new MoveXModifier(2, bowl.getX(), ResourceManager.getInstance().cameraWidth * 0.5f - bowl.getWidth() / 2, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// When the bowl arrives, a MobileCore Stickee ad is loaded and shown at middle
				// left, unless one is already showing.
				if(!MobileCore.isStickeeShowing())
				{
				MobileCore.loadAdUnit(MobileCore.AD_UNITS.STICKEEZ, MobileCore.AD_UNIT_TRIGGER.DEFAULT);
				MobileCore.showStickee(ResourceManager.getInstance().activity, MobileCore.AD_UNIT_TRIGGER.DEFAULT);
				MobileCore.setStickeezPosition(MobileCore.EStickeezPosition.MIDDLE_LEFT);
				}
				
				// Over half a second the buttons drop from above the screen to 16% (Eat) and 3%
				// (the other two) of the camera height, and Eat also gets a zoom in and out
				// effect.
				btnEat.registerEntityModifier(new MoveYModifier(0.5f, btnEat.getY(), ResourceManager.getInstance().cameraHeight * 0.16f));
				btnMainMenu.registerEntityModifier(new MoveYModifier(0.5f, btnMainMenu.getY(), ResourceManager.getInstance().cameraHeight * 0.03f));
				btnMakeMore.registerEntityModifier(new MoveYModifier(0.5f, btnMakeMore.getY(), ResourceManager.getInstance().cameraHeight * 0.03f));

				btnEat.registerEntityModifier(Utility.getInstance().zoomInOutModifier(0.5f));
			}
		}));
	}
	
	//////////////////////////////////////////////////////////
	/*
	 ******************** Register what to do on BOWL selected ********************
	 */
	//////////////////////////////////////////////////////////

	protected void onBowlSelect(final Sprite tag) {
		// hide the bowl list and display the select spoon screen
		bgBowls.setPosition(ResourceManager.getInstance().cameraWidth, 0);

		BOWL_TYPE tagType = (BOWL_TYPE) tag.getUserData();

		int imageID = 0;
		// Same type-to-region mapping as createBowlArraySprite, so the large bowl matches the
		// tapped one.
		switch (tagType) {
		case TYPE_1:
			imageID = 1;
			break;
		case TYPE_2:
			imageID = 2;
			break;
		case TYPE_3:
			imageID = 3;
			break;
		case TYPE_4:
			imageID = 4;
			break;
		case TYPE_5:
			imageID = 5;
			break;
		case TYPE_6:
			imageID = 6;
			break;
		}	
		bowl = new Sprite(0, 0, ResourceManager.getInstance().mStep3TexturePackTextureRegionLibrary.get(imageID), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		Utility.getInstance().setSize(bowl, 0.8f);
		// The bowl is scaled to 0.8 and placed one width past the left edge at 55% of the camera
		// height, ready for the slide in onSpoonSelect.
		bowl.setPosition(-bowl.getWidth(), ResourceManager.getInstance().cameraHeight * 0.55f);
		attachChild(bowl);

		soup = new Sprite(0, 0, ResourceManager.getInstance().mStep3TexturePackTextureRegionLibrary.get(8), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					
					// The scale centre sits at the bottom middle, so the soup shrinks toward the
					// base of the bowl.
					soup.setScaleCenter(soup.getWidth()/2 , soup.getHeight());
					
					// each sip shrinks the soup
					if (soup.getScaleX() > 0.05f && soup.getScaleY() > 0.05f) {	
					ResourceManager.getInstance().drink.play();
					
					soup.setScale(soup.getScaleX() - 0.1f, soup.getScaleY() - 0.1f);
					}
				}
					return true;
				}
			
		};

		Utility.getInstance().setSize(soup, 0.8f);
		// The soup is centred horizontally in the bowl with its vertical centre at 30% of the
		// bowl's height; as a child it moves with the bowl.
		soup.setPosition(bowl.getWidth() / 2 - soup.getWidth()/2, bowl.getHeight() * 0.3f - soup.getHeight()/2) ;
		bowl.attachChild(soup);
		// Z index 10 keeps the bowl and its soup above the spoon added later at 9.
		bowl.setZIndex(10);
		sortChildren();
		// Fills and shows the spoon panel only now, after the bowl exists, because onSpoonSelect
		// positions the spoon from the bowl.
		initSelectSpoon();
	}

}
