/*
 * Relative layout that passes its window's visibility to a VisibilityListener: dismiss when the
 * window becomes visible, and cancelTimer when it turns invisible or gone. With a null listener,
 * only the default handling runs.
 */
package com.talrelor.ad.webview;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrelor.ad.listener.VisibilityListener;

public final class VisibilityLayout extends RelativeLayout {
	
	private VisibilityListener listener;

	public VisibilityLayout(Context context, VisibilityListener listener) {
		super(context);
		this.listener = listener;
	}

	/**
	 * 各种状态的通知
	 * */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (listener != null) {
			if (visibility == View.VISIBLE) {
				listener.dismiss();
			} else {
				listener.cancelTimer();
			}
		}
	}
}
