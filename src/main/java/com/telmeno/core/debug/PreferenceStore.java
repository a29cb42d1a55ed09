package com.telmeno.core.debug;

import android.content.Context;
import android.content.SharedPreferences;

import com.telmeno.core.adcore.core.AdContextProvider;

/** The SDK debug tools' own preference store (overrides entered on the debug panel). */
final class PreferenceStore {
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    private PreferenceStore() {
    }

    static PreferenceStore getInstance() {
        return INSTANCE;
    }

    void put(String key, String value) {
        SharedPreferences prefs = AdContextProvider.getContext().getSharedPreferences("adcore_debug", Context.MODE_PRIVATE);
        prefs.edit().putString(key, value).apply();
    }
}
