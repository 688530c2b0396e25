package com.a.viewport;

/**
 * A world size fitted by FitRect. fitWidth and fitHeight are the fitted size; getWidth and
 * getHeight widen one of them to the screen's aspect, so the world covers the whole screen.
 */
public final class AspectSize {
	private final float fitWidth, fitHeight;
	private final float screenWidth, screenHeight;

	AspectSize(float fitWidth, float fitHeight, float screenWidth, float screenHeight) {
		this.fitWidth = fitWidth;
		this.fitHeight = fitHeight;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	public float fitWidth() {
		return fitWidth;
	}

	public float fitHeight() {
		return fitHeight;
	}

	public float getWidth() {
		// When the screen is relatively wider than the fitted size, the height is kept and the
		// width grows. For example, fit 480 x 800 on 1600 x 900: 1.78 > 0.6, so the width is 800 *
		// 1.78 = 1422.
		float aspect = screenWidth / screenHeight;
		return aspect > fitWidth / fitHeight ? fitHeight * aspect : fitWidth;
	}

	public float getHeight() {
		// This mirrors getWidth: for a relatively taller screen the width is kept and the height
		// grows by 1 / aspect.
		float aspect = screenWidth / screenHeight;
		return aspect > fitWidth / fitHeight ? fitHeight : fitWidth / aspect;
	}
}
