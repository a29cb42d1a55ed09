/*
 * Three independent checks that read the Application's system services and resources on each call;
 * nothing is cached.
 */
package com.syvetor.basis.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Device class: low-RAM device, tablet-sized screen, unfolded foldable (near-square wide screen).
 */
public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    public static boolean isLowDevice() {
        ActivityManager am = (ActivityManager) AppContext.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // A null ActivityManager answers false.
        return am != null && am.isLowRamDevice();
    }

    public static boolean isTablet() {
        // The mask keeps only the size bits of screenLayout, whose values rise from SMALL through
        // NORMAL, LARGE and XLARGE, so the test below means large or extra large.
        int size = AppContext.getApplication().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isFoldScreen() {
        DisplayMetrics dm = AppContext.getApplication().getResources().getDisplayMetrics();
        // Comparing the short and long sides removes the effect of orientation.
        int small = Math.min(dm.widthPixels, dm.heightPixels);
        int large = Math.max(dm.widthPixels, dm.heightPixels);
        // Example: 1812x2176 gives a ratio near 1.20, under 1.5, so true on a non-tablet;
        // 1080x2400 gives 2.22, false. small > 0 answers false for empty metrics before any
        // division.
        return small > 0 && !isTablet() && large / (float) small < 1.5f;
    }
}
