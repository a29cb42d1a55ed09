package com.syvetor.basis.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/** Screen size of the last activity that set itself up. */
public final class WindowUtils {
    private static int width;
    private static int height;

    private WindowUtils() {}

    public static void init(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
    }

    public static int getWidth() {
        return width;
    }

    public static int getHeight() {
        return height;
    }
}
