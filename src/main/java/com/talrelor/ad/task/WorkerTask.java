package com.talrelor.ad.task;

final class WorkerTask extends WorkerCallable {

	final AsyncTask owner;

	WorkerTask(AsyncTask task) {
		super((byte) 0);
		this.owner = task;
	}

	@Override
	public final Object call() {
		owner.taskInvoked.set(true);
		// Priority 10 is the background level, so work stays below the UI thread.
		android.os.Process.setThreadPriority(10);
		return owner.postResult(owner.doInBackground());
	}
}
