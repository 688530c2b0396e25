package com.app.screen;

import com.a.viewport.ScaledCamera;
import com.app.service.Services;
import com.game.app.GameApp;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * A screen of the game: a scene2d Stage drawn through the game's camera, so that moving the
 * camera scrolls the view.
 */
public class BaseScreen extends Stage implements Screen {
    protected final GameApp game;
    protected final ScaledCamera camera;
    /**
     * The stage comes first, so the actors' listeners get a touch before the processors a
     * screen adds after it.
     */
    protected final InputMultiplexer inputMultiplexer;

    public BaseScreen(GameApp game) {
        // The viewport draws through the game's shared camera at the game's world size, so moving
        // that camera scrolls what this stage shows.
        super(new StretchViewport(game.getScreenSize().getWidth(), game.getScreenSize().getHeight(),
                game.getCamera()));
        this.game = game;
        this.camera = game.getCamera();
        this.inputMultiplexer = new InputMultiplexer(this);
        // Every new screen registers itself, so Services holds the one built last.
        Services.getInstance().setGame(this);
    }

    @Override
    public void show() {
        // Set on show, so the shown screen's processors replace the previous screen's. The back
        // key is caught so it reaches them instead of leaving the app.
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        // Actions run before drawing, so each frame shows the state after this delta.
        act(delta);
        draw();
    }

    @Override
    public void resize(int width, int height) {
        // The stretch viewport keeps its world size; only its mapping to the new screen size
        // changes.
        getViewport().update(width, height);
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
