/* Stand-in for Google Mobile Ads' AdListener (outside code): the events the app's listener takes. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
