package com.app.actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Runs the dialog's leaderboardAction on click; the field must be assigned first, because run() is
 * called without a null check.
 */
final class RateListener extends ClickListener {
	// PUBLIC VARIABLES

	// PRIVATE VARIABLES
	final GameOverDialog panel;
	
	// INNER CLASS

	// CONSTRUCTOR

	/************************************************************************/
	/************************************************************************/

	RateListener(final GameOverDialog dialog){
		super();
		this.panel = dialog;
	}
	
	// PUBLIC METHODS	

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.utils.ClickListener#clicked(com.badlogic.gdx.scenes.scene2d.InputEvent, float, float)
	 */
	public final void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		this.panel.leaderboardAction.run();
	}

	// PROTECTED METHODS

	// PRIVATE METHODS 

}
