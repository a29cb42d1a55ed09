/*
 * Every public method funnels into write, which sets a Logcat priority and drops DEBUG and INFO
 * lines unless AppUtils2.isDebug is true. The entry points differ only in that priority: six write
 * DEBUG, three INFO, warn WARN and three ERROR, the two taking a Throwable as a full stack trace.
 */
package com.syvetor.basis.utils;

import android.util.Log;

/**
 * Logcat output of the app; debug-level lines are written only in debuggable builds.
 */
public final class LogUtils {
    private LogUtils() {
    }

    private static void write(int priority, String tag, Object msg) {
        // Priorities below WARN are skipped in non-debuggable builds, so WARN and ERROR always
        // reach Logcat; isDebug is read on every call.
        if (priority < Log.WARN && !AppUtils2.isDebug()) {
            return;
        }
        // A null tag is logged as empty, and String.valueOf turns a null message into the text
        // "null".
        Log.println(priority, tag == null ? "" : tag, String.valueOf(msg));
    }

    public static void log(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void d(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void a(String tag, Object msg) {
        // Same as d: DEBUG priority, shown only in debuggable builds.
        write(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logD(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void print(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, Object msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logInfo(String tag, Object msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logMessage(Object msg) {
        // Logs at INFO with an empty tag.
        write(Log.INFO, "", msg);
    }

    public static void warn(String tag, Object msg) {
        write(Log.WARN, tag, msg);
    }

    public static void error(String tag, Object msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void logError(String tag, Throwable e) {
        // The stack trace includes causes; a null Throwable gives an empty message.
        write(Log.ERROR, tag, Log.getStackTraceString(e));
    }

    public static void exception(String tag, Throwable e) {
        write(Log.ERROR, tag, Log.getStackTraceString(e));
    }
}
