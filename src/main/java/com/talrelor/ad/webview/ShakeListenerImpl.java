package com.talrelor.ad.webview;

import com.talrelor.ad.shake.ShakeListener;

/**
 * Hands a shake to the ad view's handler as message 10.
 */
final class ShakeListenerImpl implements ShakeListener {
	final AdBaseView adView;

	ShakeListenerImpl(AdBaseView adView) {
		this.adView = adView;
	}

	@Override
	public void onShake() {
		// Posts instead of acting, so the shake is handled on the handler's thread. getHandler
		// must not be null by then.
		adView.getHandler().sendEmptyMessage(10);
	}
}
