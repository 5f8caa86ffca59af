/*
 * Plays the whole app under Robolectric. The engine ticks on the main looper, so run moves game
 * time forward by idling that looper, and tap sends a down and an up through the activity's
 * window, so touches reach the engine as on a device. Each test walks from the splash through the
 * menu and the three steps, using helpers that build on one another. Sprites are found by the
 * scene's private field names through reflection, and ad, sound and analytics calls are checked
 * through what they write to the log under their tags.
 */
package com.quararel.soupmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chartboost.sdk.Chartboost;
import com.ironsource.mobilcore.MobileCore;
import com.quararel.soupmaker.arch.ResourceManager;
import com.quararel.soupmaker.utility.SharedPrefManager;
import com.quararel.soupmaker.utility.Utility;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.texturepack.TexturePack;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Plays the game through GameActivity as the host launches it: the clock runs the engine, and
 * taps go through the activity's window to the sprites where they stand.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private GameActivity activity;
	/**
	 * The same singleton the game writes to, read here to check music, packs and the round's
	 * state.
	 */
	private final ResourceManager resources = ResourceManager.getInstance();

	/** Starts the launcher activity that the manifest names, as the host does. */
	@Before
	public void launch() throws Exception {
		final Context app = RuntimeEnvironment.getApplication();
		final Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		final Class<? extends Activity> launcher = Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
		// setup takes the activity through create, start, postCreate, resume and visible; the cast
		// fails unless the launcher is GameActivity.
		activity = (GameActivity) Robolectric.buildActivity(launcher, start).setup().get();
	}

	@Test
	public void startShowsSplashThenMenuWithMusicAndSmartwall() {
		assertSame(RuntimeEnvironment.getApplication().getSharedPreferences("soupmaker", Context.MODE_PRIVATE), SharedPrefManager.preferences);
		assertTrue(scene() instanceof SplashScene);
		// At 4.9 s the splash is still shown and at 5.1 s the menu has replaced it, so the switch
		// falls between the two.
		run(4.9);
		assertTrue(scene() instanceof SplashScene);
		run(0.2);
		assertTrue(scene() instanceof MainMenu);
		assertTrue(resources.mainMenuBgMusic.isPlaying());
		// The Airpush SDK writes each call to the log under its own tag, which is how the
		// smartwall request is seen.
		assertTrue(logs("Airpush").contains("startInterstitialAd smartwall"));
	}

	@Test
	public void playHandsMusicToGameplayAndShowsFlavours() throws Exception {
		toMenu();
		tap(sprite("playButton"));
		assertFalse(resources.mainMenuBgMusic.isPlaying());
		assertTrue(resources.gamePlayBgMusic.isPlaying());
		assertFalse(resources.mainMenuMusic);
		assertTrue(scene() instanceof Step1SelectFlavor);
	}

	@Test
	public void moreFunAndRateUsLogTheirEventAndOpenTheStore() throws Exception {
		toMenu();
		tap(sprite("moreFunButton"));
		// No value is passed, so generateGAEvent prints "null" at the end.
		assertTrue(logs("Game Activity").contains("GA event UI/ButtonClick/mBtnMoreGames/null"));
		assertEquals("market://search?q=pub:Example Studio", nextStarted().getDataString());
		tap(sprite("rateUsButton"));
		assertTrue(logs("Game Activity").contains("GA event UI/ButtonClick/RateUs/null"));
		assertEquals("market://details?id=com.quararel.soupmaker", nextStarted().getDataString());
		assertTrue(scene() instanceof MainMenu);
	}

	@Test
	public void pickedFlavourIsKeptAndItsPacketShows() throws Exception {
		toMenu();
		tap(sprite("playButton"));
		tap(sprite("flavor_3"));
		assertEquals(Step1SelectFlavor.FLAVOR_TYPE.FLAVOR_3, resources.selectedFlavorType);
		assertTrue(scene() instanceof Step2Ingredients);
		// The test expects the packet sprite to use region 13 of the step 2 library once flavour 3
		// is picked.
		assertSame(resources.mStep2TexturePackTextureRegionLibrary.get(13), sprite("flavor").getTextureRegion());
	}

	@Test
	public void cookingDropsEachIngredientThenShowsSoupAndNext() throws Exception {
		toStep2();
		final Sprite fire = sprite("fire"), carrot = sprite("carrot");
		tap(sprite("ovenButton"));
		assertEquals(1f, fire.getAlpha(), 0);
		run(1.1);
		// The knob and 1.1 s bring the carrot to the middle of the 480-wide camera: its left edge
		// sits at 240 minus half its width.
		assertEquals(240 - carrot.getWidth() / 2, carrot.getX(), 0.01);
		final String[] items = { "carrot", "cabage1", "salt", "corn", "chilli", "mashroom", "blackPepper", "flavor" };
		final String[] inPan = { "carrotInPan", "cabageInPan", "saltInPan", "cornInPan", "chilliInPan", "mushroomInPan", "blackPepperInPan" };
		// Each tapped item is hidden within 0.6 s; for all but the last, 1.1 s more fades its pan
		// sprite fully in and centres the next item. The flavour packet has no pan sprite, hence
		// eight items against seven.
		for (int i = 0; i < items.length; i++) {
			final Sprite item = sprite(items[i]);
			tap(item);
			run(0.6);
			assertFalse(items[i], item.isVisible());
			if (i < inPan.length) {
				run(1.1);
				assertEquals(inPan[i], 1f, sprite(inPan[i]).getAlpha(), 0.001);
				final Sprite next = sprite(items[i + 1]);
				assertEquals(items[i + 1], 240 - next.getWidth() / 2, next.getX(), 0.01);
			}
		}
		final Sprite soup = sprite("soupInPan");
		// At 3.8 s after the last drop the soup is still fading in; 0.3 s later it is fully shown
		// and the fire is out.
		run(3.8);
		assertTrue(soup.getAlpha() < 1);
		run(0.3);
		assertEquals(1f, soup.getAlpha(), 0);
		assertFalse(fire.isVisible());
		// A second turn of the knob brings back no used ingredient.
		tap(sprite("ovenButton"));
		run(1.1);
		tap(carrot);
		run(1.3);
		// carrotInPan stays fully transparent, so tapping the spent carrot adds nothing.
		assertEquals(0f, sprite("carrotInPan").getAlpha(), 0);
		tap(sprite("next"));
		assertTrue(scene() instanceof Step3ToppingAndEatting);
	}

	@Test
	public void servingSlidesBowlAndSpoonInAndDropsTheButtons() throws Exception {
		toStep3();
		// Bowl 1 and then spoon 1, by their places in the two-column grids.
		tap(480 * 0.337f, 800 * 0.35f - 10);
		final Sprite bowl = sprite("bowl");
		// Right after bowl 1 is picked, the bowl waits just off the left edge, at minus its own
		// width.
		assertEquals(-bowl.getWidth(), bowl.getX(), 0);
		tap(480 * 0.377f, 800 * 0.35f - 10);
		assertTrue(logs("Sound").contains("play sfx/wow.wav"));
		assertTrue(logs("Chartboost").contains("showInterstitial GameLoopEnd"));
		// 2.6 s lets both slide in: the bowl centred at 240 and the spoon centred at 288, 48 to
		// the right of it.
		run(2.6);
		final Sprite spoon = sprite("spoon");
		assertEquals(240 - bowl.getWidth() / 2, bowl.getX(), 0.01);
		assertEquals(288 - spoon.getWidth() / 2, spoon.getX(), 0.01);
		assertTrue(MobileCore.isStickeeShowing());
		// Button heights are fractions of 800: 0.16 gives 128, and 0.03 gives 24.
		assertEquals(800 * 0.16f, sprite("btnEat").getY(), 0.01);
		assertEquals(800 * 0.03f, sprite("btnMainMenu").getY(), 0.01);
		assertEquals(800 * 0.03f, sprite("btnMakeMore").getY(), 0.01);
	}

	@Test
	public void eachSipShrinksTheSoupUntilItIsGone() throws Exception {
		toServed();
		final Sprite soup = sprite("soup");
		tap(soup);
		// Before btnEat a tap leaves the soup at full scale; after it each sip takes 0.1 off.
		assertEquals(1f, soup.getScaleX(), 0);
		tap(sprite("btnEat"));
		tap(soup);
		assertEquals(0.9f, soup.getScaleX(), 0.001);
		// Of these eleven taps, nine bring the scale from 0.9 to 0 and two find nothing left, so
		// drink plays 10 times in all.
		for (int i = 0; i < 11; i++) {
			tap(soup);
		}
		assertEquals(0f, soup.getScaleX(), 0.001);
		assertEquals(0f, soup.getScaleY(), 0.001);
		assertEquals(10, logs("Sound").stream().filter("play sfx/drink.wav"::equals).count());
	}

	@Test
	public void mainMenuFromTheLastStepBringsBackMenuMusicAndClearsTheRound() throws Exception {
		toServed();
		tap(sprite("btnMainMenu"));
		assertFalse(resources.gamePlayBgMusic.isPlaying());
		assertTrue(resources.mainMenuMusic);
		assertEquals(Step1SelectFlavor.FLAVOR_TYPE.FLAVOR_1, resources.selectedFlavorType);
		assertTrue(scene() instanceof MainMenu);
		assertTrue(resources.mainMenuBgMusic.isPlaying());
		assertTrue(logs("Chartboost").contains("showInterstitial MainMenu"));
	}

	@Test
	public void makeMoreStartsAnotherRoundAndFlavoursFallBackToAirpush() throws Exception {
		toServed();
		// Reaching the served state has already shown the Static interstitial.
		assertTrue(logs("Chartboost").contains("showInterstitial Static"));
		final int airpushAds = logs("Airpush").size();
		tap(sprite("btnMakeMore"));
		assertEquals(Step1SelectFlavor.FLAVOR_TYPE.FLAVOR_1, resources.selectedFlavorType);
		assertTrue(resources.showCB);
		assertTrue(scene() instanceof Step1SelectFlavor);
		// A shown interstitial leaves the cache, so Static is gone, and the test expects the new
		// round to turn to Airpush instead, adding one log line.
		assertFalse(Chartboost.hasInterstitial("Static"));
		assertEquals(airpushAds + 1, logs("Airpush").size());
		assertTrue(resources.gamePlayBgMusic.isPlaying());
	}

	@Test
	public void unloadingEachStepReleasesItsPackAndPausesPouring() throws Exception {
		// The splash unloads its pack before the menu loads the same pack again.
		final TexturePack splashPack = resources.mSplashTexturePack;
		// The old pack object has been unloaded while the menu's new one is loaded, because the
		// splash is unloaded before the menu loads.
		toMenu();
		assertFalse(splashPack.getTexture().isLoadedToHardware());
		assertTrue(resources.mSplashTexturePack.getTexture().isLoadedToHardware());
		tap(sprite("playButton"));
		// Pouring is started by hand before each step change to see which unloads pause it: step
		// 1's and step 3's do, step 2's does not.
		resources.pouring.play();
		tap(sprite("flavor_1"));
		assertFalse(resources.mStep1TexturePack.getTexture().isLoadedToHardware());
		assertFalse(resources.pouring.isPlaying());
		assertTrue(resources.mStep2TexturePack.getTexture().isLoadedToHardware());
		resources.pouring.play();
		cook();
		assertFalse(resources.mStep2TexturePack.getTexture().isLoadedToHardware());
		assertTrue(resources.pouring.isPlaying());
		serve();
		tap(sprite("btnMainMenu"));
		assertFalse(resources.mStep3TexturePack.getTexture().isLoadedToHardware());
		assertFalse(resources.pouring.isPlaying());
	}

	@Test
	public void utilityMapsTheDesignOntoTheCameraAndLoopsItsModifiers() {
		toMenu();
		final Utility utility = Utility.getInstance();
		// With a 240 x 1200 camera the ratios are 0.5 and 1.5: 410 maps to 205, 20 to 30, and
		// region 3 (200 x 100) stretches to 100 x 150. setSize uses the smaller ratio, 0.5 times
		// 0.8, giving 80 x 40. The finally block puts back 480 x 800 so later taps still land.
		resources.cameraWidth = 240;
		resources.cameraHeight = 1200;
		try {
			assertEquals(205, utility.getX(410, 240), 0);
			assertEquals(30, utility.getY(20, 1200), 0);
			final Sprite stretched = new Sprite(0, 0, resources.mSplashTexturePackTextureRegionLibrary.get(3), null);
			utility.setHeightAndWidth(stretched);
			assertEquals(100, stretched.getWidth(), 0);
			assertEquals(150, stretched.getHeight(), 0);
			final Sprite sized = new Sprite(0, 0, resources.mSplashTexturePackTextureRegionLibrary.get(3), null);
			utility.setSize(sized, 0.8f);
			assertEquals(80, sized.getWidth(), 0.001);
			assertEquals(40, sized.getHeight(), 0.001);
		} finally {
			resources.cameraWidth = 480;
			resources.cameraHeight = 800;
		}
		final Sprite sprite = new Sprite(50, 0, resources.mSplashTexturePackTextureRegionLibrary.get(3), null);
		sprite.registerEntityModifier(utility.zoomInOutModifier(0.5f));
		sprite.registerEntityModifier(utility.shakeModifier(sprite));
		// 200 steps of 0.037 s, 7.4 s in all, cover many loops, and scale must stay within 1 to
		// 1.1 and x within 50 to 53 throughout.
		for (int i = 0; i < 200; i++) {
			sprite.onUpdate(0.037f);
			assertTrue(sprite.getScaleX() >= 1 && sprite.getScaleX() <= 1.1f);
			assertTrue(sprite.getX() >= 50 && sprite.getX() <= 53);
		}
	}

	private void toMenu() {
		// Just past the splash's switch to the menu.
		run(5.1);
	}

	private void toStep2() throws Exception {
		toMenu();
		tap(sprite("playButton"));
		tap(sprite("flavor_1"));
	}

	private void toStep3() throws Exception {
		toStep2();
		cook();
	}

	private void toServed() throws Exception {
		toStep3();
		serve();
	}

	private void cook() throws Exception {
		tap(sprite("ovenButton"));
		run(1.1);
		// 1.7 s per item covers the 0.6 s hide and the 1.1 s for the next item; the 4 s after lets
		// the soup finish before next is tapped.
		for (final String item : new String[] { "carrot", "cabage1", "salt", "corn", "chilli", "mashroom", "blackPepper", "flavor" }) {
			tap(sprite(item));
			run(1.7);
		}
		run(4);
		tap(sprite("next"));
	}

	private void serve() {
		tap(480 * 0.337f, 800 * 0.35f - 10);
		tap(480 * 0.377f, 800 * 0.35f - 10);
		run(2.6);
	}

	private Scene scene() {
		return resources.engine.getScene();
	}

	private Sprite sprite(final String pName) throws Exception {
		// getDeclaredField looks only in the scene's own class, so a sprite field declared in a
		// superclass throws NoSuchFieldException.
		final Field field = scene().getClass().getDeclaredField(pName);
		field.setAccessible(true);
		return (Sprite) field.get(scene());
	}

	private void run(final double pSeconds) {
		// Idling the main looper moves SystemClock forward and runs every engine tick due in that
		// time, rounded to whole milliseconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
	}

	private void tap(final Sprite pSprite) {
		// Aims at the sprite's centre in scene coordinates, wherever its parent puts it.
		tap(pSprite.getSceneX() + pSprite.getWidth() / 2, pSprite.getSceneY() + pSprite.getHeight() / 2);
	}

	/** Taps a camera point, turned into the pixels of the game's view in the window. */
	private void tap(final float pX, final float pY) {
		final View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		final int[] origin = new int[2];
		view.getLocationInWindow(origin);
		// Scales the camera point to view pixels, the reverse of Engine.onTouch, and adds the
		// view's origin because dispatchTouchEvent takes window coordinates; for example, x 240 on
		// a 960-pixel view at origin 0 becomes 480.
		final float x = origin[0] + pX * view.getWidth() / 480, y = origin[1] + pY * view.getHeight() / 800;
		for (final int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			final long now = SystemClock.uptimeMillis();
			activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		}
		// 20 ms, about one tick, lets changes started by the tap take effect before the checks.
		run(0.02);
	}

	private Intent nextStarted() {
		// Takes the next started intent off the queue, so each call checks one launch, in order.
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent;
	}

	private static List<String> logs(final String pTag) {
		// Keeps only the message text of each line logged under the tag.
		return ShadowLog.getLogsForTag(pTag).stream().map(item -> item.msg).collect(Collectors.toList());
	}
}
