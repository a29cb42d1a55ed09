/*
 * Answers whether the installed package is debuggable by asking AppUtils2.isDebug.
 */
package com.syvetor.basis.utils;

public final class DebugFlagUtils {
    private DebugFlagUtils() {
    }

    public static boolean isDebugEnabled() {
        return AppUtils2.isDebug();
    }
}
