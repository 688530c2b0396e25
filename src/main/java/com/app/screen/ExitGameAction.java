/*
 * Callback that disposes the game and then asks the application to exit. PlayScreen's back-key
 * handler passes it to setAdListener.
 */
package com.app.screen;

import com.game.callback.Callback;
import com.badlogic.gdx.Gdx;

final class ExitGameAction implements Callback {
    final PlayScreen screen;

    ExitGameAction(PlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.game.dispose();
        Gdx.app.exit();
    }
}
