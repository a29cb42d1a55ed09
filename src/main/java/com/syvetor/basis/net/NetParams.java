package com.syvetor.basis.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * Request parameters that name this device.
 */
public final class NetParams {
    private NetParams() {
    }

    /** This device's id: its Android id ("" when the system has none). */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
