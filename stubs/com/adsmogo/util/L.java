/* Stand-in for AdsMogo's log helper (outside code). */
package com.adsmogo.util;

import android.util.Log;

public final class L {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
