package com.ralnezo.lego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.adsmogo.adview.AdsMogoLayout;
import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity activity;

	@Before
	public void startActivity() {
		activity = Host.start().get();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void startsWithGameViewAndBothBanners() {
		FrameLayout content = activity.findViewById(android.R.id.content);
		RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
		assertSame(activity.gameView, layout.getChildAt(0));
		assertEquals(GLSurfaceView20.class, activity.gameView.getClass());
		assertSame(activity.adView, layout.getChildAt(1));
		assertNotNull(((AdsMogoLayout) content.getChildAt(1)));
	}
}
