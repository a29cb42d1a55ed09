package com.telmeno.core.base.common.config;

import java.io.File;

/** Where the SDK writes its log file. */
public final class LogPaths {
    public static String logFilePath = System.getProperty("java.io.tmpdir") + File.separator + "adcore.log";

    private LogPaths() {
    }
}
