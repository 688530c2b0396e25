/*
 * A small replacement for the OpenUDID library (outside code, not served by a registry): an id
 * made once on this device and kept in the app's preferences.
 */
package org.OpenUDID;

import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class OpenUDID_manager {
    private static final String PREFS = "openudid_prefs";
    private static final String KEY = "openudid";
    private static String openUdid;

    /**
     * Finishes at once here; the real library syncs asynchronously.
     */
    public static synchronized void sync(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = new BigInteger(64, new SecureRandom()).toString(16);
            prefs.edit().putString(KEY, id).commit();
        }
        openUdid = id;
    }

    public static synchronized boolean isInitialized() {
        return openUdid != null;
    }

    public static synchronized String getOpenUDID() {
        return openUdid;
    }
}
