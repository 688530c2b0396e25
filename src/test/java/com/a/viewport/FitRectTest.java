package com.a.viewport;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FitRectTest {
	/**
	 * The box is 480-600 wide and 800-854 high.
	 */
	private final FitRect portrait = new FitRect(480f, 800f, 600f, 854f);

	@Test
	public void fitsTheScreenWithinTheBox() {
		// 480 x 800 is already inside the box, so scale 1 is taken.
		AspectSize same = portrait.fit(480, 800);
		assertEquals(480, same.fitWidth(), 0.01f);
		assertEquals(800, same.fitHeight(), 0.01f);

		// Scaled to the largest height, keeping the screen's aspect.
		AspectSize scaled = portrait.fit(1080, 1920);
		assertEquals(480.375f, scaled.fitWidth(), 0.01f);
		assertEquals(854, scaled.fitHeight(), 0.01f);
		// The fitted size keeps the screen's 0.5625 aspect, so getWidth widens nothing.
		assertEquals(scaled.fitWidth(), scaled.getWidth(), 0.01f);

		// No scale of a wide screen fits: the minimum, widened to the screen's aspect.
		AspectSize wide = portrait.fit(1600, 900);
		// 1600 x 900 fails at every scale: 600 x 337, 1518 x 854, 480 x 270 and 1422 x 800 each
		// break a bound.
		assertEquals(480, wide.fitWidth(), 0.01f);
		assertEquals(800, wide.fitHeight(), 0.01f);
		assertEquals(800 * 16 / 9f, wide.getWidth(), 0.01f);
		assertEquals(800, wide.getHeight(), 0.01f);
	}
}
