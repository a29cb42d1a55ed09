package com.telmeno.core.standard;

import android.os.Build;

/** The device's standard build facts, one per line: maker, model, Android release and API level, CPU ABIs. */
public final class StandardInfo {

    private StandardInfo() {
    }

    public static String getStandardValue() {
        return "manufacturer=" + Build.MANUFACTURER
                + "\nbrand=" + Build.BRAND
                + "\nmodel=" + Build.MODEL
                + "\nrelease=" + Build.VERSION.RELEASE
                + "\nsdk=" + Build.VERSION.SDK_INT
                + "\nabi=" + String.join(",", Build.SUPPORTED_ABIS);
    }
}
