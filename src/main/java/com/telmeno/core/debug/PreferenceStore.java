package com.telmeno.core.debug;

import android.content.Context;
import android.content.SharedPreferences;

import com.telmeno.core.adcore.core.AdContextProvider;

/** The SDK's debug overrides entered on the debug panel; the core reads its app key and version code here first. */
public final class PreferenceStore {
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    private PreferenceStore() {
    }

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return AdContextProvider.getContext().getSharedPreferences("adcore_debug", Context.MODE_PRIVATE);
    }

    void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** The override under `key`, or null when none was entered. */
    public String get(String key) {
        return AdContextProvider.getContext() == null ? null : prefs().getString(key, null);
    }
}
