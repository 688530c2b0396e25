package com.game.app;

import com.game.callback.Callback;

/**
 * Set on GameApp through setPlatform. GameApp forwards sound, ads, events and save data to it.
 */
public interface Platform {

	void setSoundEnabled(boolean isEnabled);

	void showBanner();

	void hideBanner();

	void showInterstitial();
	
	void logEvent(final String id);

	void showCallback(final Callback callback);

	String readSaveData(final byte[] data, final String key);

	String writeSaveData(final byte[] data, final String key);
}
