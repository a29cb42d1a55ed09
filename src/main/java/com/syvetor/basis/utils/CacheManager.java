/*
 * Process-wide store over one SharedPreferences file, created lazily from the first Context given.
 * Because getters read the preferences and not the pending editor, a value put but not yet saved
 * is invisible to them. All put calls share one editor created on first use; save, apply or commit
 * flushes it and drops it, so the next put starts a new one. forRead, forWrite and init all reach
 * the same instance.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value cache of the app on SharedPreferences: reads go straight to the file, writes are
 * collected in an editor until save()/apply()/commit().
 */
public final class CacheManager {
    private static final String FILE = "cache_manager";
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object.
     */
    private static volatile CacheManager instance;

    private final SharedPreferences preferences;
    /**
     * Pending edits, null when nothing is pending; edit, save, commit and clear touch it under the
     * instance lock.
     */
    private SharedPreferences.Editor editor;

    private CacheManager(Context context) {
        // The application context keeps the singleton from holding an activity for the life of the
        // process.
        preferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's Context is used; later ones are ignored once the instance exists.
     */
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

    public static CacheManager forRead(Context context) {
        return getInstance(context);
    }

    public static CacheManager forWrite(Context context) {
        return getInstance(context);
    }

    /**
     * Opens the cache early so the first read does not load the file on demand.
     */
    public static void init() {
        // Needs AppContext to return an Application at this point.
        getInstance(AppContext.getApplication());
    }

    public static void clear(Context context) {
        getInstance(context).clear();
    }

    /**
     * Lazily creates the shared editor so consecutive puts batch into one write.
     */
    private synchronized SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public CacheManager putString(String key, String value) {
        // Returns this so puts chain: putInt("a", 1).putString("b", "x").save() writes both in one
        // apply.
        edit().putString(key, value);
        return this;
    }

    public CacheManager putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public CacheManager putInt(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    public CacheManager putLong(String key, long value) {
        edit().putLong(key, value);
        return this;
    }

    public synchronized void save() {
        if (editor != null) {
            // apply queues an asynchronous disk write; clearing the field makes the next put start
            // a fresh editor.
            editor.apply();
            editor = null;
        }
    }

    public void apply() {
        save();
    }

    public synchronized boolean commit() {
        if (editor == null) {
            // Nothing pending counts as success.
            return true;
        }
        // commit writes synchronously on the calling thread and reports whether the write
        // succeeded.
        boolean ok = editor.commit();
        editor = null;
        return ok;
    }

    public synchronized void clear() {
        // Unsaved puts are dropped first, then every stored key is removed through a separate
        // editor.
        editor = null;
        preferences.edit().clear().apply();
    }
}
