/*
 * Returns the Application from AppContext, including its fallback when init has not run.
 */
package com.syvetor.basis.utils;

import android.app.Application;

public final class ContextHolder {
    private ContextHolder() {
    }

    public static Application get() {
        return AppContext.getApplication();
    }
}
