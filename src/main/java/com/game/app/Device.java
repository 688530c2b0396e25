/*
 * Declares sign-in state, sign-in, score submission and leaderboard display operations.
 */
package com.game.app;

public interface Device {

	boolean isSignedIn();

	void submitScore(long score);

	void signIn();

	void showLeaderboard();
}
