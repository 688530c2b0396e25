package com.a.viewport;

/**
 * The box a world size must stay in: at least minWidth x minHeight, at most maxWidth x maxHeight.
 */
public final class FitRect {
	private final float minWidth, minHeight, maxWidth, maxHeight;

	public FitRect(float minWidth, float minHeight, float maxWidth, float maxHeight) {
		this.minWidth = minWidth;
		this.minHeight = minHeight;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}

	/**
	 * A screen inside the box is used as it is. Otherwise it is scaled, keeping its aspect, to the
	 * box's largest and then its smallest width and height; the first size inside the box is
	 * taken, and the minimum size when none is.
	 */
	public AspectSize fit(float width, float height) {
		// The order sets the preference: unscaled, then scaled to the max width, max height, min
		// width and min height. For example, 1080 x 1920 in the 480-600 by 800-854 box fails at 1
		// and at 600/1080 (1067 high), then fits at 854/1920 as 480.4 x 854.
		float[] scales = { 1f, maxWidth / width, maxHeight / height, minWidth / width, minHeight / height };
		for (float scale : scales) {
			if (contains(width * scale, height * scale)) {
				return new AspectSize(width * scale, height * scale, width, height);
			}
		}
		// This size no longer has the screen's aspect; AspectSize widens one side to restore it.
		return new AspectSize(minWidth, minHeight, width, height);
	}

	private boolean contains(float w, float h) {
		// A small tolerance, so that a size scaled exactly onto a bound counts as inside.
		return w >= minWidth - 0.01f && w <= maxWidth + 0.01f && h >= minHeight - 0.01f && h <= maxHeight + 0.01f;
	}
}
