/*
 * Builds an AndEngine scene in which ingredient sprites are tapped one at a time and dropped into
 * a pan. onLoadScene loads this step's textures, then creates, sizes, positions and attaches every
 * sprite, leaving the ingredients off-screen to the left and the in-pan sprites transparent.
 * Tapping the oven button lights the fire and slides the carrot to the center. Each ingredient's
 * tap handler then calls addToPan, which drops that ingredient, fades in its in-pan sprite and
 * slides in the next ingredient, which becomes touchable only once it arrives. After the flavor
 * sprite, the in-pan sprites fade out, the soup fades in and the next button is attached; the next
 * button opens the following step's scene.
 */
package com.quararel.soupmaker;

import com.quararel.soupmaker.arch.ManagedScene;
import com.quararel.soupmaker.arch.ResourceManager;
import com.quararel.soupmaker.arch.SceneManager;
import com.quararel.soupmaker.utility.Utility;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;

/**
 * One scene whose sprite chain is wired in onLoadScene, so that method must run before any touch
 * handler or addToPan can act.
 */
public class Step2Ingredients extends ManagedScene {

    // =======================================================================
    // Static Variables
    // =======================================================================
    private static final Step2Ingredients INSTANCE = new Step2Ingredients();

    /**
     * Returns the instance created when the class loads; the constructor is also public, so other
     * instances can exist.
     */
    public static Step2Ingredients getInstance() {
        return INSTANCE;
    }

    // =======================================================================
    // Variables
    // =======================================================================
    private Sprite bgSprite;
    /**
     * Ingredient sprites that start off-screen and are slid in one after another; each one's tap
     * handler names the next sprite in the chain.
     */
    private Sprite carrot;
    private Sprite cabage1;
    private Sprite salt;
    private Sprite cabage2;
    private Sprite corn;
    private Sprite mashroom;
    private Sprite chilli;
    private Sprite shimlaMirch;
    private Sprite blackPepper;
    private Sprite flavor;
    private Sprite fire;
    private Sprite ovenButton;
    private Sprite waterInPan;

    /**
     * Sprites drawn inside the pan, kept transparent until their ingredient is dropped, then faded
     * in by addToPan.
     */
    private Sprite carrotInPan;
    private Sprite cabageInPan;
    private Sprite saltInPan;
    private Sprite cornInPan;
    private Sprite chilliInPan;
    private Sprite mushroomInPan;
    private Sprite blackPepperInPan;

    /**
     * soupInPan replaces the in-pan sprites at the end; next is attached only after the soup has
     * finished fading in.
     */
    private Sprite soupInPan;
    private Sprite next;

    RectangleParticleEmitter particleEmitter;
    public SpriteParticleSystem particleSystem;

    // =======================================================================
    // Methods
    // =======================================================================

    public Step2Ingredients() {
        // With binding on, a touch that goes down on an area keeps reaching that area for its move
        // and up events. Every handler here acts on ACTION_UP, so the release reaches the sprite
        // that was pressed even if the finger has moved off it.
        setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    /**
     * Returns no scene, so this step supplies no loading screen of its own.
     */
    public Scene onLoadingScreenLoadAndShown() {
        return null;
    }

    public void onLoadingScreenUnloadAndHidden() {

    }

    /**
     * Everything here reads from mStep2TexturePackTextureRegionLibrary, so loadScene_Step2 must
     * run before any sprite is built.
     */
    @Override
    public void onLoadScene() {
        // Statistics : Select Ingredients screen view
        ResourceManager.getInstance().activity.generateGAScreenView("SelectIngredients");
        ResourceManager.getInstance().loadScene_Step2();

        bgSprite = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(0),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        // Sliding in the carrot is the first move in the chain, started by the oven button handler
        // rather than by addToPan.
        carrot = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(5),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {

            @Override
            public void onAttached() {
                // Starts the zoom pulse as soon as the sprite is attached. No touch area is
                // registered here, so the sprite ignores taps until a slide-in finishes and
                // registers it.
                registerEntityModifier(Utility.getInstance().zoomInOutModifier(.5f));
                super.onAttached();
            }

            @Override
            public void onDetached() {
                // unregisterTouchArea resolves to the enclosing scene's method, so detaching the
                // sprite removes it from the scene's touch areas.
                unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {

                // Only the release does anything; down and move events are still consumed by the
                // return value below.
                if (pSceneTouchEvent.isActionUp()) {
                    ResourceManager.getInstance().positive.play();
                    // Carrot hands off to cabage1, and carrotInPan fades in.
                    addToPan(this, cabage1, carrotInPan);
                }

                // Returning true marks the event as handled for every action, not only for the
                // release.
                return true;
            }
        };

        // Second in the chain: cabage1 hands off to salt, and cabageInPan fades in.
        cabage1 = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(2),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            @Override
            public void onAttached() {
                registerEntityModifier(Utility.getInstance().zoomInOutModifier(.5f));
                super.onAttached();
            }

            @Override
            public void onDetached() {
                unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.isActionUp()) {
                    ResourceManager.getInstance().positive.play();
                    addToPan(this, salt, cabageInPan);
                }

                return true;
            }
        };

        // Has the same tap effect as cabage1: salt comes next and cabageInPan fades in.
        cabage2 = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(3),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            @Override
            public void onAttached() {
                registerEntityModifier(Utility.getInstance().zoomInOutModifier(.5f));
                super.onAttached();
            }

            @Override
            public void onDetached() {
                unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.isActionUp()) {
                    ResourceManager.getInstance().positive.play();
                    addToPan(this, salt, cabageInPan);
                }

                return true;
            }
        };

        // corn hands off to chilli, and cornInPan fades in.
        corn = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(8),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            @Override
            public void onAttached() {
                registerEntityModifier(Utility.getInstance().zoomInOutModifier(.5f));
                super.onAttached();
            }

            @Override
            public void onDetached() {
                unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.isActionUp()) {
                    ResourceManager.getInstance().positive.play();
                    addToPan(this, chilli, cornInPan);
                }

                return true;
            }
        };

        // chilli hands off to mashroom, and chilliInPan fades in.
        chilli = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(7),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            @Override
            public void onAttached() {
                registerEntityModifier(Utility.getInstance().zoomInOutModifier(.5f));
                super.onAttached();
            }

            @Override
            public void onDetached() {
                unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.isActionUp()) {
                    ResourceManager.getInstance().positive.play();
                    addToPan(this, mashroom, chilliInPan);
                }

                return true;
            }
        };

        // Has the same tap effect as cabage1: salt comes next and cabageInPan fades in.
        shimlaMirch = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(24),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            @Override
            public void onAttached() {
                registerEntityModifier(Utility.getInstance().zoomInOutModifier(.5f));
                super.onAttached();
            }

            @Override
            public void onDetached() {
                unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.isActionUp()) {
                    ResourceManager.getInstance().positive.play();
                    addToPan(this, salt, cabageInPan);
                }

                return true;
            }
        };

        // mashroom hands off to blackPepper, and mushroomInPan fades in.
        mashroom = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(18),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            @Override
            public void onAttached() {
                registerEntityModifier(Utility.getInstance().zoomInOutModifier(.5f));
                super.onAttached();
            }

            @Override
            public void onDetached() {
                unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.isActionUp()) {
                    ResourceManager.getInstance().positive.play();
                    addToPan(this, blackPepper, mushroomInPan);
                }

                return true;
            }
        };

        // salt hands off to corn, and saltInPan fades in.
        salt = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(22),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            @Override
            public void onAttached() {
                registerEntityModifier(Utility.getInstance().zoomInOutModifier(.5f));
                super.onAttached();
            }

            @Override
            public void onDetached() {
                unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.isActionUp()) {
                    ResourceManager.getInstance().positive.play();
                    addToPan(this, corn, saltInPan);
                }

                return true;
            }
        };

        // blackPepper hands off to the flavor sprite, and blackPepperInPan fades in.
        blackPepper = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(20),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            @Override
            public void onAttached() {
                registerEntityModifier(Utility.getInstance().zoomInOutModifier(.5f));
                super.onAttached();
            }

            @Override
            public void onDetached() {
                unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.isActionUp()) {
                    ResourceManager.getInstance().positive.play();
                    addToPan(this, flavor, blackPepperInPan);
                }

                return true;
            }
        };

        // Flavor texture from the spritesheet (11 - 16) for the selected flavor
        int id = 0;
        // If the selected type matches none of the six cases, id stays 0, which is the same region
        // the background uses.
        switch (ResourceManager.getInstance().selectedFlavorType) {
            case FLAVOR_1:
                id = 11;
                break;
            case FLAVOR_2:
                id = 12;
                break;
            case FLAVOR_3:
                id = 13;
                break;
            case FLAVOR_4:
                id = 14;
                break;
            case FLAVOR_5:
                id = 15;
                break;
            case FLAVOR_6:
                id = 16;
                break;
        }

        // Last ingredient in the chain; it is built after the switch because its texture region
        // depends on the chosen flavor.
        flavor = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(id),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            @Override
            public void onAttached() {
                registerEntityModifier(Utility.getInstance().zoomInOutModifier(.5f));
                super.onAttached();
            }

            @Override
            public void onDetached() {
                unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.isActionUp()) {
                    ResourceManager.getInstance().positive.play();
                    // Passing two nulls sends addToPan down its final branch: no in-pan sprite
                    // fades in, no ingredient slides in, and the soup sequence starts instead.
                    addToPan(this, null, null);
                }

                return true;
            }
        };

        // Starts the whole chain. Unlike the ingredient sprites, it registers its own touch area
        // when attached, so it is tappable at once.
        ovenButton = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(1),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            @Override
            public void onAttached() {
                registerTouchArea(this);
                registerEntityModifier(Utility.getInstance().zoomInOutModifier(0.5f));
                super.onAttached();
            }

            @Override
            public void onDetached() {
                unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.isActionUp()) {
                    ResourceManager.getInstance().buttonSound.play();
                    // Clearing the zoom pulse before adding the rotation keeps the two modifiers
                    // from running together on the button.
                    clearEntityModifiers();
                    // Dropping the touch area right away means a second tap cannot start the
                    // carrot slide again.
                    unregisterTouchArea(this);
                    // Turns the button 45 degrees over one second about its middle; the final
                    // branch of addToPan turns it back.
                    ovenButton.registerEntityModifier(new RotationAtModifier(1, 0, 45, getWidth() / 2, getHeight() / 2));

                    // The fire has been shaking at zero alpha since load, so setting alpha here
                    // makes it appear already moving.
                    fire.setAlpha(1.0f);
                    // Slides the carrot from its off-screen x to the horizontal center. For
                    // example, with a camera width of 800 and a carrot width of 120, it moves from
                    // -120 to 400 - 60 = 340 in one second.
                    carrot.registerEntityModifier(new MoveXModifier(1.0f, carrot.getX(), ResourceManager.getInstance().cameraWidth * 0.5f - carrot.getWidth() / 2,
                            new IEntityModifier.IEntityModifierListener() {

                                @Override
                                public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

                                }

                                @Override
                                public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
                                    // The carrot only becomes tappable once it has reached the
                                    // center, so a tap while it is still moving cannot drop it
                                    // early.
                                    registerTouchArea(carrot);
                                }

                            }));
                }

                return true;
            }
        };

        // These sprites have no touch handling; only their alpha or visibility changes during the
        // scene.
        fire = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(10),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        waterInPan = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(26),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        soupInPan = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(25),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        carrotInPan = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(6),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        cabageInPan = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(4),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        saltInPan = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(23),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        cornInPan = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(9),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        chilliInPan = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(7),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        mushroomInPan = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(19),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        blackPepperInPan = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(21),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());

        // Not attached during load, so its onAttached, which registers the touch area, first runs
        // when the soup has finished fading in.
        next = new Sprite(0, 0, ResourceManager.getInstance().mStep2TexturePackTextureRegionLibrary.get(17),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            @Override
            public void onAttached() {
                registerTouchArea(this);
                // Pins the scale center to the middle so the zoom pulse grows and shrinks about
                // the button's center.
                setScaleCenter(getWidth() / 2, getHeight() / 2);
                registerEntityModifier(Utility.getInstance().zoomInOutModifier(0.5f));
                super.onAttached();
            }

            @Override
            public void onDetached() {
                unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    ResourceManager.getInstance().buttonSound.play();
                    // Builds a fresh scene object for the next step on every release.
                    SceneManager.getInstance().showScene(new Step3ToppingAndEatting());
                }

                return true;
            }
        };

        // setting Size of all the Sprites
        Utility.getInstance().setSize(bgSprite, 1.0f);
        // The positions below use getWidth, so every size must be set first; otherwise the
        // centering and off-screen offsets would use the texture's raw size.
        Utility.getInstance().setSize(carrot, 1.0f);
        Utility.getInstance().setSize(cabage1, 1.0f);
        Utility.getInstance().setSize(salt, 1.0f);
        Utility.getInstance().setSize(cabage2, 1.0f);
        Utility.getInstance().setSize(corn, 1.0f);
        Utility.getInstance().setSize(chilli, 1.0f);
        Utility.getInstance().setSize(shimlaMirch, 1.0f);
        Utility.getInstance().setSize(mashroom, 1.0f);
        Utility.getInstance().setSize(blackPepper, 1.0f);
        Utility.getInstance().setSize(flavor, 1.0f);
        Utility.getInstance().setSize(waterInPan, 1.0f);
        Utility.getInstance().setSize(soupInPan, 1.0f);
        // In-pan sprites use their own factors so each fits inside the pan at the same 0.5 to 0.55
        // horizontal anchor used below.
        Utility.getInstance().setSize(carrotInPan, 0.6f);
        Utility.getInstance().setSize(cabageInPan, 1.0f);
        Utility.getInstance().setSize(saltInPan, 0.81f);
        Utility.getInstance().setSize(cornInPan, 1.0f);
        Utility.getInstance().setSize(chilliInPan, 0.71f);
        Utility.getInstance().setSize(mushroomInPan, 1.0f);
        Utility.getInstance().setSize(blackPepperInPan, 0.71f);
        Utility.getInstance().setSize(ovenButton, 1.2f);
        Utility.getInstance().setSize(fire, 1.0f);
        Utility.getInstance().setHeightAndWidth(next);

        // Setting the position of the Sprites and ingredients
        carrot.setPosition(-carrot.getWidth(), ResourceManager.getInstance().cameraHeight * 0.15f);
        // Each ingredient starts exactly one width to the left of x = 0, fully off-screen, at 15%
        // of the camera height; addToPan and the oven handler slide them in from there.
        cabage1.setPosition(-cabage1.getWidth(), ResourceManager.getInstance().cameraHeight * 0.15f);
        salt.setPosition(-salt.getWidth(), ResourceManager.getInstance().cameraHeight * 0.15f);
        cabage2.setPosition(-cabage2.getWidth(), ResourceManager.getInstance().cameraHeight * 0.15f);
        corn.setPosition(-corn.getWidth(), ResourceManager.getInstance().cameraHeight * 0.15f);
        mashroom.setPosition(-mashroom.getWidth(), ResourceManager.getInstance().cameraHeight * 0.15f);

        chilli.setPosition(-chilli.getWidth(), ResourceManager.getInstance().cameraHeight * 0.15f);
        shimlaMirch.setPosition(-shimlaMirch.getWidth(), ResourceManager.getInstance().cameraHeight * 0.15f);
        blackPepper.setPosition(-blackPepper.getWidth(), ResourceManager.getInstance().cameraHeight * 0.15f);

        flavor.setPosition(-flavor.getWidth(), ResourceManager.getInstance().cameraHeight * 0.15f);
        // Pan contents are centered on a fraction of the camera width by subtracting half their
        // own width. For example, with a camera width of 800 and a width of 300, 0.52 * 800 - 150
        // = 266.
        waterInPan.setPosition(ResourceManager.getInstance().cameraWidth * 0.52f - waterInPan.getWidth() / 2, ResourceManager.getInstance().cameraHeight * 0.54f);
        soupInPan.setPosition(ResourceManager.getInstance().cameraWidth * 0.518f - soupInPan.getWidth() / 2, ResourceManager.getInstance().cameraHeight * 0.534f);

        carrotInPan.setPosition(ResourceManager.getInstance().cameraWidth * 0.500f - carrotInPan.getWidth() / 2, ResourceManager.getInstance().cameraHeight * 0.530f);
        cabageInPan.setPosition(ResourceManager.getInstance().cameraWidth * 0.550f - cabageInPan.getWidth() / 2, ResourceManager.getInstance().cameraHeight * 0.520f);
        saltInPan.setPosition(ResourceManager.getInstance().cameraWidth * 0.550f - saltInPan.getWidth() / 2, ResourceManager.getInstance().cameraHeight * 0.550f);
        cornInPan.setPosition(ResourceManager.getInstance().cameraWidth * 0.500f - cornInPan.getWidth() / 2, ResourceManager.getInstance().cameraHeight * 0.530f);
        chilliInPan.setPosition(ResourceManager.getInstance().cameraWidth * 0.500f - chilliInPan.getWidth() / 2, ResourceManager.getInstance().cameraHeight * 0.530f);
        mushroomInPan.setPosition(ResourceManager.getInstance().cameraWidth * 0.500f - mushroomInPan.getWidth() / 2, ResourceManager.getInstance().cameraHeight * 0.520f);
        blackPepperInPan.setPosition(ResourceManager.getInstance().cameraWidth * 0.550f - blackPepperInPan.getWidth() / 2, ResourceManager.getInstance().cameraHeight * 0.550f);

        // Fire and oven button sit under the pan, at 68% and 77.5% of the camera height.
        fire.setPosition(ResourceManager.getInstance().cameraWidth * 0.51f - fire.getWidth() / 2, ResourceManager.getInstance().cameraHeight * 0.680f);
        ovenButton.setPosition(ResourceManager.getInstance().cameraWidth * 0.52f - ovenButton.getWidth() / 2, ResourceManager.getInstance().cameraHeight * 0.775f);

        // Positioned now even though it is attached later, so it appears in place when the soup
        // finishes.
        next.setPosition(ResourceManager.getInstance().cameraWidth * 0.78f, ResourceManager.getInstance().cameraHeight * 0.053f);

        // Attaching the Sprites to scene
        attachChild(bgSprite);
        // Children draw in attach order, later ones on top. The falling ingredients therefore pass
        // behind the pan contents, and the water, soup, oven button and fire are drawn over
        // everything before them.
        attachChild(carrot);
        attachChild(cabage1);
        attachChild(salt);
        attachChild(cabage2);
        attachChild(corn);
        attachChild(chilli);
        attachChild(shimlaMirch);
        attachChild(mashroom);
        attachChild(blackPepper);
        attachChild(flavor);
        attachChild(carrotInPan);
        attachChild(cabageInPan);
        attachChild(mushroomInPan);
        attachChild(saltInPan);
        attachChild(blackPepperInPan);
        attachChild(cornInPan);
        attachChild(chilliInPan);
        attachChild(waterInPan);
        attachChild(soupInPan);
        attachChild(ovenButton);
        attachChild(fire);
        // Setting alpha of Ingredients to 0.0f at Start
        carrotInPan.setAlpha(0.0f);
        // Alpha is set after attaching; the sprites are already in the scene but remain invisible
        // until addToPan fades them in.
        cabageInPan.setAlpha(0.0f);
        saltInPan.setAlpha(0.0f);
        cornInPan.setAlpha(0.0f);
        chilliInPan.setAlpha(0.0f);
        mushroomInPan.setAlpha(0.0f);
        blackPepperInPan.setAlpha(0.0f);
        soupInPan.setAlpha(0.0f);

        // The shake modifier runs from load, while the fire is still invisible.
        fire.setAlpha(0.0f);
        fire.registerEntityModifier(Utility.getInstance().shakeModifier(fire));

    }

    @Override
    public void onShowScene() {
    }

    @Override
    public void onHideScene() {
    }

    @Override
    public void onUnloadScene() {
        // Releases the textures loaded by loadScene_Step2 in onLoadScene.
        ResourceManager.getInstance().unloadScene_Step2();
    }

    // ======================================================================
    // Add To The Pan One by One and activate next Item

    /**
     * Drops an item into the pan and moves the next item in.
     *
     * @param pItemToAdd    the item dropped into the pan
     * @param pNextItem     the item to bring in next, or null when the last item was added
     * @param pItemToAppear the sprite faded in inside the pan, or null
     */
    private void addToPan(final Sprite pItemToAdd, final Sprite pNextItem, final Sprite pItemToAppear) {

        // Clearing first stops the zoom pulse, so it does not fight the fade and drop added below.
        pItemToAdd.clearEntityModifiers();
        // Removing the touch area stops repeated taps from restarting the drop while it runs.
        unregisterTouchArea(pItemToAdd);
        // Fading from 1.0 to 1.0 changes nothing and only acts as a 0.3-second delay. The
        // 0.2-second fade in its listener then ends at 0.5 seconds, in step with the 0.5-second
        // drop below.
        pItemToAdd.registerEntityModifier(new AlphaModifier(0.3f, 1.0f, 1.0f, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

            }

            @Override
            public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
                pItemToAdd.registerEntityModifier(new AlphaModifier(0.2f, 1.0f, 0.0f));
            }
        }));

        // Drops the sprite from its current y to 51% of the camera height. For example, with a
        // camera height of 480, it falls from 72 to 244.8.
        pItemToAdd.registerEntityModifier(new MoveYModifier(0.5f, pItemToAdd.getY(), ResourceManager.getInstance().cameraHeight * 0.510f,
                new IEntityModifier.IEntityModifierListener() {
                    @Override
                    public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

                    }

                    @Override
                    public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
                        // Hiding the sprite once it lands keeps it from lingering in the pan even
                        // if the fade has not quite reached zero.
                        pItemToAdd.setVisible(false);
                        if (pItemToAppear != null) {
                            // Fades the in-pan sprite in over 0.7 seconds, from 0.5 s to 1.2 s
                            // after the tap.
                            pItemToAppear.registerEntityModifier(new AlphaModifier(0.7f, 0.0f, 1.0f));
                        }

                        if (pNextItem != null) {
                            // Slides the next ingredient from its off-screen x to the center over
                            // one second. For example, with a camera width of 800 and a width of
                            // 100, it goes to 350.
                            pNextItem.registerEntityModifier(new MoveXModifier(1.0f, pNextItem.getX(), ResourceManager.getInstance().cameraWidth * 0.5f - pNextItem.getWidth()
                                    / 2, new IEntityModifier.IEntityModifierListener() {
                                @Override
                                public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

                                }

                                @Override
                                public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
                                    // The next ingredient becomes touchable only when its slide
                                    // ends, 1.5 seconds after the tap. This gating keeps the chain
                                    // strictly one item at a time.
                                    registerTouchArea(pNextItem);
                                }

                            }));
                        } else {
                            // Reached only when pNextItem is null. Every in-pan sprite fades out
                            // over 2 seconds, including any still at zero alpha, which simply
                            // remain invisible.
                            carrotInPan.registerEntityModifier(new AlphaModifier(2.0f, 1.0f, 0.0f));
                            cabageInPan.registerEntityModifier(new AlphaModifier(2.0f, 1.0f, 0.0f));
                            mushroomInPan.registerEntityModifier(new AlphaModifier(2.0f, 1.0f, 0.0f));
                            saltInPan.registerEntityModifier(new AlphaModifier(2.0f, 1.0f, 0.0f));
                            blackPepperInPan.registerEntityModifier(new AlphaModifier(2.0f, 1.0f, 0.0f));
                            cornInPan.registerEntityModifier(new AlphaModifier(2.0f, 1.0f, 0.0f));
                            chilliInPan.registerEntityModifier(new AlphaModifier(2.0f, 1.0f, 0.0f));
                            // The soup fades in over 4 seconds, outlasting the 2-second fades
                            // above, so the pan is never empty while the two overlap.
                            soupInPan.registerEntityModifier(new AlphaModifier(4.0f, 0.0f, 1.0f, new IEntityModifier.IEntityModifierListener() {
                                @Override
                                public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

                                }

                                @Override
                                public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
                                    // Attaching next triggers its onAttached, which registers its
                                    // touch area and starts its pulse, so the user can only move
                                    // on after the soup is shown.
                                    attachChild(next);
                                    // Turns the oven button back from 45 to 0 degrees, undoing the
                                    // turn made when it was tapped.
                                    ovenButton.registerEntityModifier(new RotationAtModifier(1, 45, 0, ovenButton.getWidth() / 2, ovenButton.getHeight() / 2));
                                    // Hiding the fire does not remove its shake modifier; the
                                    // modifier keeps running on the hidden sprite.
                                    fire.setVisible(false);
                                }
                            }));
                        }
                    }
                }));
    }

    // ======================================================================
    // Start Zoom In Out Modifier

    /**
     * Starts the zoom in / out modifier around the sprite's center.
     *
     * @param pSprite the sprite to animate
     */
    public void startModifierZoomInOut(final Sprite pSprite) {
        // Sets the scale center from the sprite's current size, so the pulse is centered only if
        // the size is final when this is called.
        pSprite.setScaleCenter(pSprite.getWidth() / 2, pSprite.getHeight() / 2);
        pSprite.registerEntityModifier(Utility.getInstance().zoomInOutModifier(0.5f));
    }

    // ======================================================================
    // Stop Zoom In Out Modifier

    /**
     * Stops all modifiers of the sprite.
     *
     * @param pSprite the sprite to stop
     */
    public void stopModifier(final Sprite pSprite) {
        // Clears every modifier on the sprite, not only the zoom pulse, so any running move or
        // fade stops as well.
        pSprite.clearEntityModifiers();
    }

}
