package com.ralnezo.lego;

import com.google.android.gms.ads.AdListener;

final class InterstitialListener extends AdListener {
	final MainActivity activity;

	InterstitialListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded() {
	}

	@Override
	public final void onAdClosed() {
		if (this.activity.adListener != null) {
			this.activity.adListener.run();
		}
		this.activity.loadInterstitial();
	}

	@Override
	public final void onAdFailedToLoad(int i) {
		super.onAdFailedToLoad(i);
		if (this.activity.adListener != null) {
			this.activity.adListener.run();
		}
	}
}
