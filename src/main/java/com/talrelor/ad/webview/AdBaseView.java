/*
 * Base for the ad views. It holds the AdEventListener, the pageLoaded flag shared with the chrome
 * client and subclasses, and a ShakeDetector whose listener is built on this view. Subclasses
 * supply loadUrl and getHandler.
 */
package com.talrelor.ad.webview;

import android.app.Activity;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.talrelor.ad.shake.ShakeDetector;
import com.talrelor.ad.shake.ShakeListener;
import com.talrelor.ad.listener.AdEventListener;
import com.talrelor.ad.util.DebugLogger;

/**
 * 广告基本布局。 广告Layout的基类。
 */
public abstract class AdBaseView extends RelativeLayout {

	protected AdEventListener listener;
	protected boolean pageLoaded = false;
	protected Activity activity;
	private boolean shakeEnabled = true;
	private ShakeDetector shakeManager;
	private String url;
	private ShakeListener shakeListener = new ShakeListenerImpl(this);

	public AdBaseView(Activity activity) {
		super(activity);
		this.activity = activity;
		// Built in the constructor, so every view owns a detector even if shake is later switched
		// off.
		shakeManager = new ShakeDetector(this.activity);
		shakeManager.setListener(shakeListener);
	}

	/**
	 * 赋值摇一摇
	 * @param state
	 * 			shake状态
	 * */
	public final void setShakeState(boolean state) {
		// Once stopShake has cleared shakeEnabled, nothing sets it back, so later calls do
		// nothing. Otherwise the detector is reset before each start or stop.
		if (shakeEnabled) {
			shakeManager.reset();
			if (state) {
				shakeManager.start();
				DebugLogger.log("打开摇一摇");
			} else {
				shakeManager.stop();
				DebugLogger.log("关闭摇一摇");
			}
		}
	}

	/**
	 * 加载Url，给子类实现此方法
	 * 
	 * @param url
	 */
	public abstract void loadUrl(String url);

	public void hideToolbar() {
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final AdEventListener getListener() {
		return listener;
	}

	public final String getUrl() {
		return url;
	}

	public final void stopShake() {
		shakeManager.stop();
		shakeEnabled = false;
	}

	public abstract Handler getHandler();

}
