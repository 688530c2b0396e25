/*
 * Toggles loading and uses the progress bar's visibility as its state. A gone bar means idle, so
 * it shows the bar and reloads; otherwise it hides the bar and stops loading.
 */
package com.talrelor.ad.webview;

import android.view.View;

/**
 * 刷新按钮事件
 */
final class RefreshClickListener implements View.OnClickListener {
	final ToolbarAdView adView;

	RefreshClickListener(ToolbarAdView adView) {
		this.adView = adView;
	}

	@Override
	public void onClick(View v) {
		if (adView.progressBar.getVisibility() == View.GONE) {
			adView.progressBar.setVisibility(View.VISIBLE);
			adView.webView.reload();
		} else {
			adView.progressBar.setVisibility(View.GONE);
			adView.webView.stopLoading();
		}
	}
}
