/*
 * Builds an ad shown in a translucent full-window dialog, with a square WebView in the middle and
 * a close button at the square's top-right corner. The constructor builds the view tree and the
 * dialog once, so show only displays the dialog and loadUrl only points the WebView at a page.
 * Clicks, load progress, navigation and dismissal go to helper objects that each receive this
 * instance.
 */
package com.talrelor.ad.webview;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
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
import com.talrelor.ad.util.DeviceInfo;

public final class CenteredAd extends AdBaseView {
    Handler handler;
    WebView webView;
    Dialog dialog;

    public CenteredAd(Activity activity, AdEventListener listener) {
            super(activity);
            this.handler = new ShakeHandler(this);
            this.listener = listener;
            // Square ad area: 580/640 of the screen's shorter side
            int size;
            if(new DeviceInfo(activity).getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                // Multiplying before dividing keeps precision: a 1080 px height gives 1080 * 580 =
                // 626400, then / 640 = 978 after integer truncation, whereas 580 / 640 alone would
                // be 0.
                size = new DeviceInfo(activity).getScreenHeight() * 580 / 640;
            }
            else {
                size = new DeviceInfo(activity).getScreenWidth() * 580 / 640;
            }

            this.webView = new WebView(activity);
            this.webView.setWebChromeClient(new ProgressChromeClient(this));
            this.webView.setWebViewClient(new AdWebViewClient(activity, this));
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setBuiltInZoomControls(false);
            RelativeLayout layout = new RelativeLayout(activity);
            this.webView.setVerticalScrollBarEnabled(false);
            this.webView.setHorizontalScrollBarEnabled(false);
            RelativeLayout adLayout = new RelativeLayout(activity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            // Places the square in the middle of the full-window layout.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(adLayout, params);
            ImageView closeButton = new ImageView(activity);
            BitmapDrawable closeDrawable = AssetBitmapLoader.loadAssetBitmap(this.getContext(), "oto_close_ad.png");
            // 30 dp becomes 30 px at density 1.0 and 90 px at 3.0.
            int closeSize = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f,
                    activity.getResources().getDisplayMetrics()));
            closeButton.setBackgroundDrawable(closeDrawable);
            closeButton.setOnClickListener(new CenteredCloseClickListener(this));
            // A fresh LayoutParams object is made for each child, since each view keeps the object
            // it was added with and shared rules would leak between them.
            params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            adLayout.addView(this.webView, params);
            params = new RelativeLayout.LayoutParams(closeSize, closeSize);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Added after the WebView so it is drawn above it, at the square's top-right corner
            // rather than the screen's.
            adLayout.addView(closeButton, params);
            // The translucent theme lets the activity stay visible around the square.
            this.dialog = new Dialog(activity, android.R.style.Theme_Translucent);
            this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.dialog.setContentView(layout);
            this.dialog.setOnDismissListener(new CenteredDismissListener(this));
    }

    public final void show() {
        try {
            // An already visible dialog is left alone, so repeated calls do not show it again.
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
        // The flag is cleared before the new load starts, so it no longer describes the previous
        // page.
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
        // INVISIBLE and GONE both turn shake state off; becoming visible again does not turn it
        // back on here.
        if(visibility != View.VISIBLE) {
            this.setShakeState(false);
        }
    }

}
