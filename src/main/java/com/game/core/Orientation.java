/*
 * Chooses between landscape and portrait virtual screen sizes in ScaledGame.
 */
package com.game.core;

public enum Orientation {
	LANDSCAPE,
	PORTRAIT
}
