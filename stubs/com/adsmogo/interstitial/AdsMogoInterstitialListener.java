/* Stand-in for AdsMogo's interstitial listener (outside code): the calls the app's listener takes. */
package com.adsmogo.interstitial;

import android.view.View;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;

/**
 * Interstitial callbacks; this stub's AdsMogoInterstitial calls only onInterstitialReadyed and
 * onInterstitialCloseAd.
 */
public interface AdsMogoInterstitialListener {
    int onInterstitialSucceed(String platform);

    void onInterstitialStartReady(String platform);

    void onInterstitialRealClickAd(String platform);

    void onInterstitialReadyed(String platform);

    View onInterstitialGetView();

    int onInterstitialFailed();

    void onInterstitialClickAd(String platform);

    boolean onInterstitialClickCloseButtonAd();

    void onInterstitialCloseAd(boolean closedByUser);

    Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum platform);
}
