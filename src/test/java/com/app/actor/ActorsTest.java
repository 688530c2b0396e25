package com.app.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.Sprite;

import org.junit.Before;
import org.junit.Test;

public class ActorsTest {

	@Before
	public void installGdx() {
		GdxStandIn.install();
	}

	@Test
	public void birdJumpsTowardsEachSideAndFalls() {
		Bird bird = new Bird(new TweenManager(), 480);
		bird.setPosition(240, 300);
		bird.land(400); // the right half of a 480 wide screen
		bird.animate(0.5f); // the top of the jump: 100 across, 160 up
		assertEquals(340, bird.getCenterX(), 0.01f);
		assertEquals(460, bird.getCenterY(), 0.01f);

		bird.land(100); // the left half: the next jump starts from here
		bird.animate(0.5f);
		assertEquals(240, bird.getCenterX(), 0.01f);
		assertEquals(620, bird.getCenterY(), 0.01f);

		bird.drop(); // falls from where it is, still moving left
		bird.animate(0f);
		assertEquals(240, bird.getCenterX(), 0.01f);
		assertEquals(620, bird.getCenterY(), 0.01f);
		bird.animate(0.5f);
		assertEquals(140, bird.getCenterX(), 0.01f);
		assertEquals(460, bird.getCenterY(), 0.01f);
	}

	@Test
	public void barrierHitsWithinACornersRadiusAndOverItsBars() {
		Barrier barrier = new Barrier(new TweenManager());
		barrier.setPosition(240, 500);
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
