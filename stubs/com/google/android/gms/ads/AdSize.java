/* Stand-in for Google Mobile Ads' AdSize (outside code): only the size MainActivity asks for. */
package com.google.android.gms.ads;

public final class AdSize {
    /** The screen's width, and a height picked for the screen. */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
