package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

<<<<<<< HEAD
/** App-wide key/value settings. */
public final class PrefsHelper {
    private static final PrefsHelper INSTANCE = new PrefsHelper();

    private PrefsHelper() {
    }

    public static PrefsHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("prefs_helper", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
=======
/**
 * String settings of the app (debug switches, channel override) in SharedPreferences.
 */
public final class PrefsHelper {
    private static volatile PrefsHelper instance;
    private final SharedPreferences preferences;

    private PrefsHelper(Context context) {
        preferences = context.getSharedPreferences("prefs_helper", Context.MODE_PRIVATE);
    }

    public static PrefsHelper getInstance() {
        if (instance == null) {
            synchronized (PrefsHelper.class) {
                if (instance == null) {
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
        preferences.edit().putString(key, value).apply();
>>>>>>> 800c9b2720d5d5b9b950feea31536e207376b661
    }
}
