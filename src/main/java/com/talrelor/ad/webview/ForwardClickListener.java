/*
 * Toolbar forward button: moves the web view one page forward, and does nothing without forward
 * history.
 */
package com.talrelor.ad.webview;

import android.view.View;

/**
 * 前进按钮点击事件
 */
final class ForwardClickListener implements View.OnClickListener {
	final ToolbarAdView adView;

	ForwardClickListener(ToolbarAdView adView) {
		this.adView = adView;
	}

	@Override
	public void onClick(View v) {
		if (adView.webView.canGoForward()) {
			adView.webView.goForward();
		}
	}
}
