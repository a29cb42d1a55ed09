package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Key-value store of the app (one SharedPreferences file). */
public class CacheManager {
    private static final String NAME = "app_cache";
    private static volatile CacheManager instance;
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private CacheManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(context);
                }
            }
        }
        return instance;
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public CacheManager putLong(String key, long value) {
        edit().putLong(key, value);
        return this;
    }

    public CacheManager putInt(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    public CacheManager putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public CacheManager putString(String key, String value) {
        edit().putString(key, value);
        return this;
    }

    public void commit() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }

    public void apply() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }
}
