package com.telmeno.core.base.utils;

/** Time stamps of the SDK's records. */
public class TimeUtils {
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
