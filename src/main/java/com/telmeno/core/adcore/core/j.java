package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

/** Static facade of the ad SDK: its context and the account actions of the privacy settings. */
public final class j {

    private static volatile i params;

    /** A no-argument callback of the SDK parameters (the user-config refresh). */
    public interface a {
        void a();
    }

    private j() {
    }

    /** Whether the SDK logs its details (debug mode). */
    public static boolean d() {
        return AdContextProvider.isDebug();
    }

    /** The SDK's init parameters; null until the core started. */
    public static i b() {
        return params;
    }

    static void setParams(i value) {
        params = value;
    }

    /** The SDK's application context. */
    public static android.app.Application j() {
        return AdContextProvider.getApplication();
    }

    /** Withdraws the privacy consent: all of the app's local data is wiped and the app stops. */
    public static void d(Activity activity) {
        wipe(activity);
    }

    /** Deletes the account on this device: all of the app's local user data is wiped and the app stops. */
    public static void g(Activity activity) {
        wipe(activity);
    }

    private static void wipe(Activity activity) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            manager.clearApplicationUserData();
        }
    }
}
