/*
 * A click dismisses the CenteredAd's dialog, which must be set before any click.
 */
package com.talrelor.ad.webview;

import android.view.View;

final class CenteredCloseClickListener implements View.OnClickListener {
	final CenteredAd ad;

	CenteredCloseClickListener(CenteredAd ad) {
		this.ad = ad;
	}

	@Override
	public void onClick(View v) {
		ad.dialog.dismiss();
	}
}
