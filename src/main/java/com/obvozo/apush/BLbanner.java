/*
 * Adds an AdsMogo banner view along the bottom of the given activity's window. A null activity is
 * ignored.
 */
package com.obvozo.apush;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.adsmogo.adview.AdsMogoLayout;

public final class BLbanner{

    public void openBanner(final Activity act)
    {
    	if(act != null){
    		AdsMogoLayout adsMogoView = new AdsMogoLayout(act, "YOUR_ADSMOGO_APP_KEY");
    		if(adsMogoView != null){
        		// Full width and only as tall as its content. addContentView lays the banner over
        		// the existing content instead of replacing it.
        		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
        				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        		layoutParams.bottomMargin= 0;
	        	layoutParams.gravity = Gravity.BOTTOM;
	        	act.addContentView(adsMogoView,layoutParams);
    		}
    	}
    }
}
