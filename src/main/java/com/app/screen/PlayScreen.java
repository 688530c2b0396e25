/*
 * Runs one round of the climbing game. A touch starts the bird. Each frame advances tweens, raises
 * the camera, recycles barriers, updates the score and tests collisions, and onCrash ends the
 * round with a game over dialog. An integer state is shared with TouchInputHandler and the dialog
 * callbacks: 0 waits for the first touch, 1 is play, 2 is game over, and resetGame returns it to
 * 0. The five barriers are reused rather than recreated.
 */
package com.app.screen;

import com.app.actor.Barrier;
import com.app.actor.Bird;
import com.app.actor.GameOverDialog;
import com.app.actor.ScoreLabel;
import com.app.asset.CommonAssets;
import aurelienribon.tweenengine.TweenManager;
import com.game.app.GameApp;
import com.app.service.Services;
import com.app.service.SoundEffect;
import com.app.service.Utils;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

/**
 * main screen
 */
public final class PlayScreen extends BaseScreen {

    /**
     * Five barriers sit 360 units apart starting at y = 450. The constructor, resetGame and the
     * score formula in render all use these values.
     */
    int barrierCount = 5;
    int barrierSpacing = 360;
    int startY = 450;

    /**
     * Counts crashes. It rises after the delayed task is scheduled, and that task reads it.
     */
    int deathCount = 0;
    /** Runs each crash's delayed task on one daemon thread. */
    final Timer timer = new Timer(true);

    Color clearColor = Utils.parseHexColor("85d2e2");

    Bird player;
    ArrayList<Barrier> barriers;
    TweenManager tweenManager;

    ScoreLabel scoreBoard;

    Image hint;

    public PlayScreen(GameApp game) {
        super(game);

        // touchHandler is a field initialiser, which Java runs before this body despite its place
        // at the end of the class, so the processor added here is not null.
        inputMultiplexer.addProcessor(touchHandler);

        screenWidth = game.getScreenSize().getWidth();
        screenHeight = game.getScreenSize().getHeight();

        state = 0;

        tweenManager = new TweenManager();
        player = new Bird(tweenManager, screenWidth);
        player.setPosition(screenWidth / 2, player.getHeight() + 200);

        barriers = new ArrayList<Barrier>();

        scoreBoard = new ScoreLabel(screenWidth, screenHeight);

        // add barrier
        for (int i = 0; i < barrierCount; ++i) {
            Barrier barrier = new Barrier(tweenManager);
            // Barrier i starts at y = 450 + 360·i, giving 450, 810, 1170, 1530 and 1890.
            barrier.setPosition(screenWidth / 2, barrierSpacing * i + startY);
            barriers.add(barrier);
        }

        // Reads the static region that CommonAssets.loadRegions fills, so that step must already
        // have run.
        hint = new Image(CommonAssets.hint);
        hint.setCenterPosition(screenWidth / 2, player.getHeight() + 200);

        for (int i = 0; i < barrierCount; ++i) {
            addActor(barriers.get(i));
        }

        // The stage draws actors in the order added, so the bird draws over the barriers, and the
        // score and hint draw over both.
        addActor(player);
        addActor(scoreBoard);
        addActor(hint);

        scoreBoard.setVisible(true);

        lastBackTime = System.currentTimeMillis();
    }

    /**
     * Puts the round back into the waiting state with the constructor's barrier layout, a reset
     * bird, the camera at the first view and the ad hidden. ResetAction and resume call it.
     */
    final void resetGame() {
        scoreBoard.setVisible(true);
        scoreBoard.setScore(0);

        // reset state
        state = 0;

        // reset barriers where the score formula counts them from
        for (int i = 0; i < barrierCount; ++i) {
            Barrier barrier = barriers.get(i);
            barrier.setPosition(screenWidth / 2, barrierSpacing * i + startY);
        }

        // reset player position
        player.reset();
        player.setPosition(screenWidth / 2, player.getHeight() + 250);

        // reset camera position
        camera.position.y = screenHeight / 2;

        game.setAdVisible(false);
    }

    @Override
    public final void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);

        super.render(delta);

        // The bird animates during play and after a crash, but stays still while waiting for the
        // first touch.
        if (state != 0) {
            player.animate(delta);
        }

        // Integer division gives the score. At y = 450 it is (450 - 450 + 360) / 360 = 1, at 809
        // it is still 1, at 810 it is 2, and at 100 it is -350 / 360, which truncates to 0. The
        // score only rises, and the sound plays once per rise.
        int score = ((int)player.getY() - startY + barrierSpacing) / barrierSpacing;
        if (scoreBoard.getScore() < score) {
            scoreBoard.setScore(score);
            Services.getInstance().playSound(SoundEffect.TING);
        }

        // After a crash the frame stops here and skips tweens, camera, recycling and collisions.
        // The score step above still runs.
        if (state == 2) {   // game over
            return;
        }

        if (state == 1) {
            tweenManager.update(delta);

            // update camera position
            if (camera.position.y < player.getCenterY()) {
                camera.position.y = player.getCenterY();
            }

            // update barrier
            for (int i = 0; i < barrierCount; ++i) {
                Barrier.warmUp();
            }

            for (int i = 0; i < barrierCount; ++i) {
                Barrier barrier0 = barriers.get(i);
                float y0 = barrier0.getCenterY();
                // A barrier whose height plus centre lies more than a screen below the camera
                // centre moves to 360 above the highest centre. The break limits this to one move
                // per frame. y1 can start at 0 because barrier centres start at 450 and only move
                // up.
                if (barrier0.getHeight() + y0 < camera.position.y - screenHeight) {
                    // find highest y of barriers
                    float y1 = 0;
                    for (int j = 0; j < barrierCount; ++j) {
                        Barrier barrier1 = barriers.get(j);
                        if (y1 < barrier1.getCenterY()) {
                            y1 = barrier1.getCenterY();
                        }
                    }
                    barrier0.setPosition(screenWidth / 2, y1 + barrierSpacing);
                    break;
                }
            }
        }

        // check collision
        for (int i = 0; i < barrierCount; ++i) {
            Barrier barrier = barriers.get(i);
            // The bird's centre and its width less 12 go to collidesWith. This check also runs in
            // state 0. Several hits in one frame call onCrash again, and its state check turns
            // those calls away.
            if (barrier.collidesWith(player.getCenterX(), player.getCenterY(), player.getWidth() - 12)) {
                onCrash();
            }
        }

        // Leaving either side, or dropping below y = 0, also ends the round. No upper bound is
        // checked.
        if (player.getX() < 0 || player.getX() + player.getWidth() > screenWidth || player.getY() < 0) {
            onCrash();
        }

        // Keeps the score label at the top edge of the view as the camera rises.
        scoreBoard.setPosition(screenWidth / 2, camera.position.y + screenHeight / 2);
    }

    /**
     * Ends the round once. It stops play, saves and submits the best score, adds a game over
     * dialog with its four callbacks, shows the ad and schedules the delayed task.
     */
    private void onCrash() {
        // A brick that hits two things in one frame ends the run once.
        if (state == 2) {
            return;
        }
        boolean newBestScore = false;
        // Set first so render skips physics and collision checks on the next frames.
        state = 2;

        player.drop();

        Services.getInstance().playSound(SoundEffect.CRASH);

        scoreBoard.setVisible(false);

        // The stored best is replaced only by a strictly higher score. It is submitted only when
        // signed in and nonzero.
        long bestScore = Services.getInstance().getSettings().loadScore(game);

        long score = scoreBoard.getScore();
        if (score > bestScore) {
            bestScore = score;
            Services.getInstance().getSettings().saveScore(bestScore, game);
            newBestScore = true;
        }

        if (game.gameCenter.isSignedIn() && bestScore != 0) {
            game.gameCenter.submitScore(bestScore);
        }

        // The dialog is placed at the bottom edge of the current view, camera centre minus half
        // the screen height.
        final GameOverDialog dialog = new GameOverDialog((int) screenWidth, (int) screenHeight,
                bestScore, scoreBoard.getScore(), camera.position.y - screenHeight / 2, newBestScore);

        // Each callback receives the dialog so it can remove it. The retry one also resets the
        // round.
        dialog.retryAction = new ResetAction(this, dialog);
        dialog.leaderboardAction = new ToggleSoundAction(this, dialog);
        dialog.rateAction = new OpenMenuAction(this, dialog);
        dialog.shareAction = new RateGameAction(this, dialog);

        addActor(dialog);

        // The ad appears with the dialog, and resetGame hides it again.
        game.setAdVisible(true);

        // The task runs on the screen's timer; the dialog's removal goes through the interstitial.
        timer.schedule(new DelayedSpawnTask(this, dialog), 200L);
        ++deathCount;
    }

    @Override
    public final void resume() {
        super.resume();

        // Returning to the app always restarts the round in the waiting state.
        resetGame();
    }

    @Override
    public final boolean keyDown(int keycode) {
        // A second back press within 800 ms of the last recorded press exits. Otherwise the time
        // is recorded and a toast shown, so a press 500 ms after the toast exits while one at 900
        // ms shows the toast again.
        if (keycode == Input.Keys.BACK) {
            long time = System.currentTimeMillis();
            if (time - lastBackTime < 800) {
                Random random = new Random();
                // About one in three exits shows the interstitial, then disposes the game and exits;
                // the rest exit directly.
                int test = random.nextInt(3);

                final ExitGameAction exit = new ExitGameAction(this);
                // nextInt(3) yields 0, 1 or 2. Only 1 routes the exit through setAdListener with
                // ExitGameAction, which disposes the game before exiting. 0 and 2 exit at once
                // without that dispose.
                if (test == 1) {
                    game.setAdListener(exit);
                } else {
                    Gdx.app.exit();
                }
            } else {
                lastBackTime = time;
                game.showExitToast();
            }
        }

        // Always returns false, so this handler never marks the key as handled.
        return false;
    }

    InputProcessor touchHandler = new TouchInputHandler(this);

    long lastBackTime = 0;

    float screenWidth;
    float screenHeight;

    /**
     * Holds 0 while waiting, 1 in play and 2 after a crash. The constructor, resetGame, onCrash
     * and TouchInputHandler write it.
     */
    int state;
}
