/*
 * Turns touches into bird moves for PlayScreen, which adds it to its input multiplexer. touchDown
 * converts screen coordinates to world coordinates and reads the screen's shared state. The first
 * touch changes state from 0 to 1 and starts the round, while later touches during play send the
 * bird toward the touched x. Every other input method returns false.
 */
package com.app.screen;

import com.app.service.Services;
import com.app.service.SoundEffect;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class TouchInputHandler implements InputProcessor {
    final PlayScreen screen;

    TouchInputHandler(PlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(int x, int y, int pointer, int button) {
        // Unprojects through the game's camera, so touch.x is in world units rather than screen
        // pixels.
        Vector3 touch = screen.game.getCamera().unproject(new Vector3(x, y, 0));

        if (screen.state == 0) {
            screen.state = 1;

            // start game
            screen.player.land(touch.x);
            // The first touch fades the hint to fully transparent over 0.6 seconds.
            screen.hint.addAction(Actions.alpha(0.0F, 0.6F));
        } else if (screen.state == 1) {
            screen.player.land(touch.x);
        }

        // play jump sound
        Services.getInstance().playSound(SoundEffect.JUMP);

        // Returns true, so the touch counts as handled for the multiplexer.
        return true;
    }

    @Override
    public final boolean keyDown(int keycode) {
        // Returning false passes the key on, so PlayScreen's own keyDown still sees the back
        // button.
        return false;
    }

    @Override
    public final boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public final boolean keyTyped(char character) {
        return false;
    }

    @Override
    public final boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public final boolean touchDragged(int x, int y, int pointer) {
        return false;
    }

    @Override
    public final boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public final boolean scrolled(int amount) {
        return false;
    }
}
