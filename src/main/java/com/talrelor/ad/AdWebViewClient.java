package com.talrelor.ad;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrelor.ad.util.DebugLogger;
import com.talrelor.ad.webview.AdBaseView;

/**
 * Web pages open in the ad's own view; other links (market:, tel:, sms:) go to the app that
 * handles them. A loaded page turns shake detection on.
 */
public final class AdWebViewClient extends WebViewClient {
	private final Activity activity;
	private final AdBaseView adView;

	public AdWebViewClient(Activity activity, AdBaseView adView) {
		this.activity = activity;
		this.adView = adView;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning false lets the WebView load http and https pages itself.
		if (url.startsWith("http://") || url.startsWith("https://")) {
			return false;
		}
		// Any failure, such as no app for the scheme, is only logged. True is still returned, so
		// the WebView never tries the link.
		try {
			this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
			DebugLogger.log("无法打开链接: " + url);
		}
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Runs after every finished page, so shake detection is switched on again after each load.
		this.adView.setShakeState(true);
	}
}
