/*
 * Static front for two values: the Application from AppContext, returned by seven getters, and
 * whether the installed package is debuggable, returned by isDebug and five aliases. The debug
 * answer reads FLAG_DEBUGGABLE from the live ApplicationInfo, so it reflects how the package was
 * built, not a constant in this code. LogUtils, DebugFlagUtils and DebugModeUtils all rely on
 * isDebug.
 */
package com.syvetor.basis.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * App-wide context and build flags. The several context getters are one thing under the names
 * the callers use (getNetMode/getParamKey/getAppId are passed where a Context is taken).
 */
public final class AppUtils2 {
    private AppUtils2() {
    }

    public static Application getContext() {
        return AppContext.getApplication();
    }

    public static Application getApplication() {
        return getContext();
    }

    public static Application getApp() {
        return getContext();
    }

    public static Application get() {
        return getContext();
    }

    public static Application getNetMode() {
        return getContext();
    }

    public static Application getParamKey() {
        return getContext();
    }

    public static Application getAppId() {
        return getContext();
    }

    public static boolean isDebug() {
        Application app = getContext();
        // A null Application answers false; otherwise true only when the debuggable bit is set in
        // the flags.
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isTestMode() {
        return isDebug();
    }

    public static boolean isShowToast() {
        return isDebug();
    }

    public static boolean isLogEnabled() {
        return isDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static String getVersionName() {
        Application app = getContext();
        try {
            // versionName can still be null when the manifest sets none; only a missing package
            // maps to the empty string.
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
