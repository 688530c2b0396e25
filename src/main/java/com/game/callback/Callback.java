package com.game.callback;

/**
 * A parameterless action that GameApp hands to Platform.showCallback.
 */
public interface Callback {

	void run();

}
