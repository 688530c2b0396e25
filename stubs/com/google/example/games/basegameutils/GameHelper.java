/*
 * Stand-in for Play Games' sign-in helper (outside code; a sign-in service is not rebuilt here).
 * Asked to sign in, it signs in a local player at once, so the app's signed-in paths run; with
 * connect-on-start set, it signs in again at each onStart.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class GameHelper {
    public static final int CLIENT_GAMES = 1;

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private final GoogleApiClient client = new GoogleApiClient();
    private GameHelperListener listener;
    private boolean connectOnStart = true;
    private boolean debugLog;

    public GameHelper(Activity activity, int clientsToUse) {
    }

    public void enableDebugLog(boolean enabled) {
        debugLog = enabled;
    }

    public void setConnectOnStart(boolean connectOnStart) {
        this.connectOnStart = connectOnStart;
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here; the real helper caps automatic sign-in attempts.
     */
    public void setMaxAutoSignInAttempts(int max) {
    }

    public void onStart(Activity activity) {
        if (connectOnStart) {
            signIn();
        }
    }

    public void onStop() {
        client.disconnect();
    }

    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
    }

    public boolean isSignedIn() {
        return client.isConnected();
    }

    /**
     * Always false here, unlike the real helper mid-connection.
     */
    public boolean isConnecting() {
        return false;
    }

    public GoogleApiClient getApiClient() {
        return client;
    }

    public void beginUserInitiatedSignIn() {
        signIn();
    }

    private void signIn() {
        client.connect();
        if (debugLog) {
            Log.d("GameHelper", "signed in the local player");
        }
        if (listener != null) {
            listener.onSignInSucceeded();
        }
    }
}
