/*
 * Runs doInBackground off the caller's thread and delivers its result to onPostExecute on the
 * thread whose looper owns sHandler. execute marks the task RUNNING, calls onPreExecute on the
 * calling thread, stores the arguments on the worker and hands the future to the default executor.
 * The worker then posts the result as message 1. On that message the handler calls onPostExecute
 * unless the task was cancelled, then marks the task FINISHED.
 */
package com.talrelor.ad.task;

import android.os.Build;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncTask {
	/**
	 * A no-argument Handler binds to the current thread's looper, so this class must first load on
	 * a thread that has one, such as the main thread.
	 */
	private static final InternalHandler sHandler = new InternalHandler();
	private static final BlockingQueue sPoolWorkQueue = new LinkedBlockingQueue(
			10);
	private static final ThreadFactory sThreadFactory = new TaskThreadFactory();
	/**
	 * Five core threads feed from a ten-slot queue. Extra threads, up to 128, start only once the
	 * queue is full, and beyond that the oldest queued job is discarded.
	 */
	public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(
			5, 128, 1L, TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory,
			new ThreadPoolExecutor.DiscardOldestPolicy());
	private static volatile Executor sDefaultExecutor;
	private final FutureTask future;
	public static final Executor PARALLEL_EXECUTOR = Executors
			.newFixedThreadPool(2, sThreadFactory);
	public static final Executor SERIAL_EXECUTOR;
	final AtomicBoolean cancelled;
	final AtomicBoolean taskInvoked;
	volatile Status status;
	private final WorkerCallable worker;

	static {
		SERIAL_EXECUTOR = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) ? new SerialExecutor()
				: Executors.newSingleThreadExecutor(sThreadFactory);
		sDefaultExecutor = SERIAL_EXECUTOR;
	}

	public AsyncTask() {
		this.status = Status.PENDING;
		this.cancelled = new AtomicBoolean();
		this.taskInvoked = new AtomicBoolean();
		this.worker = new WorkerTask(this);
		this.future = new TaskFuture(this, this.worker);
	}

	/**
	 * 异步后台运算
	 */
	protected abstract Object doInBackground();

	final Object postResult(Object result) {
		sHandler.obtainMessage(1, new TaskMessage(this, result))
				.sendToTarget();
		return result;
	}

	protected static void onProgress() {
	}

	protected void onPostExecute(Object result) {
	}

	protected void onPreExecute() {
	}

	public final AsyncTask execute(Object... args) {
		Executor executor = sDefaultExecutor;
		if (this.status != Status.PENDING) {
			switch (status) {
			case RUNNING:
				throw new IllegalStateException(
						"Cannot execute task: the task is already running.");
			case FINISHED:
				throw new IllegalStateException(
						"Cannot execute task: the task has already been executed (a task can be executed only once)");
			default:
				break;
			}
		}
		this.status = Status.RUNNING;
		onPreExecute();
		this.worker.args = args;
		executor.execute(this.future);
		return this;

	}
}
