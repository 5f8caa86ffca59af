/*
 * Stand-in for AndEngine's Engine: holds the scene and the managers, ticks about 60 times a
 * second on the main looper with the seconds elapsed by SystemClock, and turns the view's touches
 * into camera coordinates for the scene. There is no GL and nothing is drawn.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	private static final long TICK_MILLISECONDS = 16;

	private final Camera mCamera;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private long mLastTickMilliseconds;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			if (mScene != null) {
				mScene.onUpdate((now - mLastTickMilliseconds) / 1000f);
			}
			mLastTickMilliseconds = now;
			mHandler.postDelayed(this, TICK_MILLISECONDS);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public Scene getScene() { return mScene; }
	public void setScene(final Scene pScene) { mScene = pScene; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public MusicManager getMusicManager() { return mMusicManager; }
	public SoundManager getSoundManager() { return mSoundManager; }

	public void start() {
		mHandler.removeCallbacks(mTick);
		mLastTickMilliseconds = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTick, TICK_MILLISECONDS);
	}

	public void stop() {
		mHandler.removeCallbacks(mTick);
	}

	/** Stretches the view's pixels onto the camera and hands the touch to the scene. */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		if (mScene != null) {
			final float x = pEvent.getX() * mCamera.getWidth() / pView.getWidth();
			final float y = pEvent.getY() * mCamera.getHeight() / pView.getHeight();
			mScene.onSceneTouchEvent(new TouchEvent(x, y, pEvent.getActionMasked()));
		}
		return true;
	}
}
