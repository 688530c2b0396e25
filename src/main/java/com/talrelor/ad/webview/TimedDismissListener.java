package com.talrelor.ad.webview;

import android.content.DialogInterface;

/**
 * A closed dialog needs no timer; the listener hears of the close.
 */
final class TimedDismissListener implements DialogInterface.OnDismissListener {
	final TimedCloseAd ad;

	TimedDismissListener(TimedCloseAd ad) {
		this.ad = ad;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Cancelled on every close, however it happened, so no pending timer is left behind.
		ad.cancelTimer();
		if (ad.listener != null) {
			ad.listener.onDismissed();
		}
	}
}
