/*
 * Stand-in for Play services' API client (outside code; no Google service is reached here): the
 * local player's connection, and the scores submitted through it.
 */
package com.google.android.gms.common.api;

import java.util.HashMap;
import java.util.Map;

public final class GoogleApiClient {
    private boolean connected;
    private final Map<String, Long> bestScores = new HashMap<String, Long>();

    /**
     * Connects at once here; the real client connects asynchronously and reports through
     * callbacks.
     */
    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /** The best score submitted to a leaderboard, or null when none was. */
    public Long getBestScore(String leaderboardId) {
        return bestScores.get(leaderboardId);
    }

    /** Keeps a leaderboard's best score; only a connected client may submit. */
    public void submitScore(String leaderboardId, long score) {
        if (!connected) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        Long best = bestScores.get(leaderboardId);
        if (best == null || score > best) {
            bestScores.put(leaderboardId, score);
        }
    }
}
