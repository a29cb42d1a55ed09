/*
 * Gives the Application from AppContext and computes how long the app has been installed.
 */
package com.syvetor.basis.utils;

import android.app.Application;
import android.content.pm.PackageManager;

import java.util.concurrent.TimeUnit;

public final class AppUtils {
    private AppUtils() {
    }

    public static Application getContext() {
        return AppContext.getApplication();
    }

    /**
     * Days since the app was first installed on this device.
     */
    public static long getUsageDays() {
        Application app = getContext();
        try {
            long installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).firstInstallTime;
            // Whole days, truncated: 36 hours after install gives 1; a clock set before the
            // install time gives a negative count.
            return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installed);
        } catch (PackageManager.NameNotFoundException e) {
            // If the own package cannot be found the answer is 0 days.
            return 0;
        }
    }
}
