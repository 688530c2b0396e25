package com.app.screen;

import com.app.actor.GameOverDialog;
import com.game.callback.Callback;
import com.app.service.Utils;

final class RateGameAction implements Callback {
    final PlayScreen screen;
    private final GameOverDialog dialog;

    RateGameAction(PlayScreen screen, GameOverDialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // The high score is shared only when the screenshot was saved; the dialog always closes.
        if (Utils.saveScreenshot()) {
            screen.game.shareHighScore();
        }

        dialog.remove();
    }
}
