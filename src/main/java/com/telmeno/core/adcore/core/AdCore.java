package com.telmeno.core.adcore.core;

import android.app.Application;
import android.content.Context;

/** Static view of the ad core's application, channel and app key. */
public final class AdCore {
    private static String channel;
    private static String appKey;

    private AdCore() {
    }

    public static Application getApplication() {
        return AdContextProvider.getApplication();
    }

    public static Context getContext() {
        return AdContextProvider.getContext();
    }

    public static synchronized String getChannel() {
        return channel;
    }

    public static synchronized void setChannel(String value) {
        channel = value;
    }

    public static synchronized String getAppKey() {
        return appKey;
    }

    public static synchronized void setAppKey(String value) {
        appKey = value;
    }
}
