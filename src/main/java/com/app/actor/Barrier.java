/*
 * Draws an obstacle made of three sprites: left and right pieces that share one random texture
 * from CommonAssets.barriers, and a top piece from CommonAssets.squareBarriers. Every setPosition
 * call runs layout, which picks new textures and places the sprites around the given point with
 * random offsets. So each repositioning gives a fresh barrier. collidesWith tests a square player
 * against each sprite: a cheap box test first, then hitsSprite for the corner cases. draw renders
 * any child actors before the three sprites.
 */
package com.app.actor;

import aurelienribon.tweenengine.TweenManager;

import com.app.asset.CommonAssets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.Random;

public final class Barrier extends Group {
	
	/**
	 * Horizontal space between the inner edges of the left and right sprites; gap / 2 is integer
	 * division, giving 100 for the default 200.
	 */
	int gap = 200;
	
	TweenManager tweenManager;
	
	Sprite leftSprite, rightSprite, topSprite;
	
	/**
	 * Creates a barrier with randomly chosen sprites.
	 */
	public Barrier(TweenManager tweenManager) {
		super();
		this.tweenManager = tweenManager;
		
		Random r = new Random();
		int side = r.nextInt(5);
		leftSprite = new Sprite(CommonAssets.barriers[side]);
		rightSprite = new Sprite(CommonAssets.barriers[side]);
		int top = r.nextInt(5);
		
		topSprite = new Sprite(CommonAssets.squareBarriers[top]);
		
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.Group#setPosition(float, float)
	 */
	public final void setPosition(float x, float y) {
		super.setPosition(x, y);
		layout(x, y);
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.Actor#getCenterY()
	 */
	public final float getCenterY() {
		return this.leftSprite.getY() + this.leftSprite.getHeight() / 2;
	}
	
	/**
	 * The left and right sprites are centred half a width plus gap / 2 either side of x, so their
	 * inner edges are always gap apart. For example, with x = 240, width 300 and randomX = 0, the
	 * left centre is 240 - 150 - 100 = -10 (right edge 140) and the right centre is 490 (left edge
	 * 340). randomX is in [-130, 129] and shifts both sprites together.
	 */
	public final void layout(float x, float y) {
		Random r = new Random();
		int side = r.nextInt(5);
		leftSprite.setRegion(CommonAssets.barriers[side]);
		rightSprite.setRegion(CommonAssets.barriers[side]);
		int top = r.nextInt(5);
		topSprite.setRegion(CommonAssets.squareBarriers[top]);
	
		int randomX = r.nextInt(260) - 130;
		int randomY = r.nextInt(100) - 50;
		int topRandomY = r.nextInt(100) + 100;
		
		float finalY = topRandomY + y;
		
		leftSprite.setCenter(x - leftSprite.getWidth() / 2 - gap / 2 + randomX, y);
		rightSprite.setCenter(x + rightSprite.getWidth() / 2 + gap / 2 + randomX, y);
		// The top sprite sits 100 to 199 above y. Its x uses rightSprite's width and the full gap,
		// plus both randomX and randomY, so its horizontal offset varies more than the side pieces
		// do.
		topSprite.setCenter(x + rightSprite.getWidth() / 2 - gap + randomX + randomY, finalY);
	}
	
	/**
	 * The left test only checks that the square's left edge is left of the sprite's right edge,
	 * and the right test only checks the square's right edge against the sprite's left edge. So
	 * anything beyond the outer sides counts as horizontally overlapping. The top sprite gets a
	 * full box-overlap test.
	 */
	public final boolean collidesWith(float x, float y, float size) {
		if(x - size / 2 < this.leftSprite.getX() + this.leftSprite.getWidth() &&
				Math.abs(y - (this.leftSprite.getY() + this.leftSprite.getHeight() / 2)) < size / 2 + this.leftSprite.getHeight() / 2) {
			if (hitsSprite(x, y, size, this.leftSprite)) return true;
		}
		
		if(x + size / 2 > this.rightSprite.getX() &&
				Math.abs(y - (this.rightSprite.getY() + this.rightSprite.getHeight() / 2)) < size / 2 + this.rightSprite.getHeight() / 2) {
			if(hitsSprite(x, y, size, this.rightSprite)) return true;
		}
		
		if(Math.abs(x - (this.topSprite.getX() + this.topSprite.getWidth() / 2)) < size / 2 + this.topSprite.getWidth() / 2 &&
				Math.abs(y - (this.topSprite.getY() + this.topSprite.getHeight() / 2)) < size / 2 + this.topSprite.getHeight() / 2) {
			if(hitsSprite(x, y, size, this.topSprite)) return true;
		}
		
		return false;
	}

	/**
	 * The four corners are checked in a fixed order (bottom-left, top-left, top-right,
	 * bottom-right), and the first corner that lies inside the player's square decides the result.
	 * It is a hit only if that corner is within size / 2 of the centre. For example, size 40 and a
	 * corner offset by (15, 15): it is inside the square, but the distance is about 21.2, which is
	 * not under 20, so there is no hit. If no corner is inside, the caller's overlap test stands
	 * and true is returned.
	 */
	private static boolean hitsSprite (float x, float y, float size, Sprite sprite) {
		float distance;
		
		float botleft_x = sprite.getX(),
		botleft_y = sprite.getY();
		if (containsPoint(x, y, size, botleft_x, botleft_y)) {
			distance = (float) Math.sqrt((botleft_x - x)*(botleft_x - x) + (botleft_y - y)*(botleft_y - y));
			if(distance < size / 2) {
				Gdx.app.log("Collision", "botLeft:" + distance);
			} else {
				return false;
			}
		} else {
			float topleft_x = sprite.getX(), 
			topleft_y = sprite.getY() + sprite.getHeight();
			if (containsPoint(x, y, size, topleft_x, topleft_y)) {
				distance = (float) Math.sqrt((topleft_x - x)*(topleft_x - x) + (topleft_y - y)*(topleft_y - y));
				if(distance < size / 2) {
					Gdx.app.log("Collision", "topLeft:" + distance);
				} else {
					return false;
				}
			} else {
				float topRight_x = sprite.getX() + sprite.getWidth(), 
				topRight_y = sprite.getY() + sprite.getHeight();
				if (containsPoint(x, y, size, topRight_x, topRight_y)) {
					distance = (float) Math.sqrt((topRight_x - x)*(topRight_x - x) + (topRight_y - y)*(topRight_y - y));
					if(distance < size / 2) {
						Gdx.app.log("Collision", "topRight:" + distance);
					} else {
						return false;
					}
				} else {
					float botRight_x = sprite.getX() + sprite.getWidth(), 
					botRight_y = sprite.getY();
					if (containsPoint(x, y, size, botRight_x, botRight_y)) {
						distance = (float) Math.sqrt((botRight_x - x)*(botRight_x - x) + (botRight_y - y)*(botRight_y - y));
						if(distance < size / 2) {
							Gdx.app.log("Collision", "botRight:" + distance);
						} else {
							return false;
						}
					} else {
						Gdx.app.log("Collision", "normal");
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Strict comparisons mean a corner exactly on the square's edge is not contained.
	 */
	private static boolean containsPoint(float x, float y, float size, float px, float py) {
		return (px > x - size / 2 && px < x + size / 2 &&
				py > y - size / 2 && py < y + size / 2);
	}
	
	public static void warmUp() {
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.Group#draw(com.badlogic.gdx.graphics.g2d.Batch, float)
	 */
	@Override
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		this.leftSprite.draw(batch);
		this.rightSprite.draw(batch);
		this.topSprite.draw(batch);
	}

}
