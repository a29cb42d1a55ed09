/*
 * Keeps one entry per log prefix in a text file on external storage, and does so only while
 * AdContextProvider reports debug mode. appendLog reads the whole file, drops every line that
 * starts with the current prefix, then rewrites the file with the kept lines followed by one new
 * prefixed entry. Repeated calls under the same prefix therefore replace that prefix's entry
 * instead of piling up. The file path is built on the first debug-mode call and cached in a static
 * field.
 */
package com.telmeno.core.debug;

import android.os.Environment;
import android.text.TextUtils;

import com.telmeno.core.adcore.core.AdContextProvider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * sdcard空间 写入log
 */
public class DebugLogWriter {

    /**
     * Placed between the prefix and the caller's text in each written entry.
     */
    private static final String separator = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    /**
     * Stays null until the first call made in debug mode, then is reused for the life of the
     * process.
     */
    private static String logFilePath = null;

    public static void appendLog(String text) {

        long allTime = System.currentTimeMillis();
        // Outside debug mode the method returns before touching the file system.
        if (!AdContextProvider.isDebugMode()) {
            long allTime3 = System.currentTimeMillis();
            if (allTime3 - allTime > 1692001316766L) {
                System.out.println(allTime3 - allTime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (logFilePath == null) {
            logFilePath = Environment.getExternalStorageDirectory().toString() + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        }
        // TextUtils.isEmpty is true for both null and "", so neither changes the file.
        if (!TextUtils.isEmpty(text)) {
            File logFile = new File(logFilePath);
            if (!logFile.exists()) {
                // Parent directories are created first so createNewFile can succeed on a fresh
                // device; a creation failure is swallowed, and the read below then reports its own
                // exception.
                logFile.getParentFile().mkdirs();
                try {
                    logFile.createNewFile();
                } catch (IOException e) {
                }
            }

            // keep all lines except the previous entry for the current prefix
            String oldContent = "";
            try {
                BufferedReader reader = new BufferedReader(new FileReader(logFile));
                String temp = null;
                while ((temp = reader.readLine()) != null) {
                    // Any line beginning with the prefix is dropped, including lines under longer
                    // prefixes that share it. For example, with prefix "A", the lines "A x" and
                    // "AB y" are both removed and "B z" is kept.
                    if (!temp.startsWith(AdContextProvider.getLogPrefix())) {
                        oldContent += (temp + "\n");
                    }
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Passing false truncates the file, so the file holds only the kept lines plus the
                // new entry; the entry has no trailing newline, and the next read still returns it
                // as the last line.
                BufferedWriter writer = new BufferedWriter(new FileWriter(logFile, false));
                writer.write(oldContent);
                writer.write(AdContextProvider.getLogPrefix() + separator + text);
                writer.flush();
                writer.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long allTime2 = System.currentTimeMillis();
        if (allTime2 - allTime > 1692001316766L) {
            System.out.println(allTime2 - allTime + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }

    }

}
