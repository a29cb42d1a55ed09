package com.telmeno.core.sensorsdata;

import android.annotation.SuppressLint;
import android.provider.Settings;
import android.view.Surface;

import com.blankj.utilcode.util.Utils;

/** Device values of the statistics common parameters. */
public final class SensorsDeviceUtils {
    private SensorsDeviceUtils() {
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        return Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Width of the display in its natural (unrotated) orientation. */
    public static int getScreenWidth(int rotation, int width, int height) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? height : width;
    }

    /** Height of the display in its natural (unrotated) orientation. */
    public static int getScreenHeight(int rotation, int width, int height) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? width : height;
    }
}
