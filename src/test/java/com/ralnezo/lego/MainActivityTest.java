/*
 * Checks MainActivity after Host.start has taken it through create, start, resume and visible,
 * with the main looper idled once so that work posted during start has run. Each test reads the
 * activity's views, fields and Robolectric shadows rather than the game's frames. Interstitial
 * callbacks all add to callbackRuns, so one counter follows every request made in that test.
 * Sign-in is checked across two starts, and the second start reads the preferences the first one
 * saved.
 */
package com.ralnezo.lego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.adsmogo.adview.AdsMogoLayout;
import com.app.service.Services;
import com.app.service.Utils;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.mygame.shenqileigao.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity activity;
	/**
	 * Incremented by each callback given to setAdListener; it is a field because a lambda cannot
	 * change a local variable.
	 */
	int callbackRuns;

	@Before
	public void startActivity() {
		activity = Host.start().get();
		// Runs what the start posted, so that each test begins after that work is done.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void startsWithGameViewAndBothBanners() {
		FrameLayout content = activity.findViewById(android.R.id.content);
		// The content frame's first child is a RelativeLayout with the game view at index 0 and
		// the banner at index 1. Its second child is the AdsMogo layout.
		RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
		assertSame(activity.gameView, layout.getChildAt(0));
		// GLSurfaceView20 is the view made for GL ES 2.0, which ShadowAndroidGraphics.checkGL20
		// reports as present.
		assertEquals(GLSurfaceView20.class, activity.gameView.getClass());
		assertSame(activity.adView, layout.getChildAt(1));
		assertTrue(content.getChildAt(1) instanceof AdsMogoLayout);
	}

	@Test
	public void setAdVisibleShowsAndHidesTheBanner() {
		activity.setAdVisible(false);
		// The looper is idled before each check, so a change posted to the main thread has been
		// applied before the view's visibility is read.
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, activity.adView.getVisibility());
		activity.setAdVisible(true);
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
	}

	@Test
	public void setAdListenerShowsTheInterstitialThenRunsTheCallback() {
		// runOneTask runs one posted task at a time, so the test can stop between the ad closing
		// and whatever follows.
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		assertTrue(activity.interstitialAd.isLoaded());
		activity.setAdListener(() -> callbackRuns++); // shown
		assertEquals(0, callbackRuns);
		main.runOneTask(); // the shown ad closes, and the next one is requested
		assertEquals(1, callbackRuns);
		assertFalse(activity.interstitialAd.isLoaded());

		activity.setAdListener(() -> callbackRuns++); // asked before that one has loaded: shown once it has
		ShadowLooper.idleMainLooper();
		// That callback ran only after the next ad loaded and was shown and closed, which makes
		// two runs in all.
		assertEquals(2, callbackRuns);

		// Third request: the loaded ad shows, and runOneTask closes it (3 runs) and asks for
		// another. The fourth request comes before that load finishes; the reported failure runs
		// its callback (4 runs). The ad that loads later is not shown for anyone, so the count
		// stays 4 and isLoaded stays true.
		activity.setAdListener(() -> callbackRuns++);
		main.runOneTask();
		activity.setAdListener(() -> callbackRuns++); // the next load fails: the callback runs once
		// A new InterstitialListener on the same activity reports a failed load with error code 0.
		new InterstitialListener(activity).onAdFailedToLoad(0);
		ShadowLooper.idleMainLooper(); // an ad loaded later shows for no one
		assertEquals(4, callbackRuns);
		assertTrue(activity.interstitialAd.isLoaded());
	}

	@Test
	public void signInIsSavedAndTheNextStartConnects() {
		assertFalse(activity.isSignedIn());
		activity.signIn();
		assertTrue(activity.isSignedIn());
		// Sign-in is written to the game's settings. The second Host.start releases Services, so
		// it reads that saved flag again and comes back signed in.
		assertTrue(Services.getInstance().getSettings().isSignedIn());

		activity = Host.start().get();
		assertTrue(activity.isSignedIn());
	}

	@Test
	public void leaderboardOpensWhenSignedInAndScoresAreSubmitted() {
		// When not signed in, showLeaderboard only signs in and starts nothing. Only the second
		// call starts the leaderboard for a result, with request code 100.
		activity.showLeaderboard(); // not signed in: signs in
		assertTrue(activity.isSignedIn());
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity.showLeaderboard();
		ShadowActivity.IntentForResult board = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(100, board.requestCode);
		assertEquals(activity.leaderboardId, board.intent.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));

		activity.submitScore(12);
		// The API client's best score for the leaderboard shows that the submitted score reached
		// it.
		assertEquals(12L, (long) activity.gameHelper.getApiClient().getBestScore(activity.leaderboardId));
	}

	@Test
	public void rateAppOpensTheMarket() {
		activity.rateApp();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse("market://details?id=com.ralnezo.lego"), market.getData());
	}

	@Test
	public void shareHighScoreSharesTheLastScreenshotOrSaysThereIsNone() throws Exception {
		// The share looks for the screenshot numbered one below Utils.screenshotIndex, in
		// AmazingLego under external storage. An empty file at that path is enough.
		File screenshot = new File(Gdx.files.getExternalStoragePath() + "AmazingLego",
				"screenshot" + (Utils.screenshotIndex - 1) + ".png");
		screenshot.getParentFile().mkdirs();
		screenshot.createNewFile();
		activity.shareHighScore();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("high score"));
		assertEquals(Uri.fromFile(screenshot), share.getParcelableExtra(Intent.EXTRA_STREAM));

		// With the file gone, no chooser starts and a toast says that no screenshot has been
		// taken.
		screenshot.delete();
		activity.shareHighScore();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(activity.getString(R.string.not_take_screen_shoot), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showExitToastShowsTheExitHint() {
		activity.showExitToast();
		assertEquals(activity.getString(R.string.exit_toast), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void trackScreenSendsEachScreenThroughOneTracker() {
		activity.trackScreen("Load");
		activity.trackScreen("Play");
		// Both screens go through one tracker, and only the Play hit is counted, by its &cd=
		// parameter in the GAv4 log.
		assertEquals(1, TrackerManager.getInstance(activity).trackers.size());
		long hits = ShadowLog.getLogsForTag("GAv4").stream().filter(log -> log.msg.contains("&cd=Play")).count();
		assertEquals(1, hits);
	}

	@Test
	public void encryptAndDecryptRoundTrip() {
		// A 16-byte key. encrypt must turn "42" into different text that decrypt turns back into
		// "42", and decrypt returns null for text that is not a cipher.
		byte[] key = "0123456789abcdef".getBytes();
		String cipher = activity.encrypt(key, "42");
		assertNotEquals("42", cipher);
		assertEquals("42", activity.decrypt(key, cipher));
		assertNull(activity.decrypt(key, "not a cipher"));
	}

	@Test
	public void adsMogoBannerSitsAtTheBottomAndItsInterstitialIsShown() {
		FrameLayout content = activity.findViewById(android.R.id.content);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams();
		// The AdsMogo layout, the content's second child, is held at the bottom by its gravity.
		assertEquals(Gravity.BOTTOM, params.gravity);
		// Requested at start, ready on the main looper, then shown and closed through the listener.
		assertTrue(ShadowLog.getLogsForTag("AdsMogo").stream().anyMatch(log -> log.msg.contains("onInterstitialCloseAd")));
	}
}
