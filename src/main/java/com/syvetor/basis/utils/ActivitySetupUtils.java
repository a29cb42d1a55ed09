/*
 * Stateless static helper whose one call changes only the given activity's window attributes.
 */
package com.syvetor.basis.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Lets an activity draw under the display cutout, for full-screen pages.
 */
public final class ActivitySetupUtils {
    private ActivitySetupUtils() {
    }

    public static void setup(Activity activity) {
        // layoutInDisplayCutoutMode exists only from API 28 (P); on older versions the call leaves
        // the window untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // Editing the attributes object alone does not update the window; setAttributes hands
            // it back so the new mode takes effect.
            activity.getWindow().setAttributes(lp);
        }
    }
}
