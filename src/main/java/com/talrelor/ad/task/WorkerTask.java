package com.talrelor.ad.task;

final class WorkerTask extends WorkerCallable {

	final AsyncTask owner;

	WorkerTask(AsyncTask task) {
		this.owner = task;
	}

	@Override
	public final Object call() {
		owner.taskInvoked.set(true);
		// The background priority keeps the work below the UI thread.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		return owner.postResult(owner.doInBackground());
	}
}
