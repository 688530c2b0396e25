package com.talrelor.ad.task;

import java.util.concurrent.Callable;

/**
 * The background work of an AsyncTask, with the arguments that execute was given.
 */
abstract class WorkerCallable implements Callable {
	Object[] args;
}
