/*
 * Ad view with a web view above a bottom toolbar of five buttons (back, forward, refresh, open in
 * browser, close) and a thin progress bar over the top edge. The constructor builds every view in
 * code from asset images, wires each button to its listener class, and then turns shake detection
 * off for good. The button listeners reach webView and progressBar through the package-visible
 * fields.
 */
package com.talrelor.ad.webview;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.talrelor.ad.AdWebViewClient;
import com.talrelor.ad.util.AssetBitmapLoader;

/**
 * 带有toolbar的广告界面
 */
public final class ToolbarAdView extends AdBaseView {

	private RelativeLayout rootLayout;
	private LinearLayout toolbar;
	WebView webView;
	ProgressBar progressBar;

	View backButton;
	View forwardButton;
	View refreshButton;
	View jumpButton;
	View closeButton;

	/**
	 * Field initialisers run after super() and before the constructor body, so these listeners
	 * already exist when createToolButton passes them on.
	 */
	private OnClickListener backListener = new BackClickListener(this);
	private OnClickListener forwardListener = new ForwardClickListener(this);
	private OnClickListener refreshListener = new RefreshClickListener(this);
	private OnClickListener jumpListener = new JumpClickListener(this);
	private OnClickListener closeListener = new CloseClickListener(this);

	public ToolbarAdView(Activity activity) {
		super(activity);
		rootLayout = new RelativeLayout(getContext());

		webView = new WebView(getContext());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		webView.setLayoutParams(layoutParams);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebChromeClient(new ToolbarChromeClient(this));
		webView.setWebViewClient(new AdWebViewClient(activity, this));
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);

		// progress
		progressBar = new ProgressBar(getContext(), null,
				android.R.attr.progressBarStyleHorizontal);
		RelativeLayout.LayoutParams progressLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		progressBar.setLayoutParams(progressLayoutParams);

		toolbar = new LinearLayout(getContext());
		toolbar.setOrientation(LinearLayout.HORIZONTAL);
		// A weight sum of 5, with weight 1 on each of the five buttons, gives each button an equal
		// fifth of the toolbar width.
		toolbar.setWeightSum(5f);
		toolbar.setBackgroundDrawable(AssetBitmapLoader.loadAssetBitmap(
				getContext(), "oto_buttom_tool_bg.png"));

		// This is 40 dp in pixels; at density 2.0 it is 80 px, used for both the width and height
		// of each icon.
		int length = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources()
						.getDisplayMetrics());

		backButton = createToolButton("oto_back_normal.png",
				"oto_back_pressed.png", length, length, backListener);
		forwardButton = createToolButton("oto_forward_normal.png",
				"oto_forward_pressed.png", length, length, forwardListener);
		refreshButton = createToolButton("oto_refresh_normal.png",
				"oto_refresh_pressed.png", length, length, refreshListener);
		jumpButton = createToolButton("oto_jump_normal.png",
				"oto_jump_pressed.png", length, length, jumpListener);
		closeButton = createToolButton("oto_close_normal.png",
				"oto_close_pressed.png", length, length, closeListener);

		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.weight = 1f;
		toolbar.addView(backButton, layoutParams);
		toolbar.addView(forwardButton, layoutParams);
		toolbar.addView(refreshButton, layoutParams);
		toolbar.addView(jumpButton, layoutParams);
		toolbar.addView(closeButton, layoutParams);

		RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Id 1 lets the web view be placed ABOVE the toolbar. The two values must match, or the
		// web view is not kept above the toolbar.
		toolbar.setId(1);
		rootLayout.addView(toolbar, relativeLayoutParams);
		relativeLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		
		relativeLayoutParams.addRule(RelativeLayout.ABOVE, 1);
		rootLayout.addView(webView, relativeLayoutParams);

		// This is 8 dp rounded to pixels: at density 1.5, 8 × 1.5 + 0.5 = 12.5, which truncates to
		// 12 px.
		relativeLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				(int) (8 * activity.getResources().getDisplayMetrics().density + 0.5f));
		relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// Added after the web view, so the bar is drawn over the web view's top edge.
		rootLayout.addView(this.progressBar, relativeLayoutParams);

		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		addView(rootLayout, layoutParams);

		// Clears shakeEnabled in AdBaseView, so setShakeState does nothing for this view.
		stopShake();
	}

	@Override
	public void loadUrl(String url) {
		webView.loadUrl(url);
	}

	@Override
	public void hideToolbar() {
		if (toolbar != null) {
			toolbar.setVisibility(View.GONE);
		}
	}

	/**
	 * Wraps a fixed-size icon in a RelativeLayout that centres it. The weighted cell can then be
	 * wider than the icon while the icon keeps width × height pixels.
	 */
	private View createToolButton(String assetsNormal, String assetsPressed,
			int width, int height, OnClickListener listener) {

		RelativeLayout rl_toolbtn = new RelativeLayout(getContext());
		ImageView button = new ImageView(getContext());
		StateListDrawable drawable = new StateListDrawable();
		BitmapDrawable bitmapDrawable = AssetBitmapLoader.loadAssetBitmap(
				getContext(), assetsNormal);
		BitmapDrawable bitmapDrawablePressed = AssetBitmapLoader
				.loadAssetBitmap(getContext(), assetsPressed);
		// StateListDrawable uses the first matching state, so the pressed and selected entries
		// must come before WILD_CARD, which matches every state. If the order were reversed, the
		// pressed image would never show.
		drawable.addState(new int[] { android.R.attr.state_pressed },
				bitmapDrawablePressed);
		drawable.addState(new int[] { android.R.attr.state_selected },
				bitmapDrawablePressed);
		drawable.addState(StateSet.WILD_CARD, bitmapDrawable);
		button.setBackgroundDrawable(drawable);
		button.setOnClickListener(listener);

		RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
				width, height);
		relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		rl_toolbtn.addView(button, relativeLayoutParams);
		return rl_toolbtn;
	}

	/**
	 * 创建一个空的Handler
	 * */
	@Override
	public Handler getHandler() {
		// Returns a new Handler on each call, bound to the calling thread's looper and handling no
		// messages, so shake messages sent to it have no effect.
		return new Handler();
	}
}
