package com.syvetor.basis.utils;

import android.app.Activity;

/**
 * Window setup for immersive pages (drawn under the cutout).
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static void init(Activity activity) {
        ActivitySetupUtils.setup(activity);
    }
}
