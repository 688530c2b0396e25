/*
 * Toolbar back button: moves the web view one page back, and does nothing without back history.
 */
package com.talrelor.ad.webview;

import android.view.View;

/**
 * 返回按钮点击事件
 */
final class BackClickListener implements View.OnClickListener {

	final ToolbarAdView adView;

	BackClickListener(ToolbarAdView adView) {
		this.adView = adView;
	}

	@Override
	public void onClick(View v) {
		if (adView.webView.canGoBack()) {
			adView.webView.goBack();
		}

	}

}
