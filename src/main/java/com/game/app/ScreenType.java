package com.game.app;

/**
 * A new constant also needs a case in GameApp.showScreen, or it shows nothing.
 */
public enum ScreenType {
	LoadScreen,
	PlayScreen
}
