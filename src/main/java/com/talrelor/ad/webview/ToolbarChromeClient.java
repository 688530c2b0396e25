package com.talrelor.ad.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's progress on the toolbar view's bar, and hides the bar once the page has loaded.
 */
final class ToolbarChromeClient extends WebChromeClient {
	final ToolbarAdView adView;

	ToolbarChromeClient(ToolbarAdView adView) {
		this.adView = adView;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		adView.progressBar.setProgress(newProgress);
		// At 100 the bar becomes GONE and gives up its space. Any lower value, as on a new page,
		// shows it again.
		adView.progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
		super.onProgressChanged(view, newProgress);
	}
}
