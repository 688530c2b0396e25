package com.app.service;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;

import java.util.HashSet;
import java.util.Set;

/**
 * Plays the game's sound effects. The sounds belong to the asset manager, so dispose only stops
 * the ones played here.
 */
public final class SoundManager implements Disposable
{
	/**
	 * A set, so a sound played many times is stopped only once.
	 */
	private final Set<Sound> played = new HashSet<Sound>();

	public void play(final SoundEffect effect, final Sound sound)
	{
		sound.play();
		this.played.add(sound);
	}

	@Override
	public void dispose()
	{
		for(final Sound sound : this.played)
		{
			// Stop halts every playing instance of the sound, not only those started here.
			sound.stop();
		}
		// Cleared, so a second dispose has nothing to stop.
		this.played.clear();
	}
}
