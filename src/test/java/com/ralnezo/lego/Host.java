package com.ralnezo.lego;

import com.app.service.Services;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts MainActivity as Android would: create, start, resume, and its window shown. libgdx's
 * native library is built for Android's runtime, which no JVM loads, so its loading is turned off
 * first. The game's settings are released as GameApp.create does (its GL thread gets no surface
 * here), so each start reads the preferences of its own activity.
 */
public final class Host {

	public static ActivityController<MainActivity> start() {
		// This is set before the activity is built, because building it would load the natives.
		GdxNativesLoader.disableNativesLoading = true;
		// The settings are released before each start, so the second start in a test reads back
		// what the first one saved.
		Services.releaseInstance();
		return Robolectric.buildActivity(MainActivity.class).create().start().resume().visible();
	}
}
