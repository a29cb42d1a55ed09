/*
 * Forwards to JsonMerger.merge, which swallows JSON errors, so the declared JSONException is never
 * thrown from here.
 */
package com.telmeno.core.sensorsdata;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers of the statistics payloads. */
public final class SensorsDataHelper {
    private SensorsDataHelper() {
    }

    public static void mergeJSONObject(JSONObject source, JSONObject dest) throws JSONException {
        JsonMerger.merge(source, dest);
    }
}
