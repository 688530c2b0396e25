/*
 * Task states; ordinals follow declaration order: PENDING 0, RUNNING 1, FINISHED 2.
 */
package com.talrelor.ad.task;

public enum Status {
	PENDING,
	RUNNING,
	FINISHED
}
