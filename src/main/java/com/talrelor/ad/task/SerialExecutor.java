/*
 * Keeps pending wrapped runnables in a deque and holds the running one in active. Both methods
 * lock this object, so the two stay consistent with each other.
 */
package com.talrelor.ad.task;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs queued tasks one after another on the shared thread pool.
final class SerialExecutor implements Executor {
	final ArrayDeque tasks = new ArrayDeque();
	Runnable active;

	SerialExecutor() {
	}

	protected final synchronized void scheduleNext() {
		if ((this.active = (Runnable) this.tasks.poll()) != null) {
			AsyncTask.THREAD_POOL_EXECUTOR.execute(this.active);
		}
	}

	@Override
	public final synchronized void execute(Runnable runnable) {
		this.tasks.offer(new SerialRunnable(this, runnable));
		// A job is started here only when the executor is idle.
		if (this.active == null) {
			scheduleNext();
		}
	}
}
