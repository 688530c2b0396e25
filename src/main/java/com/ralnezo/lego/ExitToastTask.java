/*
 * Shows a short toast with the exit_toast string. showExitToast posts it through runOnUiThread,
 * because toasts must be shown from the UI thread.
 */
package com.ralnezo.lego;

import android.widget.Toast;

import com.mygame.shenqileigao.R;

final class ExitToastTask implements Runnable {

	final MainActivity activity;

	ExitToastTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity.context, R.string.exit_toast, Toast.LENGTH_SHORT).show();	
	}

}
