package com.game.callback;

/**
 * A parameterless action that GameApp hands to Platform.setAdListener.
 */
public interface Callback {

	void run();

}
