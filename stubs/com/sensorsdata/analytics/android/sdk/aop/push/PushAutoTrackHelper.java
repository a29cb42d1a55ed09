// Stand-in for the Sensors Analytics push auto-track hooks (not served; normally inserted by its Gradle plugin): logs what it observes.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class PushAutoTrackHelper {
    private static final String TAG = "SensorsDataAPI";

    /**
     * Every hook here only logs; the SDK's hooks gather notification and push data for its push
     * click events.
     */
    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
        Log.d(TAG, "receive " + (intent == null ? "" : intent.getAction()));
    }

    public static void onNotify(NotificationManager manager, String tag, int id, Notification notification) {
        Log.d(TAG, "notify " + tag + "#" + id);
    }

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
        Log.d(TAG, "notify #" + id);
    }

    public static void hookIntentGetBroadcast(Context context, int requestCode, Intent intent, int flags) {
        Log.d(TAG, "broadcast intent " + requestCode);
    }

    public static void hookPendingIntentGetBroadcast(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {
        Log.d(TAG, "broadcast pending intent " + requestCode);
    }

    public static void hookIntentGetActivity(Context context, int requestCode, Intent intent, int flags) {
        Log.d(TAG, "activity intent " + requestCode);
    }

    public static void hookPendingIntentGetActivity(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {
        Log.d(TAG, "activity pending intent " + requestCode);
    }
}
