// Stand-in for the Sensors Analytics auto-track hooks (not served; normally inserted by its Gradle plugin): logs the tracked click or page load.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

public class SensorsDataAutoTrackHelper {
    private static final String TAG = "SensorsDataAPI";

    public static void trackViewOnClick(View view) {
        // Only logs; the SDK records an $AppClick event with the view's properties and sends it.
        Log.i(TAG, "$AppClick " + (view == null ? "" : view.getClass().getName() + "#" + view.getId()));
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
        Log.i(TAG, "$AppClick list " + (parent == null ? "" : parent.getClass().getName()) + "[" + position + "]");
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
        Log.i(TAG, "$AppClick tab " + tab);
    }

    public static void loadUrl2(View webView, String url) {
        if (webView instanceof WebView) {
            ((WebView) webView).loadUrl(url);
        }
    }

    public static void postUrl2(View webView, String url, byte[] postData) {
        if (webView instanceof WebView) {
            ((WebView) webView).postUrl(url, postData);
        }
    }
}
