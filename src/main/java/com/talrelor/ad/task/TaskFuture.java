package com.talrelor.ad.task;

import java.util.concurrent.FutureTask;

/**
 * Runs an AsyncTask's worker on the executor.
 */
final class TaskFuture extends FutureTask {
	TaskFuture(AsyncTask task, WorkerCallable worker) {
		// FutureTask runs worker.call() at most once and keeps its result or exception for get().
		super(worker);
	}
}
