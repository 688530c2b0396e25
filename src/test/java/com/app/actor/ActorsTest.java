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
		Barrier barrier = (Barrier) new GameHost().play().getActors().first();
		Sprite left = barrier.leftSprite;
		float cornerX = left.getX() + left.getWidth(), cornerY = left.getY() + left.getHeight();

		assertTrue(barrier.collidesWith(cornerX + 10, cornerY + 10, 40)); // 14 from the corner
		assertFalse(barrier.collidesWith(cornerX + 15, cornerY + 15, 40)); // 21 from it: outside 20
		// Over the bar no corner lies inside the object's square: that is a hit too.
		assertTrue(barrier.collidesWith(cornerX - 30, barrier.getCenterY(), 40));
		// In the gap the rough bounds test rules every sprite out.
		assertFalse(barrier.collidesWith(cornerX + 60, barrier.getCenterY(), 40));
	}
}
