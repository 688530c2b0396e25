/*
 * Android host for the game: it puts the libGDX game view and a top banner into a RelativeLayout,
 * and sets up a Play services interstitial, Play Games sign-in and leaderboards, and an extra
 * AdsMogo banner and interstitial. Through the Device and Platform interfaces it gives the game
 * ads, sign-in, sharing, store rating, screen tracking, toasts and AES text encryption. UI work
 * asked for by the game is sent to the UI thread through runOnUiThread tasks or the
 * VisibilityHandler. The pending adListener is shared with ShowAdTask and InterstitialListener.
 * onCreate must run first, because it builds the ad objects and gameHelper that every other method
 * uses.
 */
package com.ralnezo.lego;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.obvozo.apush.AdsLauncher;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;
import com.google.example.games.basegameutils.GameHelper.GameHelperListener;
import com.game.callback.Callback;
import com.game.app.Device;
import com.game.app.GameApp;
import com.game.app.Platform;
import com.game.core.Orientation;
import com.app.service.Services;
import com.app.service.Utils;
import com.mygame.shenqileigao.R;

import java.io.File;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MainActivity extends AndroidApplication implements Device, Platform,
		GameHelperListener {

	private RelativeLayout layout;
	protected View gameView;
	protected AdView adView;
	protected InterstitialAd interstitialAd;
	/**
	 * Message code for VisibilityHandler. VISIBLE_FLAG shows the banner and HIDDEN_FLAG removes it
	 * from layout.
	 */
	static final int VISIBLE_FLAG = 1;

	/**
	 * Pending game callback. setAdListener sets it, and InterstitialListener runs and clears it
	 * when an ad closes or fails to load.
	 */
	Callback adListener;
	static final int HIDDEN_FLAG = 0;
	Context context;
	/**
	 * Built at field setup by Handler's no-argument constructor, so it is bound to the thread
	 * creating the activity. setAdVisible can therefore be called from any thread.
	 */
	protected Handler handler = new VisibilityHandler(this);
	String leaderboardId = "YOUR_LEADERBOARD_ID";

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Kept for ExitToastTask, which builds its toast from this field.
		context = this;
		// Window features must be requested before setContentView, which is called further down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		layout = new RelativeLayout(this);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		layout.setLayoutParams(layoutParams);

		GameApp gameApp = new GameApp(Orientation.PORTRAIT, this);
		gameApp.setPlatform(this);
		// initializeForView returns the game's render view instead of making it the content, so it
		// can be placed in the layout together with the banner.
		View gameView = initializeForView(gameApp, cfg);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		gameView.setLayoutParams(params);
		this.gameView = gameView;
		layout.addView(this.gameView);

		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(Utils.adUnitId);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The banner sits at the same top edge as the game view. It is added after the game view,
		// so it is drawn over the game.
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		adView.setLayoutParams(adParams);
		this.adView = adView;
		layout.addView(this.adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Set only after both children are in the layout.
		setContentView(layout);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(Utils.adUnitIdAlt);
		// The listener is attached before the first load, so its callbacks also cover that load.
		interstitialAd.setAdListener(new InterstitialListener(this));
		loadInterstitial();

		if (gameHelper == null) {
			gameHelper = new GameHelper(this,
					GameHelper.CLIENT_GAMES);
			gameHelper.enableDebugLog(true);
			// Connects on start only if sign-in once succeeded, since onSignInSucceeded stores
			// that flag.
			boolean connectOnStart = Services.getInstance().getSettings().isSignedIn();
			gameHelper.setConnectOnStart(connectOnStart);
		}

		gameHelper.setup(this);
		gameHelper.setMaxAutoSignInAttempts(0);

		// Adds the second network's banner and interstitial on top of the layout set above.
		AdsLauncher.openBanner(this);
	}

	/**
	 * May be called from InterstitialListener callbacks. runOnUiThread runs LoadAdTask at once if
	 * this is already the UI thread, and posts it otherwise.
	 */
	final void loadInterstitial() {
		try {
			runOnUiThread(new LoadAdTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// GameHelper is driven by these lifecycle forwards. onStart is where it can connect when
		// connect-on-start is set.
		gameHelper.onStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		gameHelper.onStop();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded so the result of a sign-in screen started by GameHelper reaches it.
		gameHelper.onActivityResult(requestCode, resultCode, data);
	}

	GameHelper gameHelper;

	@Override
	public final boolean isSignedIn() {
		return gameHelper.isSignedIn();
	}

	@Override
	public final void signIn() {
		try {
			// The sign-in flow is started on the UI thread. Any exception while posting is
			// ignored.
			runOnUiThread(new SignInTask(this));
		} catch (Exception e) {
		}
	}

	@Override
	public final void submitScore(long score) {
		Games.Leaderboards.submitScore(gameHelper.getApiClient(),
				leaderboardId, score);
	}

	@Override
	public final void showLeaderboard() {
		if (gameHelper.isSignedIn()) {
			// Request code 100 is passed with the leaderboard screen. onActivityResult forwards
			// every result to gameHelper.
			startActivityForResult(
					Games.Leaderboards.getLeaderboardIntent(
							gameHelper.getApiClient(), leaderboardId), 100);
		} else if (!gameHelper.isConnecting()) {
			// When sign-in is already in progress, nothing happens, so repeated taps do not start
			// more sign-in flows.
			signIn();
		}
	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
		// Saves the flag read in onCreate, so later launches connect on start.
		Services.getInstance().getSettings().setSignedIn();
	}

	@Override
	public final void setAdVisible(boolean show) {
		handler.sendEmptyMessage(show ? VISIBLE_FLAG : HIDDEN_FLAG);
	}

	@Override
	public final void rateApp() {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.ralnezo.lego"));
		this.startActivity(intent);
	}

	@Override
	public final void setAdListener(Callback listener) {
		// The callback is stored before ShowAdTask runs. If no ad is loaded, ShowAdTask starts a
		// load, and InterstitialListener.onAdLoaded then shows the ad because adListener is set.
		adListener = listener;
		try {
			runOnUiThread(new ShowAdTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void trackScreen(String screenName) {
		// Screen views go through the shared TrackerManager singleton.
		TrackerManager.getInstance(this).trackScreen(screenName);
	}

	@Override
	public final void shareHighScore() {
		// The screenshot looked for is one below Utils.screenshotIndex. With an index of 3, it
		// looks for screenshot2.png in the AmazingLego folder under the external storage path.
		int num = Utils.screenshotIndex - 1;
		File screenshotFile = new File(Gdx.files.getExternalStoragePath()
				+ "AmazingLego" + File.separator + "screenshot" + num + ".png");

		if (screenshotFile.exists()) {
			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND);
			share.putExtra(Intent.EXTRA_TEXT, "I got new high score #Amazing Lego\nhttps://play.google.com/store/apps/details?id=com.ralnezo.lego");
			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(screenshotFile));
			share.setType("image/jpeg");
			// Lets the app chosen to receive the share read the attached file URI.
			share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivity(Intent.createChooser(share,
					getString(R.string.share_high_score)));
		}
		else{
			// With no screenshot file, only a toast is shown, on the UI thread.
			runOnUiThread(new ScreenshotToastTask(this));
		}
	}

	@Override
	public final String encrypt(byte[] keyData, String text) {
		String encryptedText = null;
		try {
			// The key bytes must be a valid AES key length (16, 24 or 32). Otherwise init throws,
			// and the method returns null.
			SecretKeySpec myKey = new SecretKeySpec(keyData, "AES");
			// Uses the provider's default mode and padding. decrypt asks for the same "AES"
			// transformation, so the two methods match.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.ENCRYPT_MODE, myKey);
			// getBytes and decrypt's new String both use the platform default charset, so a round
			// trip needs the same charset on both sides.
			byte[] encrypedTxt = cipher.doFinal(text.getBytes());
			// Base64.DEFAULT adds line breaks to the output, and decrypt's Base64.decode accepts
			// them.
			encryptedText = Base64.encodeToString(encrypedTxt, Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encryptedText;
	}

	@Override
	public final String decrypt(byte[] keyData, String text) {
		String decryptedText = null;
		try {
			SecretKeySpec myKey = new SecretKeySpec(keyData, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, myKey);
			byte[] decrypedTxt = cipher.doFinal(Base64.decode(text,
					Base64.DEFAULT));
			decryptedText = new String(decrypedTxt);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null if decoding, key setup or decryption failed for any reason.
		return decryptedText;
	}


	@Override
	public final void showExitToast() {
		runOnUiThread(new ExitToastTask(this));		
	}
}
