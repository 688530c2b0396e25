/*
 * Its args array carries the result, which is read back as args[0].
 */
package com.talrelor.ad.task;

//可以看到这是该事件的消息体，只是封装了Task和params
final class TaskMessage {
	final AsyncTask task;
	final Object[] args;

	TaskMessage(AsyncTask task, Object... args) {
		super();
		this.task = task;
		this.args = args;
	}
}
