package com.app.service;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Disposable;

/**
 * Provides control over music playing in the game.
 */
public final class MusicManager implements Disposable
{
	// PUBLIC VARIABLES

	// PRIVATE VARIABLES
	private float volume = 0.6f;
	/** Whether music is enabled */
	private boolean enabled = true;
	/** Current music */
	private Music music = null;

	// PUBLIC METHODS

	/************************************************************************/

	/**
	 * Stops playing current music.
	 */
	public void stop()
	{
		// Does nothing when no music has been set.
		if(this.music != null)
		{
			Gdx.app.log("MusicManger", "Stopping current music");
			this.music.stop();
		}
	}
	
	/**
	 * Releases the resources of the current music.
	 */
	@Override
	public void dispose()
	{
		// The music reference is kept after disposal, so stop() must not be called afterwards.
		Gdx.app.log("MusicManger", "Disposing music manager");
		if(this.music != null)
		{
			this.music.dispose();
		}
	}
}
