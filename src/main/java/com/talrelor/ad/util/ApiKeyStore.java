/*
 * Stores one API key string in the private "AppSettings" preferences under "apiKey" and reads it
 * back, giving "" if none was saved. Both methods lock on the class, and commit writes the value
 * before returning.
 */
package com.talrelor.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存储的工具类
 * */
public final class ApiKeyStore {

	public synchronized static void saveApiKey(Context context, String apiKey) {
		SharedPreferences p = context.getSharedPreferences("AppSettings",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor e = p.edit();
		e.putString("apiKey", apiKey);
		e.commit();
	}

	public synchronized static String getApiKey(Context context) {
		SharedPreferences p = context.getSharedPreferences("AppSettings",
				Context.MODE_PRIVATE);
		return p.getString("apiKey", "");
	}
	
}
