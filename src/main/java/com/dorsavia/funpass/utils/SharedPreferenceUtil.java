/*
 * Reads and writes string and boolean values by key in the app's default shared preferences,
 * looking the preferences up again on every call. The overload used is chosen by the type of the
 * default or value passed.
 */
package com.dorsavia.funpass.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's saved settings (login data, flags, last location), in the default shared
 * preferences.
 */
public class SharedPreferenceUtil {

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static String getPrefrence(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void setPrefrence(Context context, String key, String value) {
        // apply writes to disk in the background, but the in-memory copy changes at once, so a get
        // right after this call sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getPrefrence(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void setPrefrence(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
