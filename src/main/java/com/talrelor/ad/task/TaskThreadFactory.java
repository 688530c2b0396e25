/*
 * Names threads "AsyncTask #1", "#2" and so on; the AtomicInteger keeps numbers unique under
 * concurrent calls.
 */
package com.talrelor.ad.task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class TaskThreadFactory implements ThreadFactory {
	private final AtomicInteger count = new AtomicInteger(1);

	@Override
	public final Thread newThread(Runnable runnable) {
		return new Thread(runnable, "AsyncTask #" + this.count.getAndIncrement());
	}
}
