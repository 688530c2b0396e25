/*
 * Lazily created singleton that gives out one analytics tracker per TrackerType and sends screen
 * views. Trackers are made on first request and cached in a map. getInstance locks on the class
 * and getTracker on the instance, so two threads cannot create the same one twice.
 */
package com.ralnezo.lego;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public final class TrackerManager {
	private static TrackerManager instance = null;
	
	
	/**
	 * One tracker per type, all created with the same tracking id.
	 */
	HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();
	Context context;

	private TrackerManager(Context context) {
		this.context = context;
	}
	
	public static synchronized TrackerManager getInstance(Context context){
		if (instance == null){
			// Only the application context is kept, so the long-lived singleton does not keep an
			// Activity alive. Later calls ignore their context argument.
			instance = new TrackerManager(context.getApplicationContext());
		}
		return instance;
	}

	private synchronized Tracker getTracker(TrackerType trackerId) {
		if (!trackers.containsKey(trackerId)) {
			Tracker t = GoogleAnalytics.getInstance(context).newTracker("YOUR_TRACKING_ID");
			trackers.put(trackerId, t);
		}
		return trackers.get(trackerId);
	}

	public final void trackScreen(String screen) {
		Tracker t = getTracker(TrackerType.APP_TRACKER);
		t.setScreenName(screen);
		// Only APP_TRACKER is used. Each call sets the screen name, then sends one screen-view
		// hit.
		t.send(new HitBuilders.AppViewBuilder().build());
	}
}
