/*
 * Retry callback for the game over dialog. It resets the round on PlayScreen first, then removes
 * the dialog so play can start again.
 */
package com.app.screen;

import com.app.actor.GameOverDialog;
import com.game.callback.Callback;

final class ResetAction implements Callback {
    final PlayScreen screen;
    private final GameOverDialog dialog;

    ResetAction(PlayScreen screen, GameOverDialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        screen.resetGame();
        dialog.remove();
    }
}
