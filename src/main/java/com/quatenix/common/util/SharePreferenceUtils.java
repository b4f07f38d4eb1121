/*
 * Gives static access to the app's default SharedPreferences through ProjectApplication.mContext.
 * The preferences object and a single Editor are created on first use and cached in static fields,
 * so every put goes through the same Editor. Reads fall back to false, 0, "" or an empty set for
 * missing keys, and every write commits synchronously at once.
 */
package com.quatenix.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.quatenix.dormelix.ProjectApplication;

import java.util.Set;
import java.util.TreeSet;

public class SharePreferenceUtils {
	static Editor editor;
	static SharedPreferences preferences;

	private static Editor getEditor() {
		if (editor == null) {
			editor = getPreferences(ProjectApplication.mContext).edit();
		}
		return editor;
	}

	private static SharedPreferences getPreferences(Context context) {
		if (preferences == null) {
			// The context is used only on the first call. Later calls return the cached object
			// whatever context is passed.
			preferences = PreferenceManager.getDefaultSharedPreferences(context);
		}
		return preferences;
	}

	public static boolean getBoolean(String key) {
		SharedPreferences preferences = getPreferences(ProjectApplication.mContext);
		if (preferences != null) {
			return preferences.getBoolean(key, false);
		}
		return false;
	}

	public static int getInt(String key) {
		return getInt(key, 0);
	}

	public static int getInt(String key, int defValue) {
		SharedPreferences preferences = getPreferences(ProjectApplication.mContext);
		if (preferences != null) {
			return preferences.getInt(key, defValue);
		}
		return defValue;
	}

	public static String getString(String key) {
		return getString(key, "");
	}

	public static String getString(String key, String defValue) {
		// A null or empty default becomes "", so a missing key returns "" rather than null.
		if (TextUtils.isEmpty(defValue)) {
			defValue = "";
		}
		SharedPreferences preferences = getPreferences(ProjectApplication.mContext);
		if (preferences != null) {
			return preferences.getString(key, defValue);
		}
		return defValue;
	}
	/**
	 * Returns the string set stored under the given key, or an empty set if none is stored.
	 */
	public static Set<String> getStringSet(String key) {
		Set<String> defValues = new TreeSet<String>();
		SharedPreferences preferences = getPreferences(ProjectApplication.mContext);
		if (preferences != null) {
			return preferences.getStringSet(key, defValues);
		}
		return defValues;
	}

	public static void remove2(String key) {
		SharedPreferences.Editor editor = getEditor().remove(key);
		editor.commit();
	}

	public static void putInt2(String key, int value) {
		getEditor().putInt(key, value);
		// The static editor is the one getEditor has just created or returned, so this commits the
		// put above.
		editor.commit();
	}

	public static void putString2(String key, String value) {
		getEditor().putString(key, value);
		editor.commit();
	}

	public static void putBoolean2(String key, boolean value) {
		getEditor().putBoolean(key, value);
		editor.commit();
	}
	public static void putStringSet2(String key,Set<String> value) {
		// The removal is committed on its own before the new set is put and committed.
		remove2(key);
		getEditor().putStringSet(key, value);
		editor.commit();
	}
}
