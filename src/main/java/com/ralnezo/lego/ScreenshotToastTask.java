/*
 * Shows a long toast with the not_take_screen_shoot string. shareHighScore posts it on the UI
 * thread when no screenshot file exists.
 */
package com.ralnezo.lego;

import android.widget.Toast;

import com.mygame.shenqileigao.R;

final class ScreenshotToastTask implements Runnable {

	final MainActivity activity;

	ScreenshotToastTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, activity.getString(R.string.not_take_screen_shoot), Toast.LENGTH_LONG).show();		
	}

}
