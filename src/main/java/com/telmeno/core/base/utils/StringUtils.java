package com.telmeno.core.base.utils;

/** String helpers of the SDK. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The string, or "" for null (protobuf fields take no null). */
    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
