/*
 * Process-wide wrapper over one private SharedPreferences file that holds string values. The first
 * getInstance call fixes the file, named after that context's class plus ".perf", and contexts
 * passed later are ignored.
 */
package com.talrelor.ad.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private static final String TAG = PrefsHelper.class.getSimpleName();
	protected static PrefsHelper instance;

	private PrefsHelper(Context context) {
		// With a null context, both preferences and editor stay null, so putString returns false
		// and getString returns the default.
		if (context != null) {
			this.preferences = context.getSharedPreferences(
					context.getClass().getCanonicalName() + ".perf",
					Context.MODE_PRIVATE);
			this.editor = this.preferences.edit();
		}
	}

	public static PrefsHelper getInstance(Context context) {
		if (null == instance) {
			instance = new PrefsHelper(context);
		}
		return instance;
	}

	public final boolean putString(String key, String value) {
		if (this.editor == null) {
			return false;
		}
		this.editor.putString(key.toString(), value);

		// commit writes synchronously and reports whether it succeeded.
		return this.editor.commit();
	}

	public final String getString(String key, String defaultValue) {
		if (this.editor != null) {
			try {
				defaultValue = this.preferences.getString(
						key.toString(), defaultValue);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return defaultValue;
	}
}
