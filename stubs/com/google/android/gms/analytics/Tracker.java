/* Stand-in for Google Analytics' Tracker (outside code): a hit is logged, not sent. */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs each hit with its tracking id and screen name; Google Analytics sends them instead.
 */
public final class Tracker {
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> params = new HashMap<String, String>(hit);
        params.put("&tid", trackingId);
        if (screenName != null) {
            params.put("&cd", screenName);
        }
        Log.i("GAv4", "hit: " + params);
    }
}
