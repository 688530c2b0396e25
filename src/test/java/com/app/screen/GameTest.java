/*
 * Plays the whole game through GameHost: each test starts from a fresh activity at 480 x 800,
 * steps the render thread frame by frame, touches the screen and reads PlayScreen's fields. The
 * shared helpers are crash, which sends the brick off the left edge and waits for the dialog;
 * press, which touches a dialog button found by the image it shows; and get, which reads a private
 * field by reflection.
 */
package com.app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import com.app.actor.Barrier;
import com.app.actor.GameOverDialog;
import com.app.asset.CommonAssets;
import com.app.service.Services;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.app.GameApp;
import com.game.ui.PressableGroup;
import com.google.example.games.basegameutils.GameHelper;
import com.mygame.shenqileigao.R;
import com.ralnezo.lego.GameHost;
import com.ralnezo.lego.MainActivity;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The game as MainActivity runs it: GameApp created by the game view's surface, frames of its
 * render thread, and touches on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Made anew before every test, so no state carries over between tests.
	 */
	GameHost host;
	MainActivity activity;

	@Before
	public void startActivity() {
		host = new GameHost();
		activity = host.activity;
	}

	@Test
	public void loadShowsTheLogoThenPlayScreenWithItsActors() throws Exception {
		// Taken before the first frame, so the load screen's time on screen can be measured once
		// play() returns.
		long start = SystemClock.uptimeMillis();
		host.frame();
		BaseScreen load = GameHost.screen();
		assertTrue(load instanceof LoadScreen);
		// LoadScreen's first actor is the logo.
		assertEquals(320, load.getActors().first().getWidth(), 0); // images/logo.png

		PlayScreen play = host.play();
		assertTrue(SystemClock.uptimeMillis() - start >= 1500); // the logo's least time
		// Stage order is five barriers, then the player, the score board and the hint; scene2d
		// draws later actors over earlier ones.
		assertEquals(8, play.getActors().size);
		for (int i = 0; i < 5; i++) {
			assertSame(play.barriers.get(i), play.getActors().get(i));
		}
		assertSame(play.player, play.getActors().get(5));
		assertSame(play.scoreBoard, play.getActors().get(6));
		assertSame(play.hint, play.getActors().get(7));
		assertEquals(240, play.hint.getWidth(), 0); // the atlas' hint
	}

	@Test
	public void touchesStartTheRunAndTheBrickJumpsTowardsThemAsTheCameraFollows() throws Exception {
		PlayScreen play = host.play();
		// Barriers are placed at random, so they are moved away before the brick jumps.
		clearTheClimb(play);
		assertEquals(0, play.state);
		// State 0 waits for a touch; one on the right half starts the run, state 1.
		host.touch(460, 400); // the right half
		assertEquals(1, play.state);
		// Thirty frames of 16 ms each, about 480 ms, bring the brick's centre to 340, 360.
		host.frames(30); // the top of the jump: 100 across, 160 up
		assertEquals(340, play.player.getCenterX(), 1);
		assertEquals(360, play.player.getCenterY(), 1);
		assertEquals(0, play.scoreBoard.getScore());

		host.touch(20, 400); // the left half
		host.frames(30);
		assertEquals(240, play.player.getCenterX(), 1);
		assertEquals(520, play.player.getCenterY(), 1);
		// The score counts barriers passed, so it is 0 after one jump and 1 after the second.
		assertEquals(1, play.scoreBoard.getScore()); // past the first barrier
		assertEquals(0, play.hint.getColor().a, 0); // faded
		assertEquals(play.player.getCenterY(), play.camera.position.y, 0);
	}

	@Test
	public void leavingTheScreenEndsTheRunAndStoresAndSubmitsTheNewBest() throws Exception {
		// Signing in first lets the new best reach the leaderboard.
		activity.signIn();
		PlayScreen play = host.play();
		clearTheClimb(play);
		host.touch(460, 400);
		host.frames(30);
		host.touch(20, 400);
		host.frames(30);
		GameOverDialog dialog = crash(play);
		assertTrue(play.player.getX() < 0);
		assertEquals(View.VISIBLE, ((View) get(activity, "adView")).getVisibility()); // the banner
		assertEquals(1L, get(dialog, "bestScore"));
		assertEquals(1L, get(dialog, "currentScore"));
		assertSame(CommonAssets.score, region(get(dialog, "scoreLabelImage"))); // beside the score
		assertSame(CommonAssets.newBest, region(get(dialog, "newBestImage"))); // the new best's badge
		// The key "lego" does not hold the plain text "1", yet loadScore reads the score back as
		// 1.
		assertNotEquals("1", Gdx.app.getPreferences("TapOnTiles").getString("lego"));
		assertEquals(1, Services.getInstance().getSettings().loadScore(play.game));
		GameHelper helper = (GameHelper) get(activity, "gameHelper");
		assertEquals(1L, (long) helper.getApiClient().getBestScore((String) get(activity, "leaderboardId")));

		press(play, CommonAssets.retry);
		// A second crash at 0 keeps the best at 1.
		dialog = crash(play); // at 0
		assertEquals(1L, get(dialog, "bestScore"));
		assertEquals(0L, get(dialog, "currentScore"));

		press(play, CommonAssets.retry); // two barriers over the brick in one frame: one crash
		// Counted before two barriers are put under the brick at once; the count must rise by
		// exactly one.
		int deaths = play.deathCount;
		for (int i = 0; i < 2; i++) {
			play.barriers.get(i).setPosition(540, play.player.getCenterY()); // a bar under it
		}
		host.frame();
		assertEquals(deaths + 1, play.deathCount);
	}

	@Test
	public void dialogButtonsTouchedOnTheScreenRunTheirActions() throws Exception {
		PlayScreen play = host.play();
		// Retry returns to state 0 and removes the dialog from the stage.
		GameOverDialog dialog = crash(play);
		press(play, CommonAssets.retry);
		assertEquals(0, play.state);
		assertNull(dialog.getParent());

		dialog = crash(play);
		// While signed out, the leaderboard button signs in and also closes the dialog.
		press(play, CommonAssets.leaderboard); // not signed in: signs in
		assertTrue(activity.isSignedIn());
		assertNull(dialog.getParent());
		// Starts a new run, so that the next crash begins from a fresh state.
		host.pauseAndResume(); // a new run

		crash(play);
		press(play, CommonAssets.leaderboard); // signed in: the leaderboard
		// While signed in, the leaderboard is started for a result with request code 100.
		assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		host.pauseAndResume();

		crash(play);
		press(play, CommonAssets.rate);
		assertEquals(Uri.parse("market://details?id=com.ralnezo.lego"), shadowOf(activity).getNextStartedActivity().getData());
		host.pauseAndResume();

		crash(play);
		press(play, CommonAssets.share);
		// The started intent carries the share intent as EXTRA_INTENT; its stream must name a
		// screenshot file that is not empty.
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		Uri screenshot = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(new File(screenshot.getPath()).length() > 0);
	}

	@Test
	public void theNinthDeathShowsTheInterstitialAndTheDialogGoesWhenItCloses() throws Exception {
		PlayScreen play = host.play();
		// Deaths one to seven, each followed by a retry.
		for (int death = 1; death < 8; death++) {
			crash(play);
			press(play, CommonAssets.retry);
		}
		GameOverDialog eighth = crash(play);
		Thread.sleep(400); // past DelayedSpawnTask's 200 ms
		host.frame();
		assertSame(play.getRoot(), eighth.getParent()); // no interstitial
		press(play, CommonAssets.retry);

		GameOverDialog ninth = crash(play);
		// Up to 200 rounds of a 10 ms sleep and a frame, roughly 5 s, until the ninth dialog
		// leaves the stage.
		for (int i = 0; i < 200 && ninth.getParent() != null; i++) {
			Thread.sleep(10);
			host.frame(); // 200 ms after the crash the interstitial shows, and closes at once
		}
		assertNull(ninth.getParent());
	}

	@Test
	public void backOnceShowsTheExitHintAndTwiceExits() throws Exception {
		host.play();
		Thread.sleep(800); // the screen's first 800 ms count as a first press
		// The first back shows the exit toast and leaves the activity running.
		host.back();
		assertEquals(activity.getString(R.string.exit_toast), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		host.back();
		// Runs what the second back left on the main looper before isFinishing is checked.
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pausedAndResumedTheGameStartsANewRun() throws Exception {
		PlayScreen play = host.play();
		host.touch(460, 400);
		host.frames(10);
		// Pausing ten frames into a jump, then resuming, resets the run: state 0, with the brick
		// back at 240, 250.
		host.pauseAndResume();
		assertEquals(0, play.state);
		assertEquals(240, play.player.getCenterX(), 0);
		assertEquals(250, play.player.getCenterY(), 0);
	}

	/** Barriers are placed at random: these go far above, out of the brick's way. */
	private static void clearTheClimb(PlayScreen play) {
		for (Barrier barrier : play.barriers) {
			// A height of 100000 lies far above anything these tests climb to.
			barrier.setPosition(240, 100000);
		}
	}

	/** A touch at the far left takes the brick off the screen; the dialog then drops in. */
	private GameOverDialog crash(PlayScreen play) {
		// x = 0 is on the left half, so the brick jumps left and further frames carry it off the
		// screen.
		host.touch(0, 400);
		// At most 300 frames, about 4.8 s of clock, wait for state 2; the assert below fails if it
		// never comes.
		for (int i = 0; i < 300 && play.state != 2; i++) {
			host.frame();
		}
		assertEquals(2, play.state);
		// Fifty more frames let the dialog finish dropping in before it is taken as the stage's
		// last actor.
		host.frames(50);
		return (GameOverDialog) play.getActors().peek();
	}

	/** Touches the dialog's button that shows the image, where it is on the screen. */
	private void press(PlayScreen play, TextureRegion image) {
		// The dialog is the stage's last actor; its children are the buttons searched here.
		for (Actor button : ((Group) play.getActors().peek()).getChildren()) {
			// Only a PressableGroup counts as a button, and its first child is taken as the Image
			// it shows.
			Image shown = button instanceof PressableGroup ? (Image) ((Group) button).getChildren().first() : null;
			// Regions are compared by identity with the asset's TextureRegion.
			if (shown != null && region(shown) == image) {
				Vector2 centre = button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
				// Converts to screen coordinates, with y measured downward, which is what touch
				// expects.
				play.stageToScreenCoordinates(centre);
				host.touch(centre.x, centre.y);
				return;
			}
		}
		fail("no button shows the image");
	}

	private static TextureRegion region(Object image) {
		// The image's drawable must be a TextureRegionDrawable, or the cast throws.
		return ((TextureRegionDrawable) ((Image) image).getDrawable()).getRegion();
	}

	private static Object get(Object target, String name) throws Exception {
		// getDeclaredField finds only fields declared on the target's own class, not inherited
		// ones.
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}
}
