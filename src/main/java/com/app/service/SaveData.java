package com.app.service;

import com.game.app.GameApp;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/************************************************************************/
/************************************************************************/

/**
 * Provides access to game settings saved on device. It permits accessing to:
 *      Sound
 *      Score, stored encrypted
 *      Boolean signed_in
 */
public final class SaveData{
	/***********/
	// PUBLIC VARIABLES
	/***********/
	
	/***********/
	// PRIVATE VARIABLES
	/***********/
	byte [] cipherKey = {'-', 'p', 'l', 'a', 'c', 'e', 'h', 'o', 'l', 'd', 'e', 'r', '-', 'k', 'e', 'y'};
	/** Holds all settings. */
	private Preferences prefs = Gdx.app.getPreferences("TapOnTiles");
	
	/***********/
	// INNER CLASS
	/***********/
	
	/***********/
	// CONSTRUCTOR
	/***********/
	
	/***********/
	// PUBLIC METHODS
	/***********/
	/************************************************************************/
	/** @return Whether sound effects are enabled */
	public final boolean isSoundEnabled(){
		return this.prefs.getBoolean("sound.enabled", true);
	}
	
	/** @return The high score achieved in game */
	public final long loadScore(final GameApp app){
        // The stored string is passed with cipherKey through app.decrypt and the result
        // parsed as a long.
        final String key = "lego";
		final String def = "nosaved";
		long highScore = 0;

		String score = this.prefs.getString(key, def);
		// No stored entry yields a high score of 0.
		if(score.equals(def)){
			return highScore;
		}
		else
		{
			try{
				score = app.decrypt(cipherKey, score);
				highScore = Long.parseLong(score);
			} catch(final Exception e){
				e.printStackTrace();
			}
		}
		return highScore;
	}
	
	/** Saves the high score. */
	public final void saveScore(final long score, final GameApp app){
		final String key = "lego";
        final String value = String.valueOf(score);
        try {
            final String encryptedScore = app.encrypt(cipherKey, value);
			this.prefs.putString(key, encryptedScore);
		} catch (final Exception e) {
			e.printStackTrace();
		}

		// Flushes even when conversion failed, so other pending changes still reach storage.
		this.prefs.flush();
	}
	
	public final boolean isSignedIn() {
		return this.prefs.getBoolean("signed_in", false);
	}

	/**
	 * Only ever sets the flag to true; nothing here clears it.
	 */
	public final void setSignedIn() {
		this.prefs.putBoolean("signed_in", true);
		this.prefs.flush();
	}

	/***********/
	// PRIVATE METHODS 
	/***********/
	
}
