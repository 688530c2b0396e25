/*
 * A click dismisses the CornerCloseAd's dialog, which must be set before any click.
 */
package com.talrelor.ad.webview;

import android.view.View;

final class CornerCloseClickListener implements View.OnClickListener {
	final CornerCloseAd ad;

	CornerCloseClickListener(CornerCloseAd ad) {
		this.ad = ad;
	}

	@Override
	public void onClick(View v) {
		ad.dialog.dismiss();
	}
}
