/*
 * Acts on message code 10 only. It runs the page's callJsMethodShake function through loadUrl,
 * then disarms shake detection so that one arming yields one call; other codes are ignored.
 */
package com.talrelor.ad.webview;

import android.os.Handler;
import android.os.Message;

import com.talrelor.ad.util.DebugLogger;

/**
 * 摇一摇信息接受器
 * */
final class ShakeHandler extends Handler {
	final AdBaseView adView;

	ShakeHandler(AdBaseView adView) {
		this.adView = adView;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			adView.loadUrl("javascript:callJsMethodShake()");
			adView.setShakeState(false);
			DebugLogger.log("触发摇一摇");
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
