package com.syvetor.basis.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/** Build flags of the running app: debug builds log and keep debug files. */
public class AppUtils2 {
    public static boolean isDebug() {
        Application app = AppContext.getApplication();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isLogEnabled() {
        return isDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean isTestMode() {
        return isDebug();
    }
}
