/*
 * Opens a URL with a view intent started from the application context, optionally limited to one
 * package, and returns false on an empty URL or when no app can take it.
 */
package com.syvetor.basis.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens a web address in the browser of the device.
 */
public final class UrlLauncher {
    private UrlLauncher() {
    }

    public static boolean open(String url, String packageName) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // Needed because the start comes from the application context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(AppContext.getApplication().getPackageManager()) == null) {
            return false;
        }
        AppContext.getApplication().startActivity(intent);
        return true;
    }
}
