package com.syvetor.basis.utils;

import android.util.Log;

/** App log: writes tagged lines to logcat. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag == null ? "" : tag, msg == null ? "" : msg);
    }

    public static void a(String tag, String msg) {
        log(tag, msg);
    }

    public static void print(String tag, String msg) {
        log(tag, msg);
    }
}
