package com.syvetor.basis.utils;

import android.util.Log;

/** Logcat lines. */
public final class LogUtils {
    private LogUtils() {}

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logD(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
