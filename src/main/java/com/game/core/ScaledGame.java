/*
 * Game base that fits a virtual screen to the real window and keeps a camera centred on it. create
 * picks the virtual sizes from the orientation, fits them to the current window and builds the
 * camera; resize refits and recentres it. create must run before render or resize, since both use
 * the camera.
 */
package com.game.core;

import com.a.viewport.AspectSize;
import com.a.viewport.FitRect;
import com.a.viewport.ScaledCamera;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

public class ScaledGame extends Game {
	private FitRect viewportConfig;
	private AspectSize viewport;
	private ScaledCamera camera;
	protected Orientation orientation;
	public final AspectSize getScreenSize() {
		return viewport;
	}
	public final ScaledCamera getCamera() {
		return camera;
	}
	
	public ScaledGame(Orientation orientation) {
		this.orientation = orientation;
	}

	@Override
	public void create() {
		if (this.orientation == Orientation.LANDSCAPE) {
			// Landscape uses 800 by 480 with 854 by 600 as the second pair; portrait swaps each
			// pair.
			viewportConfig = new FitRect(800.0f, 480.0f,854.f, 600f);
		} else {
			viewportConfig = new FitRect(480.0f, 800.0f, 600f, 854f);
		}
		viewport = viewportConfig.fit(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		camera = new ScaledCamera(viewport);
		// If the fit gives 800 by 480, the camera sits at 400, 240.
		camera.position.set(viewport.fitWidth() / 2f, viewport.fitHeight() / 2f, 0);
	}
	
	@Override
	public void render() {
		super.render();
		  // The camera is updated after the current screen has rendered.
		  camera.update();
	}

	@Override
	public void resize(int width, int height)
	{
		super.resize(width, height);
		Gdx.app.log("GADTGame", "scale: " + width + " " + height);
		// Refits using the Gdx.graphics size rather than the width and height arguments.
		viewport = viewportConfig.fit(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Gdx.app.log("GADTGame", "virtual viewport: " + viewport.fitWidth() + " " + viewport.fitHeight());
		camera.setScaler(viewport);
		camera.resetViewport();
		camera.position.set(viewport.fitWidth() / 2f, viewport.fitHeight() / 2f, 0);
	}
}
