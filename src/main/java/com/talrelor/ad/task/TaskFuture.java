package com.talrelor.ad.task;

import java.util.concurrent.FutureTask;

/**
 * Runs an AsyncTask's worker on the executor.
 */
final class TaskFuture extends FutureTask {
	final AsyncTask task;

	TaskFuture(AsyncTask task, WorkerCallable worker) {
		super(worker);
		this.task = task;
	}
}
