package com.app.service;

import com.app.screen.Game2;

/**
 * Base for Services; game stays null until a subclass assigns it.
 */
public class GameHolder {

	// PUBLIC VARIABLES
	
	// PROTECTED VARIABLES
	protected Game2 game = null;
	
	// PRIVATE VARIABLES
	
	// INNER CLASS

	// CONSTRUCTOR
	protected GameHolder() {}

	// PUBLIC METHODS	
	public final Game2 getGame() {
		return game;
	}
	
	// PROTECTED METHODS

	// PRIVATE METHODS 
}
