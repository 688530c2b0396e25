/*
 * Lazily created singleton that owns the saved settings, the music and sound managers, and the
 * asset helper. playSound checks the sound setting, loads the effect by its path through the
 * helper and hands it to the sound manager.
 */
package com.app.service;

import com.app.asset.CommonAssets;
import com.badlogic.gdx.audio.Sound;

public final class Services extends GameHolder {

	// PUBLIC VARIABLES

	// PRIVATE VARIABLES
	private static Services instance = null;
	private SaveData settings = new SaveData();
	private MusicManager music = new MusicManager();
	private SoundManager sound = new SoundManager();
	private CommonAssets helper = new CommonAssets();
	
	public final CommonAssets getHelper(){
		return helper;
	}
	
	public final SaveData getSettings(){
		return settings;
	}
	// INNER CLASS

	// CONSTRUCTOR
	
	protected Services(){}

	public synchronized static Services getInstance(){
		if(instance == null)
		{
			instance = new Services();
		}
		return instance;
	}
	
	/**
	 * Stops and disposes the owned resources, then clears the instance so the next getInstance
	 * builds new ones.
	 */
	public synchronized static void releaseInstance(){
		if(instance != null)
		{
			instance.music.stop();
			instance.music.dispose();
			instance.sound.dispose();
			instance.helper.dispose();
		}
		instance = null;
	}
	// PUBLIC METHODS
	
	public final void playSound(final SoundEffect sound)
	{
		if(this.settings.isSoundEnabled())
		{
			final Sound snd = helper.loadSound(sound.getPath());
			this.sound.play(sound, snd);
		}
	}
	// PROTECTED METHODS

	// PRIVATE METHODS 
	
}
