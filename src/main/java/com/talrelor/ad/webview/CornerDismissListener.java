/*
 * When the dialog is dismissed, tells the CornerCloseAd's listener through onDismissed, if one is
 * set then.
 */
package com.talrelor.ad.webview;

import android.content.DialogInterface;

final class CornerDismissListener implements DialogInterface.OnDismissListener {
	final CornerCloseAd ad;

	CornerDismissListener(CornerCloseAd ad) {
		this.ad = ad;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (ad.listener != null) {
			ad.listener.onDismissed();
		}
	}
}
