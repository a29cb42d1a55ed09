package com.telmeno.core.adcore.core;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringCipher;
import com.telmeno.core.debug.PreferenceStore;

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

    private static final Params PARAMS = new Params();

    /** The SDK's run parameters the app may change (user id). */
    public static Params getParams() {
        return PARAMS;
    }

    /** Channel number in its plain form ("" for no channel); NumberFormatException for a channel that is not a number. */
    public static String convert(String channel) {
        return channel == null ? "" : String.valueOf(Integer.parseInt(channel.trim()));
    }

    public static final class Params {
        private volatile String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /** The app key: the one entered on the SDK debug panel, else the one the core was given. */
    public static synchronized String getAppKey() {
        String entered = PreferenceStore.getInstance().get(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return TextUtils.isEmpty(entered) ? appKey : entered;
    }

    public static synchronized void setAppKey(String value) {
        appKey = value;
    }
}
