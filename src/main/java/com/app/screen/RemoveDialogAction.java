package com.app.screen;

import com.app.actor.GameOverDialog;
import com.app.callback.Callback;

final class RemoveDialogAction implements Callback {
    final DelayedSpawnTask task;
    private final GameOverDialog dialog;

    RemoveDialogAction(DelayedSpawnTask task, GameOverDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Runs on the render thread via postRunnable, so removing the actor there is in step with
        // drawing.
        dialog.remove();
    }
}
