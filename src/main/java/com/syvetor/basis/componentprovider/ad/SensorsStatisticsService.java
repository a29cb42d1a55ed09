/*
 * Hands each forwarded ad event to the Sensors SDK's shared instance, with the key and properties
 * unchanged.
 */
package com.syvetor.basis.componentprovider.ad;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** Uploads forwarded ad events as Sensors events. */
public class SensorsStatisticsService implements IStatisticsService {
    @Override
    public void upload(String eventKey, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventKey, properties);
    }
}
