/*
 * Attaches a bottom banner and requests an interstitial from the AdsMogo library for an activity.
 */
package com.obvozo.apush;

import android.app.Activity;

public final class AdsLauncher {

	public static void openBanner(Activity act) {
		BLbanner bl = new BLbanner();
		bl.openBanner(act);
		
		InterstitialLoader itl = new InterstitialLoader();
		itl.initInterstitial(act);
	}
}
