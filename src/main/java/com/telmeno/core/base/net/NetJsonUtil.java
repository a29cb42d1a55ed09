package com.telmeno.core.base.net;

import org.json.JSONObject;

/** JSON envelope helpers and URLs of the SDK's backend calls. */
public class NetJsonUtil {
    /** URL of a function of a service on the backend host (the one host setting; the environment key picks nothing else). */
    public static String buildUrl(String environmentKey, String service, String function) {
        return com.syvetor.basis.net.NetworkUtils2.buildUrl(
                com.syvetor.basis.net.NetworkUtils2.getBaseHost(null), service, function, null);
    }

    /** The backend host (the one host setting). */
    public static String getBaseUrl() {
        return com.syvetor.basis.net.NetworkUtils2.getBaseHost(null);
    }

    /** The host of the SDK's service calls (the one host setting). */
    public static String getServiceHost() {
        return getBaseUrl();
    }

    /** The host of the server-side bidding calls (the one host setting). */
    public static String getBiddingHost() {
        return getBaseUrl();
    }

    /** The common request parameters of the backend calls, as the JSON of a request's header. */
    public static JSONObject buildHeaderJson(android.content.Context context) {
        return com.syvetor.basis.net.NetworkUtils2.getCommonParams(context);
    }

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
