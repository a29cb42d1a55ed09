/*
 * Empties the app's cache directory recursively while keeping the directory itself.
 */
package com.syvetor.basis.utils;

import android.content.Context;

import java.io.File;

/**
 * Deletes the files of the app's cache folder.
 */
public final class CacheCleaner {
    private CacheCleaner() {
    }

    public static void clean(Context context) {
        // false spares the cache directory, so only its contents are removed.
        delete(context.getCacheDir(), false);
    }

    private static void delete(File file, boolean self) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles gives null for a plain file or on an I/O error, so such entries go straight to
        // the delete below.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            // Children go first because File.delete fails on a non-empty directory; its boolean
            // result is ignored.
            file.delete();
        }
    }
}
