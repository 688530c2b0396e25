/*
 * Queues the game's shared assets and then unpacks them. loadAssets puts one texture atlas, three
 * sounds and two fonts into the inherited manager. Once the manager has finished loading,
 * loadRegions copies regions and fonts into static fields that the screens read directly. These
 * statics stay null until loadRegions runs, so anything that reads them must run after it.
 */
package com.app.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

/**
 * shared game assets
 */
public final class CommonAssets extends AssetHolder implements Disposable {
    private static TextureAtlas atlas;

    public static TextureRegion brick;

    public static TextureRegion gameOver;
    public static TextureRegion leaderboard;
    public static TextureRegion retry;
    public static TextureRegion rate;
    public static TextureRegion frame;
    public static TextureRegion share;
    public static TextureRegion best;
    public static TextureRegion score;
    public static TextureRegion newBest;
    public static TextureRegion hint;

    public static TextureRegion[] barriers;
    public static TextureRegion[] squareBarriers;

    /**
     * Each name is loaded from the sounds/ folder, so the manager's keys are paths such as
     * sounds/jump.mp3.
     */
    String[] sounds = {
            "jump.mp3",
            "ting.ogg",
            "crash.mp3"
    };

    /**
     * Sets how many regions the loop reads, barrier0 to barrier4 and square_barrier0 to
     * square_barrier4, and the size of both arrays.
     */
    int barrierCount = 5;

    public static BitmapFont font30;
    public static BitmapFont font40;

    /**
     * Only queues the files. Nothing can be fetched until the manager's update reports completion,
     * which LoadScreen waits for.
     */
    public final void loadAssets() {
        Gdx.app.log("CommonAsset", "Loading resource ...");
        manager.load("images/main.pack", TextureAtlas.class);

        for (int i = 0; i < sounds.length; ++i) {
            String file = sounds[i];
            manager.load("sounds/" + file, Sound.class);
        }

        manager.load("fonts/creaminal_30.fnt", BitmapFont.class);
        manager.load("fonts/creaminal_40.fnt", BitmapFont.class);
    }

    public final void loadRegions() {
        // get needs the atlas to be fully loaded, and findRegion returns null for any name the
        // atlas does not contain.
        atlas = manager.get("images/main.pack", TextureAtlas.class);

        brick = new TextureRegion(atlas.findRegion("brick"));

        barriers = new TextureRegion[barrierCount];
        squareBarriers = new TextureRegion[barrierCount];
        for (int i = 0; i < barrierCount; ++i) {
            barriers[i] = new TextureRegion(atlas.findRegion("barrier"+i));
            squareBarriers[i] = new TextureRegion(atlas.findRegion("square_barrier"+i));
        }

        gameOver = new TextureRegion(atlas.findRegion("game_over"));
        leaderboard = new TextureRegion(atlas.findRegion("leaderboard"));
        retry = new TextureRegion(atlas.findRegion("retry"));
        rate = new TextureRegion(atlas.findRegion("rate"));
        frame = new TextureRegion(atlas.findRegion("frame"));
        share = new TextureRegion(atlas.findRegion("share"));
        best = new TextureRegion(atlas.findRegion("best"));
        score = new TextureRegion(atlas.findRegion("score"));
        newBest = new TextureRegion(atlas.findRegion("new_best"));
        hint = new TextureRegion(atlas.findRegion("hint"));

        // The fonts are the manager's own loaded objects, so disposing the manager also disposes
        // them.
        font30 = manager.get("fonts/creaminal_30.fnt", BitmapFont.class);
        font40 = manager.get("fonts/creaminal_40.fnt", BitmapFont.class);
    }

    @Override
    public final void dispose() {
        // Frees everything loaded through the manager, including the atlas texture behind every
        // static region.
        manager.dispose();
    }
}
