package com.app.screen;

import com.app.actor.GameOverDialog;
import com.game.callback.Callback;

final class RemoveDialogAction implements Callback {
    final DelayedSpawnTask task;
    private final GameOverDialog dialog;

    RemoveDialogAction(DelayedSpawnTask task, GameOverDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Runs through setAdListener once the interstitial has closed or failed to load.
        dialog.remove();
    }
}
