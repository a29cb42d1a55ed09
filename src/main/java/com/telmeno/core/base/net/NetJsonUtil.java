package com.telmeno.core.base.net;

import org.json.JSONObject;

/** JSON envelope helpers of the SDK's backend calls. */
public class NetJsonUtil {
    /** A backend answer is {code, msg, data}: gives its data, or the answer itself when it has no envelope. */
    public static JSONObject unwrapResponse(JSONObject response) {
        if (response == null) {
            return null;
        }
        JSONObject data = response.optJSONObject("data");
        return data != null ? data : response;
    }

    /** The tag the backend knows this user by: the device's Android id. */
    public static String getUserTag(android.app.Application application) {
        String id = android.provider.Settings.Secure.getString(application.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
