/*
 * Image button group sized to its texture region, scaled about its centre and pressed through a
 * PressListener.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class PressableGroup extends Group {
	private Image image = null;
	private Image altImage = null;
	private Image overlayImage = null;
	boolean enabled = true;
	private boolean pressed;

	public PressableGroup(TextureRegion spriteA) {
		this.setSize(spriteA.getRegionWidth(), spriteA.getRegionHeight());
		// Origin at the centre so the 0.9 press scale shrinks toward the middle.
		this.setOrigin(this.getWidth() / 2.0f, this.getHeight() / 2.0f);

		this.image = new Image(new TextureRegionDrawable(spriteA));
		addActor(this.image);

		this.pressed = false;
		this.overlayImage = null;

		// Transform must be on, or the group's scale would not apply to its children.
		setTransform(true);
		this.addListener(new PressListener(this));
	}
}
