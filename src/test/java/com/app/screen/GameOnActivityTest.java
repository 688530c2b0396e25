package com.app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import aurelienribon.tweenengine.TweenManager;

import com.a.viewport.FitRect;
import com.a.viewport.ScaledCamera;
import com.app.actor.Barrier;
import com.app.actor.Bird;
import com.app.actor.GameOverDialog;
import com.app.actor.GdxStandIn;
import com.app.actor.ScoreLabel;
import com.app.asset.CommonAssets;
import com.app.service.SaveData;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.game.app.GameApp;
import com.ralnezo.lego.Host;
import com.ralnezo.lego.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's parts that MainActivity hosts: assets read through Gdx.files, the best score through
 * MainActivity's cipher, and the game-over dialog that PlayScreen joins to the platform.
 */
@RunWith(RobolectricTestRunner.class)
public class GameOnActivityTest {
	MainActivity activity;
	GameApp game;

	@Before
	public void startActivity() {
		activity = Host.start().get();
		game = (GameApp) activity.getApplicationListener();
	}

	@Test
	public void assetsHoldWhatTheGameLoads() {
		FileHandle pack = Gdx.files.internal("images/main.pack");
		TextureAtlas.TextureAtlasData atlas = new TextureAtlas.TextureAtlasData(pack, pack.parent(), false);
		ArrayList<String> names = new ArrayList<String>();
		for (TextureAtlas.TextureAtlasData.Region region : atlas.getRegions()) {
			names.add(region.name);
		}
		for (String name : new String[] { "brick", "game_over", "leaderboard", "retry", "rate", "frame", "share",
				"best", "score", "new_best", "hint" }) {
			assertTrue(name, names.contains(name));
		}
		for (int i = 0; i < 5; i++) {
			assertTrue(names.contains("barrier" + i));
			assertTrue(names.contains("square_barrier" + i));
		}
		assertTrue(atlas.getPages().first().textureFile.exists());
		for (String font : new String[] { "fonts/creaminal_30.fnt", "fonts/creaminal_40.fnt" }) {
			BitmapFont.BitmapFontData data = new BitmapFont.BitmapFontData(Gdx.files.internal(font), false);
			assertNotNull(data.getGlyph('0'));
			assertTrue(Gdx.files.internal(data.getImagePath()).exists());
		}
		for (String file : new String[] { "images/logo.png", "sounds/jump.mp3", "sounds/ting.ogg", "sounds/crash.mp3" }) {
			assertTrue(file, Gdx.files.internal(file).exists());
		}
	}

	@Test
	public void bestScoreIsStoredEncrypted() {
		assertEquals(0, new SaveData().loadScore(game));
		new SaveData().saveScore(42, game);
		assertNotEquals("42", Gdx.app.getPreferences("TapOnTiles").getString("lego"));
		assertEquals(42, new SaveData().loadScore(game));
	}

	@Test
	public void gameOverDialogButtonsRunTheirActions() throws Exception {
		GdxStandIn.install();
		Gdx.app.getPreferences("TapOnTiles").putBoolean("sound.enabled", false).flush();
		new SaveData().saveScore(7, game);
		PlayScreen screen = crashedScreen(3);
		GameOverDialog dialog = (GameOverDialog) screen.getRoot().getChildren().peek();
		assertEquals(7L, get(dialog, "bestScore"));
		assertEquals(3L, get(dialog, "currentScore"));
		assertTrue(dialog.shareAction instanceof RateGameAction); // its screenshot needs libgdx's natives

		click(dialog, CommonAssets.retry);
		assertEquals(0, screen.state);
		assertNull(dialog.getParent());

		click(dialog, CommonAssets.leaderboard);
		assertTrue(activity.isSignedIn());

		click(dialog, CommonAssets.rate);
		assertEquals(Uri.parse("market://details?id=com.ralnezo.lego"), shadowOf(activity).getNextStartedActivity().getData());
	}

	/** A PlayScreen after a crash with the given score. Its Stage needs libgdx's natives, so it is not built. */
	private PlayScreen crashedScreen(int score) throws Exception {
		PlayScreen screen = (PlayScreen) unsafe().allocateInstance(PlayScreen.class);
		set(screen, BaseScreen.class, "game", game);
		set(screen, BaseScreen.class, "camera", new ScaledCamera(new FitRect(480f, 800f, 600f, 854f).fit(480, 800)));
		set(screen, Stage.class, "root", new Group());
		screen.screenWidth = 480;
		screen.screenHeight = 800;
		screen.barrierCount = 5;
		screen.barrierSpacing = 360;
		screen.player = new Bird(new TweenManager(), 480);
		screen.scoreBoard = new ScoreLabel(480, 800);
		screen.scoreBoard.setScore(score);
		screen.barriers = new ArrayList();
		for (int i = 0; i < 5; i++) {
			screen.barriers.add(new Barrier(new TweenManager()));
		}
		Method onCrash = PlayScreen.class.getDeclaredMethod("onCrash");
		onCrash.setAccessible(true);
		onCrash.invoke(screen);
		return screen;
	}

	private static void click(Group dialog, TextureRegion image) {
		for (Actor button : dialog.getChildren()) {
			if (button instanceof Group && ((Group) button).getChildren().size > 0) {
				Image shown = (Image) ((Group) button).getChildren().first();
				if (((TextureRegionDrawable) shown.getDrawable()).getRegion() == image) {
					Array<EventListener> listeners = button.getListeners();
					for (EventListener listener : listeners) {
						if (listener instanceof ClickListener) {
							((ClickListener) listener).clicked(new InputEvent(), 0, 0);
						}
					}
				}
			}
		}
	}

	private static sun.misc.Unsafe unsafe() throws Exception {
		Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		field.setAccessible(true);
		return (sun.misc.Unsafe) field.get(null);
	}

	private static void set(Object target, Class<?> owner, String name, Object value) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	private static Object get(Object target, String name) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}
}
