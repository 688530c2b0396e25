package com.app.screen;

import com.app.actor.GameOverDialog;
import com.app.callback.Callback;
import com.app.game.GameApp;

final class ToggleSoundAction implements Callback {
    final PlayScreen screen;
    private final GameOverDialog dialog;

    ToggleSoundAction(PlayScreen screen, GameOverDialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Toggles the game center sign-in despite the class name, then closes the dialog.
        if (((GameApp)screen.game).gameCenter.isSignedIn()) {
            ((GameApp)screen.game).gameCenter.signOut();
        } else {
            ((GameApp)screen.game).gameCenter.signIn();
        }

        dialog.remove();
    }
}
