/*
 * Tests the webview ad views inside a set-up plain Activity. Each AdEventListener call appends a
 * word to events, so a test checks which calls happened, and in what order, as one string. Window
 * visibility, page progress, page finish and sensor events are fed by hand through the views, the
 * WebView shadow's clients and the sensor manager's shadow. The dialog ads are reached through
 * their dialog's content frame, and toolbar buttons through their first child.
 */
package com.talrelor.ad.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import com.talrelor.ad.listener.AdEventListener;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {
	Activity activity;
	/**
	 * Collects the listener's event words, each followed by a space.
	 */
	final StringBuilder events = new StringBuilder();
	final AdEventListener listener = new AdEventListener() {
		public void onPageFinished() { events.append("finished "); }
		public void onShown() { events.append("shown "); }
		public void onHidden() { events.append("hidden "); }
		public void onDismissed() { events.append("dismissed "); }
	};

	@Before
	public void startActivity() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void webAdViewReportsLoadsVisibilityAndShakes() {
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		WebAdView view = new WebAdView(activity, listener);
		activity.setContentView(view);
		view.dispatchWindowVisibilityChanged(View.VISIBLE); // as its window shows and hides
		view.dispatchWindowVisibilityChanged(View.GONE);

		view.loadUrl("http://127.0.0.1/ad");
		WebChromeClient chrome = shadowOf(view.webView).getWebChromeClient();
		chrome.onProgressChanged(view.webView, 100);
		chrome.onProgressChanged(view.webView, 100);
		view.loadUrl("http://127.0.0.1/next");
		chrome.onProgressChanged(view.webView, 100);
		// shown and hidden come from the window's visibility. Progress 100 gives finished once per
		// loadUrl: the repeated 100 for the same load adds nothing, and the load of /next adds
		// one.
		assertEquals("shown hidden finished finished ", events.toString());

		// A loaded page listens for shakes.
		shadowOf(view.webView).getWebViewClient().onPageFinished(view.webView, "http://127.0.0.1/next");
		// A finished page registers one sensor listener.
		assertEquals(1, shadowOf(sensors).getListeners().size());
		// A single large reading counts as a shake. The view then loads the page's shake
		// JavaScript call and unregisters, so it listens only until the first shake.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setValues(new float[] { 5000f, 0f, 0f }).setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).build());
		ShadowLooper.idleMainLooper();
		assertEquals("javascript:callJsMethodShake()", shadowOf(view.webView).getLastLoadedUrl());
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}

	@Test
	public void toolbarButtonsDriveTheWebViewAndTheProgressBar() {
		ToolbarAdView view = new ToolbarAdView(activity);
		activity.setContentView(view);
		view.loadUrl("http://127.0.0.1/second");
		// The history holds first and then second, so the back and forward buttons each have a
		// page to go to.
		shadowOf(view.webView).pushEntryToHistory("http://127.0.0.1/first");
		shadowOf(view.webView).pushEntryToHistory("http://127.0.0.1/second");
		WebChromeClient chrome = shadowOf(view.webView).getWebChromeClient();
		chrome.onProgressChanged(view.webView, 40);
		// Progress below 100 shows the bar, and 100 hides it.
		assertEquals(View.VISIBLE, view.progressBar.getVisibility());
		chrome.onProgressChanged(view.webView, 100);
		assertEquals(View.GONE, view.progressBar.getVisibility());

		click(view.backButton);
		click(view.forwardButton);
		assertEquals(1, shadowOf(view.webView).getGoBackInvocations());
		assertEquals(1, shadowOf(view.webView).getGoForwardInvocations());

		click(view.refreshButton); // loaded: reloads
		assertEquals(1, shadowOf(view.webView).getReloadInvocations());
		assertEquals(View.VISIBLE, view.progressBar.getVisibility());
		click(view.refreshButton); // loading: stops
		assertEquals(1, shadowOf(view.webView).getReloadInvocations());
		assertEquals(View.GONE, view.progressBar.getVisibility());

		click(view.jumpButton);
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// The jump button opens the loaded URL in a VIEW intent.
		assertEquals(Uri.parse("http://127.0.0.1/second"), browser.getData());

		click(view.closeButton);
		// The close button finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void centeredAdShowsOnceAndItsCloseButtonDismisses() {
		CenteredAd ad = new CenteredAd(activity, listener);
		ad.show();
		ad.show();
		// A second show while the dialog is showing opens no second dialog.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		ViewGroup square = (ViewGroup) layout(ad.dialog).getChildAt(0);
		// The square's side is 580/640 of the screen width; a width of 320 px, for example, gives
		// 320 * 580 / 640 = 290.
		int side = activity.getResources().getDisplayMetrics().widthPixels * 580 / 640; // portrait: the width
		assertEquals(side, square.getLayoutParams().width);
		assertEquals(side, square.getLayoutParams().height);

		// The square's second child is the close button. The dismissal is posted, so the looper
		// runs before the check.
		square.getChildAt(1).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(ad.dialog.isShowing());
		assertEquals("dismissed ", events.toString());
	}

	@Test
	public void cornerCloseAdShowsOnceAndItsCloseButtonDismisses() {
		CornerCloseAd ad = new CornerCloseAd(activity, listener);
		ad.show();
		ad.show();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		// Here the close button is the layout's own second child.
		layout(ad.dialog).getChildAt(1).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(ad.dialog.isShowing());
		assertEquals("dismissed ", events.toString());
	}

	@Test
	public void timedCloseAdClosesFiveSecondsAfterShowingUnlessHidden() {
		TimedCloseAd ad = new TimedCloseAd(activity, listener);
		ad.showTimed();
		layout(ad.dialog).dispatchWindowVisibilityChanged(View.VISIBLE); // as its window shows
		// At 4.9 s the ad still shows. The next 100 ms reaches five seconds, and the ad dismisses
		// itself and calls onDismissed.
		ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
		assertTrue(ad.dialog.isShowing());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertFalse(ad.dialog.isShowing());
		assertEquals("dismissed ", events.toString());

		ad.showTimed();
		layout(ad.dialog).dispatchWindowVisibilityChanged(View.VISIBLE);
		// Hiding the window before five seconds cancels the close, so six seconds later the ad
		// still shows.
		layout(ad.dialog).dispatchWindowVisibilityChanged(View.GONE);
		ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
		assertTrue(ad.dialog.isShowing());
	}

	/** The layout an ad sets as its dialog's content. */
	private static ViewGroup layout(Dialog dialog) {
		// The dialog's content frame holds the ad's layout as its first child.
		return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Each toolbar button is a ViewGroup whose first child takes the click.
	 */
	private static void click(View button) {
		((ViewGroup) button).getChildAt(0).performClick();
	}
}
