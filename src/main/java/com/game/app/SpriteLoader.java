/*
 * Tween accessor that lets the tween engine read and write sprite properties by numbered tween
 * type: 1 lower-left position, 2 centre position, 3 scale, 4 rotation, 5 alpha, 6 red, green and
 * blue. getValues fills the array and reports how many slots it used; setValues reads the same
 * slots back for that type.
 */
package com.game.app;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteLoader implements TweenAccessor {
	@Override
	public final int getValues(Object target, int tweenType, float[] returnValues) {
		// The count tells the engine how many array slots were filled for this type.
		int valueCount;
		Sprite sprite = (Sprite) target;
		switch (tweenType) {
		case 1: {
			returnValues[0] = sprite.getX();
			returnValues[1] = sprite.getY();
			valueCount = 2;
			break;
		}
		case 2: {
			// Example: a sprite at x 10 with width 40 reports a centre x of 30.
			returnValues[0] = sprite.getX() + sprite.getWidth() / 2.0f;
			returnValues[1] = sprite.getY() + sprite.getHeight() / 2.0f;
			valueCount = 2;
			break;
		}
		case 3: {
			returnValues[0] = sprite.getScaleX();
			returnValues[1] = sprite.getScaleY();
			valueCount = 2;
			break;
		}
		case 4: {
			returnValues[0] = sprite.getRotation();
			valueCount = 1;
			break;
		}
		case 5: {
			returnValues[0] = sprite.getColor().a;
			valueCount = 1;
			break;
		}
		case 6: {
			returnValues[0] = sprite.getColor().r;
			returnValues[1] = sprite.getColor().g;
			returnValues[2] = sprite.getColor().b;
			valueCount = 3;
			break;
		}
		default: {
			// Unknown types fail only when assertions are on; otherwise -1 is returned.
			assert false;
			valueCount = -1;
			break;
		}
		}
		return valueCount;
	}

	@Override
	public final void setValues(Object target, int tweenType, float[] newValues) {
		Sprite sprite = (Sprite) target;
		switch (tweenType) {
		case 1: {
			sprite.setPosition(newValues[0], newValues[1]);
			break;
		}
		case 2: {
			// Inverse of type 2: centre x 30 with width 40 places the sprite at x 10.
			sprite.setPosition(newValues[0] - sprite.getWidth() / 2.0f, newValues[1] - sprite.getHeight() / 2.0f);
			break;
		}
		case 3: {
			sprite.setScale(newValues[0], newValues[1]);
			break;
		}
		case 4: {
			sprite.setRotation(newValues[0]);
			break;
		}
		case 5: {
			Color c = sprite.getColor();
			// Only alpha changes; red, green and blue are written back as they were.
			c.set(c.r, c.g, c.b, newValues[0]);
			sprite.setColor(c);
			break;
		}
		case 6: {
			Color c = sprite.getColor();
			// Alpha is kept while the three colour channels are replaced.
			c.set(newValues[0], newValues[1], newValues[2], c.a);
			sprite.setColor(c);
			break;
		}
		default: {
			assert false;
			break;
		}
		}
	}
}
