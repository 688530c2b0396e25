/*
 * Stand-in for the AdsMogo banner (outside code; no ad service is reached here): a blank banner
 * bar under the given app key.
 */
package com.adsmogo.adview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class AdsMogoLayout extends TextView {
    public AdsMogoLayout(Activity activity, String appKey) {
        super(activity);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setText("AdsMogo");
    }
}
