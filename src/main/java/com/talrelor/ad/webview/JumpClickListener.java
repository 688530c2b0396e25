/*
 * Opens the web view's current page with an ACTION_VIEW intent so another app can show it. A null
 * or empty URL, as before any load, is ignored.
 */
package com.talrelor.ad.webview;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 跳到默认浏览器
 */
final class JumpClickListener implements View.OnClickListener {
	final ToolbarAdView adView;

	JumpClickListener(ToolbarAdView adView) {
		this.adView = adView;
	}

	@Override
	public void onClick(View v) {
		String url = adView.webView.getUrl();
		if (url != null && !"".equals(url)) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			adView.getContext().startActivity(intent);
		}
	}
}
