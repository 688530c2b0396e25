package com.talrelor.ad.shake;

/**
 * Called by ShakeDetector once per shake.
 */
public interface ShakeListener {

	/**
	 * ShakeListenerImpl only posts a message here, so the work happens on the handler's thread.
	 */
	void onShake();
}
