package com.syvetor.basis.utils;

import android.content.Context;
import android.provider.Settings;

/** Channel and device identity of this install. */
public class ChannelUtils {
    /** The install's channel name. */
    public static String getChannelName(Context context) {
        return unnamed.ChannelHelper.getChannel(context);
    }

    /** The device id used for crash reports: this device's Android id. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
