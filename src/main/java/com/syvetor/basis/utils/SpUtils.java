/*
 * Lazy singleton over the "sp_utils" preferences file, created from AppContext's Application, with
 * string reads and writes.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SpUtils {
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile SpUtils instance;
    private final SharedPreferences preferences;

    private SpUtils(Context context) {
        // The Context given is already the Application, so it is used directly.
        preferences = context.getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance() {
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null) {
                    instance = new SpUtils(AppContext.getApplication());
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes asynchronously, but getString sees the new value immediately.
        preferences.edit().putString(key, value).apply();
    }
}
