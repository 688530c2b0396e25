/*
 * Shows a full-window, non-cancelable dialog holding a WebView and closes it on a timer instead of
 * through a close button. showTimed displays the dialog, zeroes a dismiss counter and schedules
 * dismissTask on the main thread 5 seconds later, and cancelTimer drops that pending task. dismiss
 * counts its calls and acts only once the count passes one, so the count reset by showTimed
 * decides when the dialog really closes.
 */
package com.talrelor.ad.webview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.util.concurrent.atomic.AtomicInteger;

import com.talrelor.ad.AdWebViewClient;
import com.talrelor.ad.listener.AdEventListener;
import com.talrelor.ad.listener.VisibilityListener;

public final class TimedCloseAd extends AdBaseView implements VisibilityListener {
    private Handler mainHandler;
    private Runnable dismissTask;
    private AtomicInteger dismissCount;
    Handler handler;
    WebView webView;
    Dialog dialog;

    public TimedCloseAd(Activity activity, AdEventListener listener) {
            super(activity);
            this.dismissCount = new AtomicInteger(0);
            this.handler = new ShakeHandler(this);
            this.listener = listener;
            // Bound to the main looper, so dismissTask runs on the UI thread whichever thread
            // calls showTimed.
            this.mainHandler = new Handler(Looper.getMainLooper());
            this.webView = new WebView(activity);
            this.webView.setWebChromeClient(new ProgressChromeClient(this));
            this.webView.setWebViewClient(new AdWebViewClient(activity, this));
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setBuiltInZoomControls(false);
            // The root layout receives this instance as its visibility listener.
            VisibilityLayout layout = new VisibilityLayout(activity, this);
            layout.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            this.webView.setVerticalScrollBarEnabled(false);
            this.webView.setHorizontalScrollBarEnabled(false);
            layout.addView(this.webView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            this.dialog = new Dialog(activity, android.R.style.Theme);
            this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.dialog.setContentView(layout);
            // Non-cancelable, so the back key does not close the dialog.
            this.dialog.setCancelable(false);
            this.dialog.setOnDismissListener(new TimedDismissListener(this));
            this.dismissTask = new TimedDismissTask(this);
    }

    @Override
    public final void dismiss() {
            // The dialog is only dismissed from the second call after it was shown
            if(this.dismissCount.incrementAndGet() > 1) {
                try {
                    if(this.dialog != null) {
                        this.dialog.dismiss();
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
    }

    @Override
    public final void loadUrl(String url) {
            this.pageLoaded = false;
            this.webView.loadUrl(url);
    }

    @Override
    public final void cancelTimer() {
            // removeCallbacks drops every pending post of dismissTask, so this also clears extra
            // posts left by repeated showTimed calls.
            this.mainHandler.removeCallbacks(this.dismissTask);
    }

    public final void showTimed() {
        try {
            if(!this.dialog.isShowing()) {
                this.dialog.show();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }

            // These run even if the dialog was already showing, so each call restarts the count
            // and schedules another dismissTask: calling at t=0 and again at t=2 s queues runs at
            // 5 s and 7 s.
            this.dismissCount.set(0);
            this.mainHandler.postDelayed(this.dismissTask, 5000);
    }

    @Override
    public final Handler getHandler() {
            return this.handler;
    }

    @Override
    protected final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if(visibility != View.VISIBLE) {
            this.setShakeState(false);
        }
    }

}
