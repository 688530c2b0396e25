/*
 * Stand-in for Play Games' leaderboards (outside code; no Google service is reached here):
 * scores are kept by the local client, and the leaderboard intent names the board to show.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
    public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

    public static final class LeaderboardsApi {
        public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD_SCORES";
        public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            client.submitScore(leaderboardId, score);
        }

        /**
         * The client is ignored here; Play Games requires it connected.
         */
        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent(ACTION_VIEW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        }
    }
}
