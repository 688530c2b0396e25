package com.talrelor.ad.listener;

/**
 * Told by VisibilityLayout when its window shows (dismiss) and when it hides (cancelTimer).
 */
public interface VisibilityListener {

	void dismiss();

	void cancelTimer();
}
