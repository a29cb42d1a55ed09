/*
 * Returns AppContext's Application, falling back the same way when init has not run.
 */
package com.syvetor.basis.utils;

import android.app.Application;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static Application getContext() {
        return AppContext.getApplication();
    }
}
