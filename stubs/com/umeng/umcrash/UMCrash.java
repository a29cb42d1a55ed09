// Stand-in for the Umeng crash SDK (not served): keeps the version and the callback whose text goes with a crash report.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    private static UMCrashCallback callback;

    public static void setAppVersion(String version, String subVersion, String buildId) {
        Log.i("UMCrash", "version " + version + " " + subVersion + " " + buildId);
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }
}
