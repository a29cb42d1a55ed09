/*
 * Report-backend helpers that pass straight through to NetworkUtils2, so URLs, body shape and
 * device id match the account backend's.
 */
package com.syvetor.basis.net;

import android.content.Context;

import org.json.JSONObject;

/** URLs, bodies and the device id of the report backend. */
public final class NetParams {
    private NetParams() {
    }

    /**
     * debug is boxed into the overload that ignores its mode, giving base host + servicePath +
     * path.
     */
    public static String buildUrl(String path, String servicePath, boolean debug) {
        return NetworkUtils2.buildUrl(path, servicePath, debug);
    }

    public static JSONObject getCommonParams(Context context) {
        return NetworkUtils2.getCommonParams(context);
    }

    /**
     * With no context, the header's productId is "".
     */
    public static JSONObject buildBody(JSONObject params, boolean debug) {
        return NetworkUtils2.wrapParams(params, null);
    }

    public static String getDeviceId(Context context) {
        return NetworkUtils2.getDeviceKey(context);
    }
}
