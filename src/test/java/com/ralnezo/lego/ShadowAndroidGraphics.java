package com.ralnezo.lego;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: AndroidGraphics asks the device's EGL for GL ES 2.0, which Robolectric has not.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() {
		// Reports GL ES 2.0 as present, so the game view is made as the GLSurfaceView20 that
		// MainActivityTest checks.
		return true;
	}
}
