package com.syvetor.basis.utils;

import android.util.Log;

/** App log lines (debug builds only for the verbose forms). */
public class LogUtils {
    public static void log(String tag, String msg) {
        if (AppUtils2.isLogEnabled()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (AppUtils2.isLogEnabled()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void a(String tag, String msg) {
        log(tag, msg);
    }

    public static void print(String tag, String msg) {
        log(tag, msg);
    }
}
