/*
 * Singleton that stores one int under the key "value" in the "debug_config" preferences file,
 * reopened from AppContext's Application on every call.
 */
package com.syvetor.basis.utils;

import android.content.Context;

/**
 * A number set from the debug menu, kept on the device.
 */
public final class DebugConfig {
    private static final DebugConfig instance = new DebugConfig();

    private DebugConfig() {
    }

    public static DebugConfig getInstance() {
        return instance;
    }

    public int getValue() {
        // 0 when nothing has been set.
        return AppContext.getApplication().getSharedPreferences("debug_config", Context.MODE_PRIVATE).getInt("value", 0);
    }

    public void setValue(int value) {
        // apply saves asynchronously, yet a getValue right after already sees the new number.
        AppContext.getApplication().getSharedPreferences("debug_config", Context.MODE_PRIVATE).edit().putInt("value", value).apply();
    }
}
