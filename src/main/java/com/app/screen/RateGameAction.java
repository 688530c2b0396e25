package com.app.screen;

import com.app.actor.GameOverDialog;
import com.app.callback.Callback;
import com.app.game.GameApp;
import com.app.util.Utils;

final class RateGameAction implements Callback {
    final PlayScreen screen;
    private final GameOverDialog dialog;

    RateGameAction(PlayScreen screen, GameOverDialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // The rate request only opens when Utils.canRate() allows; the dialog always closes.
        if (Utils.canRate()) {
            ((GameApp) screen.game).rateGame();
        }

        dialog.remove();
    }
}
