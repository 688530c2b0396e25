/*
 * Creates an AdsMogo interstitial for an activity, requests an ad, then attaches a listener that
 * reacts to its callbacks. When the listener hears the ad is ready, it shows the ad only if
 * getInterstitialAdStart is true. The other callbacks only log or return fixed values.
 */
package com.obvozo.apush;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.interstitial.AdsMogoInterstitial;
import com.adsmogo.interstitial.AdsMogoInterstitialListener;

public final class InterstitialLoader {

	/**
	 * Package-level field read by the anonymous listener below. Calling initInterstitial again
	 * replaces it, and older listeners then act on the newest interstitial.
	 */
	AdsMogoInterstitial interstitial;

	public void initInterstitial(final Activity act) {
		if (act != null) {
			interstitial = new AdsMogoInterstitial(act,
					"YOUR_ADSMOGO_APP_KEY", true);
			if (interstitial != null) {
				interstitial.requestAdsMogoInterstitial();// 请求广告
				interstitial
						.setAdsMogoInterstitialListener(new AdsMogoInterstitialListener() {
							@Override
							public int onInterstitialSucceed(String s) {
								// Returns a fixed value to the library.
								return 70;
							}

							@Override
							public void onInterstitialStartReady(String s) {
								Log.v("AdsMogo",
										"=====onInterstitialStartReady=====:"
												+ s);

							}

							@Override
							public void onInterstitialRealClickAd(String s) {
								Log.v("AdsMogo",
										"=====onInterstitialRealClickAd=====:"
												+ s);

							}

							@Override
							public void onInterstitialReadyed(String s) {
								// Showing is gated on getInterstitialAdStart, so a ready ad stays
								// hidden until the library reports the start flag.
								if(interstitial.getInterstitialAdStart())
								{
									interstitial.showInterstitialAD();// 显示广告

								}

							}

							@Override
							public View onInterstitialGetView() {
								Log.v("AdsMogo",
										"=====onInterstitialGetView=====:");
								// No custom view is returned here.
								return null;
							}

							@Override
							public int onInterstitialFailed() {
								Log.v("AdsMogo", "=====onInterstitialFailed=====:");
								// Returns a fixed value to the library after logging the failure.
								return 1;
							}

							@Override
							public void onInterstitialClickAd(String s) {
								Log.v("AdsMogo", "=====onInterstitialClickAd=====:" + s);

							}

							@Override
							public boolean onInterstitialClickCloseButtonAd() {
								// Returns false for the close-button callback.
								return false;
							}

							@Override
							public void onInterstitialCloseAd(boolean b) {
								Log.v("AdsMogo", "=====onInterstitialCloseAd=====:");
							}

							@Override
							public Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum adsMogoCustomEventPlatformEnum) {
								// Returns null for every platform value, so no custom adapter
								// class is given.
								return null;
							}
						});
			}
		}
	}
}
