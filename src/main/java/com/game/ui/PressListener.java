/*
 * Touch listener giving a PressableGroup press feedback: it shrinks to 0.9 on touch down and
 * returns to 1.0 on touch up or when the pointer leaves its bounds, all only while the group is
 * enabled.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class PressListener extends InputListener {
	final PressableGroup owner;
	PressListener(PressableGroup owner) {
		this.owner = owner;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (this.owner.enabled) {
			this.owner.setScale(0.9f);
		}
		// Returns true even when disabled, so the matching touch up still reaches this listener.
		return true;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if (this.owner.enabled) {
			this.owner.setScale(1.0f);
			super.touchUp(event, x, y, pointer, button);
		}
	}

	@Override
	public final void exit(InputEvent event, float x, float y, int pointer, Actor actor) {
		if (this.owner.enabled) {
			// An exit reported at a point still inside the group's size keeps it pressed.
			if (x < 0.0f || x > this.owner.getWidth() || y < 0.0f || y > this.owner.getHeight()) {
				this.owner.setScale(1.0f);
				super.exit(event, x, y, pointer, actor);
			}
		}
	}
}
