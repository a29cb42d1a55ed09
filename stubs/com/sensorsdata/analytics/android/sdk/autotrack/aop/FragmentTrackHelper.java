// Stand-in for the Sensors Analytics fragment page-view hooks (not served; normally inserted by its Gradle plugin): logs the page views.
package com.sensorsdata.analytics.android.sdk.autotrack.aop;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class FragmentTrackHelper {
    private static final String TAG = "SensorsDataAPI";

    public static void onFragmentViewCreated(Object fragment, View view, Bundle bundle) {
        Log.d(TAG, "view created " + name(fragment));
    }

    public static void trackFragmentResume(Object fragment) {
        // Only logs; the SDK sends an $AppViewScreen event for the fragment with its page
        // properties.
        Log.i(TAG, "$AppViewScreen " + name(fragment));
    }

    public static void trackFragmentPause(Object fragment) {
        Log.d(TAG, "pause " + name(fragment));
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        Log.d(TAG, "visible " + name(fragment) + " " + isVisibleToUser);
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        Log.d(TAG, "hidden " + name(fragment) + " " + hidden);
    }

    private static String name(Object fragment) {
        return fragment == null ? "" : fragment.getClass().getName();
    }
}
