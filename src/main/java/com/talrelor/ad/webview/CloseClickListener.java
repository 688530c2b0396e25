package com.talrelor.ad.webview;

import android.view.View;

/**
 * 关闭按钮事件: closes the activity that shows the toolbar view.
 */
final class CloseClickListener implements View.OnClickListener {
	final ToolbarAdView adView;

	CloseClickListener(ToolbarAdView adView) {
		this.adView = adView;
	}

	@Override
	public void onClick(View v) {
		// Finishes the activity itself rather than only hiding this view.
		adView.activity.finish();
	}
}
