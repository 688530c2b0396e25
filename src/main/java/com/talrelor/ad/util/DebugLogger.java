package com.talrelor.ad.util;

import android.util.Log;

/**
 * The SDK's debug log.
 */
public final class DebugLogger {

	public static void log(String message) {
		// Debug level under one tag, so all of the SDK's messages can be filtered together.
		Log.d("TalrelorAd", message);
	}
}
