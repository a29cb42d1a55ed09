package com.syvetor.basis.utils;

import android.content.Context;
import android.provider.Settings;

import com.blankj.utilcode.util.RomUtils;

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

    /** The phone maker's system: 1 Huawei, 2 Xiaomi, 3 OPPO, 4 vivo, 5 Meizu, 0 any other. */
    public static int getRomType() {
        if (RomUtils.isHuawei()) return 1;
        if (RomUtils.isXiaomi()) return 2;
        if (RomUtils.isOppo()) return 3;
        if (RomUtils.isVivo()) return 4;
        if (RomUtils.isMeizu()) return 5;
        return 0;
    }

    /** Whether the status bar shows the small icon in colour (MIUI does), else the white icon is used. */
    public static boolean useColoredSmallIcon() {
        return RomUtils.isXiaomi();
    }
}
