package com.telmeno.core.base.utils;

import java.nio.charset.StandardCharsets;

/** Byte helpers of the SDK. */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** The bytes as UTF-8 text. */
    public static String bytesToString(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }
}
