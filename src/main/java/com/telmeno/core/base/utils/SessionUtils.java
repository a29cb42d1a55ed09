package com.telmeno.core.base.utils;

import java.util.UUID;

/** Ids of statistics records: a new one per call. */
public class SessionUtils {
    public static String getSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
