package com.app.service;

/**
 * Each constant carries an asset path passed to CommonAssets.loadSound().
 */
public enum SoundEffect {
	
	JUMP("sounds/jump.mp3"),
	TING("sounds/ting.ogg"),
	CRASH("sounds/crash.mp3")
	;

	private final String path;
	
	SoundEffect(String path){
		this.path = path;
	}
	
	public final String getPath(){
		return path;
	}
}
