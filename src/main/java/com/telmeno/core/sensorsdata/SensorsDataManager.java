package com.telmeno.core.sensorsdata;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** The SDK's door to Sensors Analytics: events of the content SDK are tracked through the Sensors SDK. */
public class SensorsDataManager {
    private static final SensorsDataManager instance = new SensorsDataManager();

    public static SensorsDataManager getInstance() {
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }
}
