/*
 * Lazy read-only singleton over the "shared_preferences_utils" preferences file, opened from the
 * application context of the first Context passed in.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesUtils {
    /**
     * volatile so the double-checked creation publishes a fully built object.
     */
    private static volatile SharedPreferencesUtils instance;
    private final SharedPreferences preferences;

    private SharedPreferencesUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("shared_preferences_utils", Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's Context counts; later arguments are ignored once the instance exists.
     */
    public static SharedPreferencesUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPreferencesUtils.class) {
                if (instance == null) {
                    instance = new SharedPreferencesUtils(context);
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        // defValue comes back when the key is absent; a key stored with another type throws
        // ClassCastException.
        return preferences.getString(key, defValue);
    }
}
