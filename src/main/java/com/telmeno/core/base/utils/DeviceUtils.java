package com.telmeno.core.base.utils;

import android.os.Build;

/** Device description of the statistics. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Brand, model and Android release of this device. */
    public static String getDeviceInfo() {
        return Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }
}
