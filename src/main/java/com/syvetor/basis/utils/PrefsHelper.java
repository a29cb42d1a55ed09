/*
 * Lazy singleton over the "prefs_helper" preferences file, opened from AppContext's Application on
 * first use; reads come from the file and each put saves on its own.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings of the app (debug switches, channel override) in SharedPreferences.
 */
public final class PrefsHelper {
    /**
     * volatile so the double-checked creation publishes a fully built object.
     */
    private static volatile PrefsHelper instance;
    private final SharedPreferences preferences;

    private PrefsHelper(Context context) {
        preferences = context.getSharedPreferences("prefs_helper", Context.MODE_PRIVATE);
    }

    public static PrefsHelper getInstance() {
        if (instance == null) {
            synchronized (PrefsHelper.class) {
                if (instance == null) {
                    // If AppContext yields null here the constructor throws, no instance is kept
                    // and a later call tries again.
                    instance = new PrefsHelper(AppContext.getApplication());
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // Each put is a separate asynchronous write, readable at once through getString.
        preferences.edit().putString(key, value).apply();
    }
}
