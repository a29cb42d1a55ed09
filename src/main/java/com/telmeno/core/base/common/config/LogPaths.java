package com.telmeno.core.base.common.config;

import android.os.Environment;

import java.io.File;

/** Where the SDK's log file is written. */
public class LogPaths {
    public static String logFilePath = Environment.getExternalStorageDirectory() + File.separator + "telmeno" + File.separator + "log.txt";
}
