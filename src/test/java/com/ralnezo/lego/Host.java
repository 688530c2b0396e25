package com.ralnezo.lego;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts MainActivity as Android would: create, start, resume, and its window shown. libgdx's native library is built
 * for Android's runtime, which no JVM loads, so its loading is turned off first.
 */
public final class Host {

	public static ActivityController<MainActivity> start() {
		GdxNativesLoader.disableNativesLoading = true;
		return Robolectric.buildActivity(MainActivity.class).create().start().resume().visible();
	}
}
