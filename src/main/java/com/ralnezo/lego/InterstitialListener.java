/*
 * Interstitial callbacks that settle the game's pending ad callback. Once the ad closes or fails
 * to load, the callback runs once and is cleared. After a close, the next interstitial starts
 * loading.
 */
package com.ralnezo.lego;

import com.google.android.gms.ads.AdListener;

final class InterstitialListener extends AdListener {
	final MainActivity activity;

	InterstitialListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded() {
		// A callback still waiting asked for the ad before it had loaded.
		if (this.activity.adListener != null) {
			this.activity.interstitialAd.show();
		}
	}

	@Override
	public final void onAdClosed() {
		// Runs the waiting callback, then clears it so a later close or failure cannot run it a
		// second time.
		if (this.activity.adListener != null) {
			this.activity.adListener.run();
			this.activity.adListener = null;
		}
		// Starts loading the next ad so a later request can show one at once.
		this.activity.loadInterstitial();
	}

	@Override
	public final void onAdFailedToLoad(int i) {
		super.onAdFailedToLoad(i);
		// On failure the callback still runs, so the game is not left waiting for an ad that will
		// not come. No reload is started here.
		if (this.activity.adListener != null) {
			this.activity.adListener.run();
			this.activity.adListener = null;
		}
	}
}
