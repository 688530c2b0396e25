/*
 * Stand-in for AdsMogo's interstitial (outside code; no ad service is reached here). It answers
 * like the AdMob stand-in: a requested ad is ready on the main looper, and a shown ad closes at once.
 */
package com.adsmogo.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AdsMogoInterstitial {
    private static final String PLATFORM = "stand-in";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdsMogoInterstitialListener listener;
    private boolean ready;

    public AdsMogoInterstitial(Activity activity, String appKey, boolean manualRefresh) {
    }

    public void setAdsMogoInterstitialListener(AdsMogoInterstitialListener listener) {
        this.listener = listener;
    }

    public void requestAdsMogoInterstitial() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.onInterstitialReadyed(PLATFORM);
                }
            }
        });
    }

    /** Whether a ready ad may be shown now. */
    public boolean getInterstitialAdStart() {
        return ready;
    }

    public void showInterstitialAD() {
        if (!ready) {
            return;
        }
        ready = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialCloseAd(false);
                }
            }
        });
    }
}
