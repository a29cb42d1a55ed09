package com.syvetor.basis.utils;

import android.content.pm.ApplicationInfo;

/** Build facts of the running app. */
public final class AppUtils2 {
    private AppUtils2() {}

    public static boolean isDebug() {
        return (AppContext.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Debug toasts are shown in debuggable builds only. */
    public static boolean isShowToast() {
        return isDebug();
    }
}
