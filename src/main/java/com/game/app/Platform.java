package com.game.app;

import com.game.callback.Callback;

/**
 * Set on GameApp through setPlatform. GameApp forwards ads, rating, sharing, screens and save data to it.
 */
public interface Platform {

	void setAdVisible(boolean show);

	void rateApp();

	void shareHighScore();

	void showExitToast();
	
	void trackScreen(final String screenName);

	void setAdListener(final Callback listener);

	String encrypt(final byte[] keyData, final String text);

	String decrypt(final byte[] keyData, final String text);
}
