/*
 * When the dialog is dismissed, tells the CenteredAd's listener through onDismissed, if one is set
 * then.
 */
package com.talrelor.ad.webview;

import android.content.DialogInterface;

final class CenteredDismissListener implements DialogInterface.OnDismissListener {
	final CenteredAd ad;

	CenteredDismissListener(CenteredAd ad) {
		this.ad = ad;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (ad.listener != null) {
			ad.listener.onDismissed();
		}
	}
}
