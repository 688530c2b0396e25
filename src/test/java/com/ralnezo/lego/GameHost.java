package com.ralnezo.lego;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.app.screen.BaseScreen;
import com.app.screen.PlayScreen;
import com.app.service.Services;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The part of the game's host that a device plays: a GPU that draws nothing (with GdxNatives),
 * the game view's surface at 480 x 800, which creates the game, the render thread's frames on
 * Robolectric's clock, touches on the game view and the back key.
 */
public final class GameHost {
	/**
	 * Field order matters: the activity must exist before its graphics are read.
	 */
	public final ActivityController<MainActivity> controller = Host.start();
	public final MainActivity activity = controller.get();
	private final AndroidGraphics graphics = (AndroidGraphics) activity.getGraphics();
	private final GL10 gl10 = gpu(GL10.class);

	public GameHost() {
		// The fake GPU is installed before the surface change, because creating the game makes GL
		// calls.
		Gdx.gl = Gdx.gl20 = gpu(GL20.class);
		// This is the size that touch coordinates refer to.
		graphics.onSurfaceChanged(gl10, 480, 800);
	}

	/** The screen shown now. */
	public static BaseScreen screen() {
		return Services.getInstance().getGame();
	}

	/** One frame of the render thread, 16 ms after the last. */
	public void frame() {
		// Advances Robolectric's clock and runs due main-thread work first, so posted runnables
		// keep pace with frames.
		ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
		graphics.onDrawFrame(gl10);
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			frame();
		}
	}

	/** Frames until PlayScreen shows; the asset manager loads on its own threads meanwhile. */
	public PlayScreen play() throws InterruptedException {
		// Up to 2000 rounds of a 2 ms sleep and a frame. If PlayScreen never shows, the cast below
		// throws.
		for (int i = 0; i < 2000 && !(screen() instanceof PlayScreen); i++) {
			// A real sleep, because the loader threads run on the wall clock, not Robolectric's.
			Thread.sleep(2);
			frame();
		}
		return (PlayScreen) screen();
	}

	/** A finger down and up at a point of the 480 x 800 screen, seen on the next frame. */
	public void touch(float x, float y) {
		long time = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
			graphics.getView().dispatchTouchEvent(event);
			event.recycle();
		}
		// libGDX hands queued input to the processors during a frame, so the touch is seen only
		// now.
		frame();
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	/** The activity paused, as when the user leaves it, and resumed; pausing waits for a frame. */
	public void pauseAndResume() throws InterruptedException {
		// Pausing blocks until the render thread takes the pause, so frames must keep coming from
		// another thread meanwhile.
		Thread renderThread = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) {
				graphics.onDrawFrame(gl10);
			}
		});
		renderThread.start();
		controller.pause();
		// Stopped and joined before resuming, so no frame runs alongside resume.
		renderThread.interrupt();
		renderThread.join();
		controller.resume();
		frame();
	}

	/**
	 * GL calls do nothing, but shaders compile and link, and each created or generated object
	 * gets the name 1.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T gpu(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			String name = method.getName();
			// Shaders report compiled and programs linked, so shader setup sees success. Each
			// glGen call with a count and a buffer gets name 1.
			if ((name.equals("glGetShaderiv") && (Integer) args[1] == GL20.GL_COMPILE_STATUS)
					|| (name.equals("glGetProgramiv") && (Integer) args[1] == GL20.GL_LINK_STATUS)) {
				((IntBuffer) args[2]).put(0, 1);
			} else if (name.startsWith("glGen") && args.length == 2) {
				((IntBuffer) args[1]).put(0, 1);
			}
			Class<?> returned = method.getReturnType();
			// Every glCreate call returns 1 and other int queries return 0. Object and string
			// results are null.
			if (returned == int.class) return name.startsWith("glCreate") ? 1 : 0;
			if (returned == boolean.class) return false;
			if (returned == float.class) return 0f;
			if (returned == long.class) return 0L;
			return null;
		});
	}
}
