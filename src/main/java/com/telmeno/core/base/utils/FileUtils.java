/*
 * Static file helpers that report failure as false or 0 instead of throwing.
 */
package com.telmeno.core.base.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Small file helpers of the SDK. */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean appendLog(String path, String text) {
        if (path == null || text == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // Missing parent folders are created first; if that fails, nothing is written.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // Opened in append mode, so the text goes after the existing content, written as given
        // with no line break added.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(text);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0L;
    }

    public static boolean deleteFile(String path) {
        return path != null && delete(new File(path));
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory; for a plain
     * file listFiles returns null and the loop is skipped. The result is only that of the top
     * file, so one undeletable child keeps its folder and gives false.
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean isFile(String path) {
        return path != null && new File(path).isFile();
    }

    public static boolean checkDir(File dir) {
        // False when a plain file already stands at the path, since it is not a directory and
        // mkdirs cannot create one there.
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static boolean checkDir(String path) {
        return path != null && checkDir(new File(path));
    }

    /** A file name from any text: characters not allowed in file names become '_'. */
    public static String convertFileName(String name) {
        // Backslash, slash, colon, star, question mark, quote, angle brackets, bar and whitespace
        // each become '_': "a/b c?.txt" turns into "a_b_c_.txt".
        return name == null ? null : name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }
}
