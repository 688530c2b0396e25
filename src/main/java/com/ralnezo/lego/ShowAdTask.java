/*
 * Shows the interstitial if one is loaded. Otherwise it starts a load, and InterstitialListener
 * shows the ad once loaded while a callback is pending.
 */
package com.ralnezo.lego;

import com.google.android.gms.ads.AdRequest;

final class ShowAdTask implements Runnable {
	final MainActivity activity;

	ShowAdTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.interstitialAd.isLoaded()) {
			activity.interstitialAd.show();
		} else {
			activity.interstitialAd.loadAd(new AdRequest.Builder().build());
		}
	}
}
