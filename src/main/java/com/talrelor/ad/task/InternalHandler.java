/*
 * Applies posted task results on its looper thread. Message 1 runs onPostExecute with args[0]
 * unless the task was cancelled, then always marks it FINISHED; message 2 calls onProgress.
 */
package com.talrelor.ad.task;

import android.os.Handler;
import android.os.Message;

final class InternalHandler extends Handler {
	InternalHandler() {
		super();
	}

	@Override
	public final void handleMessage(Message message) {
		TaskMessage taskMessage = (TaskMessage) message.obj;
		switch (message.what) {
		case 1:
			if (!taskMessage.task.cancelled.get()) {
				taskMessage.task.onPostExecute(taskMessage.args[0]);
			}
			taskMessage.task.status = Status.FINISHED;
			break;
		case 2:
			taskMessage.task.onProgress();
			break;
		}
	}
}
