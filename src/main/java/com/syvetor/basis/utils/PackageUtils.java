/*
 * Looks up another installed package by name for its version or launch intent, answering 0, an
 * empty string or false when it is not found, so callers need no try/catch.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageUtils {
    private PackageUtils() {
    }

    /**
     * Shared lookup; null stands for a package that is not installed or not visible to this app.
     */
    private static PackageInfo info(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context, String packageName) {
        PackageInfo info = info(context, packageName);
        // A missing package gives 0.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context, String packageName) {
        PackageInfo info = info(context, packageName);
        // A missing package gives "", while an installed one with no versionName still yields
        // null.
        return info == null ? "" : info.versionName;
    }

    public static boolean launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // No launch activity, or no such package, means nothing starts and false is returned.
        if (intent == null) {
            return false;
        }
        // The new-task flag lets a non-activity context start the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
