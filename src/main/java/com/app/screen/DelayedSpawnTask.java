package com.app.screen;

import com.app.actor.GameOverDialog;

import java.util.TimerTask;

final class DelayedSpawnTask extends TimerTask {
    final PlayScreen screen;
    private final GameOverDialog dialog;

    DelayedSpawnTask(PlayScreen screen, GameOverDialog dialog) {
        super();
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Every tenth death, counting from the ninth, shows the interstitial 200 ms after the
        // dialog appears.
        if (screen.deathCount % 10 == 9) {
            // Shown behind the interstitial: the dialog goes once the ad has closed.
            final RemoveDialogAction removeDialog = new RemoveDialogAction(this, dialog);
            screen.game.setAdListener(removeDialog);
        }
    }
}
