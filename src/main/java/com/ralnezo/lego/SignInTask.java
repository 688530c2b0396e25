/*
 * Starts the user-initiated Play Games sign-in flow. signIn runs it on the UI thread.
 */
package com.ralnezo.lego;

final class SignInTask implements Runnable {
	final MainActivity activity;

	SignInTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.gameHelper.beginUserInitiatedSignIn();
	}
}
