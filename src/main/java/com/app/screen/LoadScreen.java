/*
 * Shows a centred logo while the queued assets load, then switches to the play screen. Each render
 * advances the shared asset manager. Once loading is done and more than 1500 ms have passed since
 * construction, it runs loadRegions, logs both timings and calls showScreen.
 */
package com.app.screen;

import com.game.app.GameApp;
import com.game.app.ScreenType;
import com.game.app.SpriteLoader;
import aurelienribon.tweenengine.Tween;
import com.app.service.Services;
import com.app.service.Utils;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * loading screen
 */
public final class LoadScreen extends BaseScreen {
    /**
     * Minimum time the logo stays up, counted from construction, even when loading finishes
     * sooner.
     */
    private long loadDelay = 1500;
    private long startTime = 0;

    Color clearColor;

    private Texture logoTexture;

    public LoadScreen(GameApp game) {
        super(game);

        clearColor = Utils.parseHexColor("1a1a1a");

        startTime = TimeUtils.millis();

        logoTexture = new Texture(Gdx.files.internal("images/logo.png"));
        Image logo = new Image(logoTexture);
        logo.setPosition(game.getScreenSize().getWidth() / 2.0f - logo.getWidth() / 2.0f,
                game.getScreenSize().getHeight() / 2.0f - logo.getHeight() / 2.0f);
        addActor(logo);

        // Registers the accessor for Sprite globally, so later tweens on sprites go through
        // SpriteLoader.
        Tween.registerAccessor(Sprite.class, new SpriteLoader());
    }

    @Override
    public final void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The colour set here takes effect at the next frame's glClear.
        Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);

        super.render(delta);

        // update loads one step and returns true only once the queue is empty. The time check then
        // holds the logo until the delay has passed, and both are checked again every frame.
        if (Services.getInstance().getHelper().getManager().update()) {
            if (TimeUtils.millis() - startTime > loadDelay) {
                Gdx.app.log("LoadScreen", "Load Time: " + (TimeUtils.millis() - startTime));
                // startTime is reused here to measure only the region step.
                startTime = TimeUtils.millis();
                Services.getInstance().getHelper().loadRegions();
                Gdx.app.log("LoadScreen", "Init Time: " + (TimeUtils.millis() - startTime));

                game.showScreen(ScreenType.PlayScreen);
            }
        }
    }

    @Override
    public final void dispose() {
        super.dispose();

        // The logo texture was created by this screen rather than the manager, so this screen
        // disposes it.
        if (logoTexture != null) {
            logoTexture.dispose();
        }
    }
}
