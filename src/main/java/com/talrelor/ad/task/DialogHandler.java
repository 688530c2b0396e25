/*
 * Shows or dismisses the owning task's progress dialog on this handler's thread. Message 0 shows
 * the dialog if it is not already visible, while 1 and 2 both dismiss it.
 */
package com.talrelor.ad.task;

import android.os.Handler;
import android.os.Message;

final class DialogHandler extends Handler {
	final UploadCallback dialogTask;

	DialogHandler(UploadCallback dialogTask) {
		this.dialogTask = dialogTask;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 0:
			if ((this.dialogTask.progressDialog != null)
					&& (!this.dialogTask.progressDialog.isShowing())) {
				// Show and dismiss failures are printed and swallowed rather than passed up to the
				// looper.
				try {
					this.dialogTask.progressDialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 1:
			
			try {
				if (this.dialogTask.progressDialog != null) {
					this.dialogTask.progressDialog.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 2:
			try {
				if (this.dialogTask.progressDialog != null) {
					this.dialogTask.progressDialog.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
