package com.syvetor.basis.utils;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * Sets up the Sensors analytics SDK and its super properties (sent with every event).
 */
public final class SensorsHelper {
    private SensorsHelper() {
    }

    public static void init(Context context) {
        SensorsDataAPI.sharedInstance();
    }

    /** Registers the properties; when merge is false they replace the ones registered before. */
    public static void registerSuperProperties(JSONObject properties, boolean merge) {
        if (!merge) {
            SensorsDataAPI.sharedInstance().clearSuperProperties();
        }
        SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
    }
}
