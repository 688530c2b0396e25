/*
 * Reports a finished page once per load. At 100 percent progress with pageLoaded still false, it
 * calls the listener's onPageFinished and sets the flag, which WebAdView.loadUrl clears before the
 * next load. Alerts keep the default handling.
 */
package com.talrelor.ad.webview;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressChromeClient extends WebChromeClient {
	final AdBaseView adView;

	public ProgressChromeClient(AdBaseView adView) {
		this.adView = adView;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100 && !adView.pageLoaded) {
			if (adView.listener != null) {
				adView.listener.onPageFinished();
			}
			adView.pageLoaded = true;
		}
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		return super.onJsAlert(view, url, message, result);
	}
}
