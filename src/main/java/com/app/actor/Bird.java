/*
 * Moves a brick sprite along a parabolic hop. setPosition places the sprite and sets the start
 * point. land re-anchors the start at the sprite's current centre and picks a direction from the
 * touch side. drop switches to the descending half of the arc. animate, called with each frame's
 * delta, accumulates elapsed time and places the sprite relative to the start. The position
 * getters read the sprite rather than the actor, so callers see where the brick is drawn.
 */
package com.app.actor;

import aurelienribon.tweenengine.TweenManager;

import com.app.asset.CommonAssets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;

public final class Bird extends Group {
	
	float startX, startY;
	
	boolean movingRight, falling = false;
	
	float elapsed = 0;
	
	Sprite sprite = new Sprite(CommonAssets.brick);
	
	TweenManager tweenManager;
	
	float screenWidth;
	
	public Bird(TweenManager tweenManager, float screenWidth) {
		super();
		this.tweenManager = tweenManager;
		this.screenWidth = screenWidth;
		
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.Group#setPosition(float, float)
	 */
	public final void setPosition(float x, float y) {
		super.setPosition(x, y);
		this.sprite.setCenter(x, y);
		this.startX = x;
		this.startY = y;
	}
	
	/**
	 * Keeps startX, startY and the direction, so the next animate restarts the current arc from
	 * its anchor.
	 */
	public final void reset() {
		this.elapsed = 0;
		this.falling = false;
	}
	
	/**
	 * Moves right unless touchX is less than half of screenWidth.
	 */
	public final void land(float touchX) {
		startX = getCenterX();
		startY = getCenterY();
		elapsed = 0;
		movingRight = true;
		if(touchX < screenWidth / 2) {
			movingRight = false;
		}
		Gdx.app.log("Brick", "x:" + this.startX + ",y:" + this.startY);
	}
	
	public final void drop() {
		this.falling = true;
		startX = getCenterX();
		startY = getCenterY();
		elapsed = 0;
	}
	
	public final void animate(float delta) {
		this.elapsed += delta;
		// time runs 40 units per second. In a rising hop, y = -0.5t² + 20t peaks at t = 20 (0.5 s)
		// with y = 200, scaled to 160 above startY, while x has moved 20 * 5 = 100.
		float time = 40 * elapsed;
		float y;
		if(this.falling) {
			// Shifting time by 20 starts at the apex. At elapsed 0, y = -200 + 400 - 200 = 0 and
			// the slope is zero, so the brick keeps its height and then descends like the second
			// half of a hop. Horizontal motion uses time - 20, so it also starts from zero offset.
			time += 20;
			y = -0.5f * time * time + 20 * time - 200;
		} else {
			y = -0.5f * time * time + 20 * time;
		}
		
		if(this.falling) {
			if(this.movingRight) 
				this.sprite.setCenter(this.startX + (time - 20) * 5, this.startY + y * 0.8f);
			else
				this.sprite.setCenter(this.startX - (time - 20) * 5, this.startY + y * 0.8f);
		} else {
			if (this.movingRight) 
				this.sprite.setCenter(this.startX + time * 5, this.startY + y * 0.8f);
			else
				this.sprite.setCenter(this.startX - time * 5, this.startY + y * 0.8f);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.Group#draw(com.badlogic.gdx.graphics.g2d.Batch, float)
	 */
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		this.sprite.draw(batch);
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.Actor#getCenterX()
	 */
	public final float getCenterX() {
		return this.sprite.getX() + this.sprite.getWidth() / 2;
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.Actor#getCenterY()
	 */
	public final float getCenterY() {
		return sprite.getY() + sprite.getHeight() / 2;
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.Actor#getX()
	 */
	public final float getX() {
		return this.sprite.getX();
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.Actor#getY()
	 */
	public final float getY() {
		return this.sprite.getY();
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.Actor#getWidth()
	 */
	public final float getWidth() {
		return this.sprite.getWidth();
	}

}
