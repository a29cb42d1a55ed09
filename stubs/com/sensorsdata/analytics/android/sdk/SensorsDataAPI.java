// Stand-in for the Sensors Analytics SDK entry point (not served): keeps the identity and writes each tracked event to the log.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;

import org.json.JSONObject;

public class SensorsDataAPI {
    public static final String TAG = "SensorsDataAPI";
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();
    private volatile String distinctId = "";
    private volatile JSONObject superProperties = new JSONObject();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        Log.i(TAG, "track " + eventName + " " + distinctId + " " + (properties == null ? "{}" : properties.toString()));
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId == null ? "" : distinctId;
        Log.i(TAG, "identify " + this.distinctId);
    }

    public void registerSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        java.util.Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                superProperties.put(key, properties.get(key));
            } catch (org.json.JSONException ignored) {
            }
        }
        Log.i(TAG, "registerSuperProperties " + superProperties);
    }

    public void clearSuperProperties() {
        superProperties = new JSONObject();
    }

    public void enableDataCollect() {
        Log.i(TAG, "enableDataCollect");
    }
}
