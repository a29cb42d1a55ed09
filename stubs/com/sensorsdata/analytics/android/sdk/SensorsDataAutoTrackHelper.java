// Stand-in for the Sensors Analytics auto-track helper (not served): logs the tracked clicks and tab selections.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;

public class SensorsDataAutoTrackHelper {
    private static final String TAG = "SensorsAutoTrack";

    public static void trackViewOnClick(View view) {
        Log.d(TAG, "click " + (view == null ? "null" : view.getClass().getSimpleName() + "#" + view.getId()));
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
        Log.d(TAG, "tab selected " + tab);
    }
}
