package com.talrelor.ad.task;

/**
 * Runs one queued task, then lets SerialExecutor start the next.
 */
final class SerialRunnable implements Runnable {
	final SerialExecutor executor;
	private final Runnable runnable;

	SerialRunnable(SerialExecutor executor, Runnable runnable) {
		this.executor = executor;
		this.runnable = runnable;
	}

	@Override
	public final void run() {
		// finally, so a task that throws still hands on to the next one.
		try {
			this.runnable.run();
		} finally {
			this.executor.scheduleNext();
		}
	}
}
