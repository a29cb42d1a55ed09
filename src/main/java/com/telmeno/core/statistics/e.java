/*
 * Appends activityEntrance and activitySource from the scene path to the URL's query, skipping
 * either one when it is empty; an empty URL or a null path comes back unchanged.
 */
package com.telmeno.core.statistics;

import android.net.Uri;
import android.text.TextUtils;

import com.telmeno.core.base.common.ad.SceneAdPath;

/** Adds the ad scene path (entrance, source) to a page URL as query parameters. */
public final class e {
    private e() {
    }

    public static String b(String url, SceneAdPath path) {
        if (TextUtils.isEmpty(url) || path == null) {
            return url;
        }
        // Example: "page?a=1" with entrance "x" and an empty source becomes
        // "page?a=1&activityEntrance=x"; values are percent-encoded by the builder.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (!TextUtils.isEmpty(path.getActivityEntrance())) {
            builder.appendQueryParameter("activityEntrance", path.getActivityEntrance());
        }
        if (!TextUtils.isEmpty(path.getActivitySource())) {
            builder.appendQueryParameter("activitySource", path.getActivitySource());
        }
        return builder.build().toString();
    }
}
