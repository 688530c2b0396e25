/*
 * Game entry point that builds the scaled view, shows a loading or play screen, and forwards ads,
 * rating, sharing, toasts, screen tracking and text encryption to a Platform. The Services
 * singleton is released on create and on dispose, and the load screen is set before asset loading
 * starts.
 */
package com.game.app;

import com.game.core.Orientation;
import com.game.core.ScaledGame;
import com.game.callback.Callback;
import com.app.screen.LoadScreen;
import com.app.screen.PlayScreen;
import com.app.service.Services;

public final class GameApp extends ScaledGame {
    public Platform platform;
    public Device gameCenter;

    /**
     * The device is only stored here; the platform arrives later through setPlatform.
     */
    public GameApp(final Orientation orientation, final Device device) {
        super(orientation);
        this.gameCenter = device;
    }

    /**
     * Must be called before create, because create shows the load screen and showScreen calls the
     * platform.
     */
    public final void setPlatform(final Platform platform) {
        this.platform = platform;
    }

    @Override
    public final void create() {
        super.create();
        // Releases any existing Services instance before the load screen is built and assets are
        // queued.
        Services.releaseInstance();
        this.showScreen(ScreenType.LoadScreen);
        // Asset loading starts only after the load screen has been set.
        Services.getInstance().getHelper().loadAssets();
    }

    public final void showScreen(final ScreenType screenType) {
        // Whatever Services holds as the current game is disposed before the new screen is set.
        if (Services.getInstance().getGame() != null) {
            Services.getInstance().getGame().dispose();
        }

        // A screen type with no case here leaves the current screen as it is.
        switch (screenType) {
        case LoadScreen: {
            super.setScreen(new LoadScreen(this));
            this.platform.setAdVisible(false);
            break;
        }
        case PlayScreen: {
            super.setScreen(new PlayScreen(this));
            this.platform.setAdVisible(false);
            this.platform.trackScreen("Play");
            break;
        }
        }
    }

    @Override
    public final void dispose() {
        // Services is released before the base class disposes the game.
        Services.releaseInstance();
        super.dispose();
    }

    public final void setAdVisible(final boolean show) {
        this.platform.setAdVisible(show);
    }

    public final void setAdListener(final Callback callback) {
        this.platform.setAdListener(callback);
    }

    public final void rateApp() {
        this.platform.rateApp();
    }

    public final void shareHighScore() {
        this.platform.shareHighScore();
    }

    public final void showExitToast() {
        this.platform.showExitToast();
    }

    /**
     * Both encrypt and decrypt pass the key bytes and text to the platform unchanged and return
     * its string.
     */
    public final String encrypt(byte[] keyData, String text) {
        return platform.encrypt(keyData, text);
    }

    public final String decrypt(byte[] keyData, String text) {
        return platform.decrypt(keyData, text);
    }
}
