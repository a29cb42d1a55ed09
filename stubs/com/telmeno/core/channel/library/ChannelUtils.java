// Stand-in for the packaging channel library (not served): the channel written into this APK.
package com.telmeno.core.channel.library;

import android.content.Context;

public final class ChannelUtils {
    private ChannelUtils() {
    }

    public static String getChannel(Context context) {
        return ChannelReader.getChannel(context);
    }
}
