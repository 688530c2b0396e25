package com.app.screen;

import com.app.actor.GameOverDialog;
import com.game.callback.Callback;

final class ToggleSoundAction implements Callback {
    final PlayScreen screen;
    private final GameOverDialog dialog;

    ToggleSoundAction(PlayScreen screen, GameOverDialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Shows the leaderboard when signed in, or signs in, then closes the dialog.
        if (screen.game.gameCenter.isSignedIn()) {
            screen.game.gameCenter.showLeaderboard();
        } else {
            screen.game.gameCenter.signIn();
        }

        dialog.remove();
    }
}
