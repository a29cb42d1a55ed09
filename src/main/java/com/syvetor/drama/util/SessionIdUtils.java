package com.syvetor.drama.util;

import java.util.UUID;

/** Ids that tell one viewing session of the player page from another. */
public final class SessionIdUtils {
    private SessionIdUtils() {}

    public static String createSessionId() {
        return UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.currentTimeMillis());
    }
}
