/*
 * Ad view made of one full-size web view with JavaScript on and zoom controls off.
 * ProgressChromeClient reports finished loads to the listener, window visibility changes go to its
 * onShown and onHidden, and shake messages go to the single ShakeHandler.
 */
package com.talrelor.ad.webview;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.talrelor.ad.AdWebViewClient;
import com.talrelor.ad.listener.AdEventListener;

/**
 * 单纯的webView的广告
 */
public final class WebAdView extends AdBaseView {

	WebView webView;
	/**
	 * Built once per view on the constructing thread, so getHandler always returns this same
	 * ShakeHandler.
	 */
	Handler handler = new ShakeHandler(this);

	public WebAdView(Activity activity, AdEventListener listener) {
		super(activity);
		this.listener = listener;

		webView = new WebView(activity);
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setWebViewClient(new AdWebViewClient(activity, this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		addView(webView, layoutParams);
	}

	@Override
	public void loadUrl(String url) {
		// Cleared so that ProgressChromeClient reports the new page when it reaches 100 percent.
		pageLoaded = false;
		webView.loadUrl(url);
	}

	@Override
	public Handler getHandler() {
		return handler;
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (listener != null) {
			if (visibility == View.VISIBLE) {
				listener.onShown();
			} else {
				listener.onHidden();
			}
		}
	}
}
