package com.app.service;

import com.app.screen.BaseScreen;

/**
 * Base for Services; game is the screen shown now, set by each screen as it is built.
 */
public class GameHolder {

	// PUBLIC VARIABLES
	
	// PROTECTED VARIABLES
	protected BaseScreen game = null;
	
	// PRIVATE VARIABLES
	
	// INNER CLASS

	// CONSTRUCTOR
	protected GameHolder() {}

	// PUBLIC METHODS	
	public final BaseScreen getGame() {
		return game;
	}

	public final void setGame(BaseScreen game) {
		this.game = game;
	}
	
	// PROTECTED METHODS

	// PRIVATE METHODS 
}
