package com.game.app;

/**
 * Given to GameApp through its constructor and kept in a public field.
 */
public interface Device {

	boolean isAvailable();

	void vibrate(long time);

	void start();

	void stop();
}
