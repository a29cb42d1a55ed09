package com.syvetor.basis.utils;

import android.content.pm.ApplicationInfo;

/** App build facts. */
public final class AppUtils2 {
    private AppUtils2() {
    }

    public static boolean isDebug() {
        return (AppContext.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
