/*
 * Turns the message codes sent by setAdVisible into banner visibility changes on the handler's
 * thread. GONE takes the banner out of layout. Other codes are ignored.
 */
package com.ralnezo.lego;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class VisibilityHandler extends Handler {
	final MainActivity activity;

	VisibilityHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case MainActivity.VISIBLE_FLAG:
			activity.adView.setVisibility(View.VISIBLE);
			break;
		case MainActivity.HIDDEN_FLAG:
			activity.adView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

}
