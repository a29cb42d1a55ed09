/*
 * Reports debug mode by delegating to AppUtils2.isDebug.
 */
package com.syvetor.basis.utils;

public final class DebugModeUtils {
    private DebugModeUtils() {
    }

    public static boolean isDebugMode() {
        return AppUtils2.isDebug();
    }
}
