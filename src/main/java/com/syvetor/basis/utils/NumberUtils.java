/*
 * Parses number text leniently into a float.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.text.TextUtils;

public final class NumberUtils {
    private static Context appContext;

    private NumberUtils() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Number text to float; text that is not a number gives 0.
     */
    public static float toFloat(String value) {
        // Null and empty text give 0 without attempting a parse.
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        try {
            // Surrounding spaces are trimmed first: " 2.5 " gives 2.5f, "abc" gives 0, and forms
            // such as "1e3" or "NaN" still parse.
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
