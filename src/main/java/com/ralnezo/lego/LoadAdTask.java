/*
 * Loads a fresh interstitial request, but only when no loaded ad is waiting, so one that is ready
 * is not replaced.
 */
package com.ralnezo.lego;

import com.google.android.gms.ads.AdRequest;

final class LoadAdTask implements Runnable {
	final MainActivity activity;

	LoadAdTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (!this.activity.interstitialAd.isLoaded()) {
			this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
		}
	}
}
