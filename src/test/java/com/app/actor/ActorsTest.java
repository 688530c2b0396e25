package com.app.actor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.ralnezo.lego.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A barrier's rules that no run reaches on purpose, on a barrier of the running game. */
@RunWith(RobolectricTestRunner.class)
public class ActorsTest {

	@Test
	public void barrierHitsWithinACornersRadiusAndOverItsBars() throws Exception {
		// Barriers are placed at random, so every point below is taken relative to the sprites.
		Barrier barrier = (Barrier) new GameHost().play().getActors().first();
		Sprite left = barrier.leftSprite;
		// The left sprite's top-right corner.
		float cornerX = left.getX() + left.getWidth(), cornerY = left.getY() + left.getHeight();

		// With size 40 the reach from a corner is 20, as the two corner checks use.
		assertTrue(barrier.collidesWith(cornerX + 10, cornerY + 10, 40)); // 14 from the corner
		assertFalse(barrier.collidesWith(cornerX + 15, cornerY + 15, 40)); // 21 from it: outside 20
		// Over the bar no corner lies inside the object's square: that is a hit too.
		assertTrue(barrier.collidesWith(cornerX - 30, barrier.getCenterY(), 40));
		// In the gap the rough bounds test rules every sprite out.
		assertFalse(barrier.collidesWith(cornerX + 60, barrier.getCenterY(), 40));

		// Art whose square is larger than the bars are high: touched 10 over the square's top.
		Sprite top = barrier.topSprite;
		top.setSize(80, 80);
		assertTrue(barrier.collidesWith(top.getX() + 40, top.getY() + 90, 40));
		// Restored, so the later check sees the usual top sprite.
		top.setSize(40, 40);
		// Bars higher than the square: a bar touched 10 over its top.
		left.setSize(left.getWidth(), 80);
		assertTrue(barrier.collidesWith(cornerX - 30, left.getY() + 90, 40));
	}
}
