/*
 * Callback for the dialog's rateAction slot: it asks the game to open the rating flow, then
 * removes the game over dialog from the stage.
 */
package com.app.screen;

import com.app.actor.GameOverDialog;
import com.game.callback.Callback;

final class OpenMenuAction implements Callback {
    final PlayScreen screen;
    private final GameOverDialog dialog;

    OpenMenuAction(PlayScreen screen, GameOverDialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        screen.game.rateApp();
        dialog.remove();
    }
}
