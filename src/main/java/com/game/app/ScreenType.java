package com.game.app;

/**
 * A new constant also needs an entry in GameApp's ordinal table, or it shows nothing.
 */
public enum ScreenType {
	LoadScreen,
	PlayScreen
}
