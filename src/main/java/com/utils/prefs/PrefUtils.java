/*
 * Wraps the app's default shared preferences, the one store every caller of getPrefs reads and
 * writes; getLong reads a long from that same store.
 */
package com.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PrefUtils {

    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Returns 0 when the value was never saved. */
    public static long getLong(Context context, String key) {
        return getPrefs(context).getLong(key, 0);
    }
}
