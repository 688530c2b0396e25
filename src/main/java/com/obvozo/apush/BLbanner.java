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
        		FrameLayout.LayoutParams localLayputParams = new FrameLayout.LayoutParams(-1,-2);     
        		localLayputParams.bottomMargin= 0;
	        	localLayputParams.gravity = Gravity.BOTTOM;
	        	act.addContentView(adsMogoView,localLayputParams);
    		}
    	}
    }
}
