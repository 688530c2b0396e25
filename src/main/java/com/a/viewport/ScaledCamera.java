package com.a.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * An orthographic camera whose viewport is the world size of its AspectSize.
 */
public final class ScaledCamera extends OrthographicCamera {
	private AspectSize scaler;

	public ScaledCamera(AspectSize scaler) {
		setScaler(scaler);
		// Sizes the viewport at once, so the scaler must not be null.
		resetViewport();
	}

	/**
	 * A new scaler changes nothing until resetViewport is called.
	 */
	public void setScaler(AspectSize scaler) {
		this.scaler = scaler;
	}

	/**
	 * Takes the scaler's size; the position is left to the caller, and the matrices to update().
	 */
	public void resetViewport() {
		viewportWidth = scaler.getWidth();
		viewportHeight = scaler.getHeight();
	}
}
