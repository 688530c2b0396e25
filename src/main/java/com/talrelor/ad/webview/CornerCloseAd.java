/*
 * Builds an ad shown in a full-window dialog whose WebView fills the screen, with a close button
 * pinned to the top-right corner. Everything is created once in the constructor; show displays the
 * dialog and loadUrl points the WebView at a page. Clicks, load progress, navigation and dismissal
 * go to helper objects that each receive this instance, and the base class's shake state is
 * switched off when the window stops being visible.
 */
package com.talrelor.ad.webview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrelor.ad.AdWebViewClient;
import com.talrelor.ad.listener.AdEventListener;
import com.talrelor.ad.util.AssetBitmapLoader;

public final class CornerCloseAd extends AdBaseView {
    Handler handler;
    WebView webView;
    Dialog dialog;

    public CornerCloseAd(Activity activity, AdEventListener listener) {
            super(activity);
            this.handler = new ShakeHandler(this);
            this.listener = listener;
            this.webView = new WebView(activity);
            this.webView.setWebChromeClient(new ProgressChromeClient(this));
            this.webView.setWebViewClient(new AdWebViewClient(activity, this));
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setBuiltInZoomControls(false);
            RelativeLayout layout = new RelativeLayout(activity);
            // The root is set to fill its parent, so the WebView and the close button below share
            // the full window.
            layout.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            ImageView closeButton = new ImageView(activity);
            closeButton.setBackgroundDrawable(
                    AssetBitmapLoader.loadAssetBitmap(this.getContext(), "oto_close_ad.png"));
            // Close button size: 30dp converted to pixels
            int closeSize = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f,
                    activity.getResources().getDisplayMetrics()));
            closeButton.setOnClickListener(new CornerCloseClickListener(this));
            this.webView.setVerticalScrollBarEnabled(false);
            this.webView.setHorizontalScrollBarEnabled(false);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layout.addView(this.webView, params);
            params = new RelativeLayout.LayoutParams(closeSize, closeSize);
            // The button is added after the WebView so it draws on top and gets taps first.
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layout.addView(closeButton, params);
            // Unlike the centered variant, this uses the opaque default theme, since the WebView
            // covers the whole window.
            this.dialog = new Dialog(activity, android.R.style.Theme);
            // It must be requested before setContentView, or the dialog throws.
            this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.dialog.setContentView(layout);
            this.dialog.setOnDismissListener(new CornerDismissListener(this));
    }

    public final void show() {
        try {
            // Showing an already visible dialog is skipped, and any exception from show is printed
            // rather than passed to the caller.
            if(this.dialog.isShowing()) {
                return;
            }

            this.dialog.show();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void loadUrl(String url) {
        // Clears pageLoaded before the new load starts, so it does not still report the previous
        // page as loaded.
        this.pageLoaded = false;
        this.webView.loadUrl(url);
    }

    @Override
    public final Handler getHandler() {
            return this.handler;
    }

    @Override
    protected final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any state other than VISIBLE turns shake state off.
        if(visibility != View.VISIBLE) {
            this.setShakeState(false);
        }
    }

}
