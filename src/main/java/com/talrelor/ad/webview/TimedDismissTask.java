package com.talrelor.ad.webview;

/**
 * Posted by showTimed to run five seconds later.
 */
final class TimedDismissTask implements Runnable {
	final TimedCloseAd ad;

	TimedDismissTask(TimedCloseAd ad) {
		this.ad = ad;
	}

	@Override
	public void run() {
		// Closes through the ad rather than through the dialog directly.
		ad.dismiss();
	}
}
