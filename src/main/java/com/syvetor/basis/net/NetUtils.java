/*
 * Account-backend helpers that build URLs from the base host and wrap bodies, all by delegating to
 * NetworkUtils2.
 */
package com.syvetor.basis.net;

import android.content.Context;

import org.json.JSONObject;

/** URLs and bodies of the account backend (the same host and common parameters as {@link NetworkUtils2}). */
public final class NetUtils {
    private NetUtils() {
    }

    public static String getHost(Context context) {
        return NetworkUtils2.getBaseHost(context);
    }

    public static String buildUrl(String path, String apiPath, Context context) {
        return NetworkUtils2.buildUrl(getHost(context), apiPath, path, context);
    }

    /**
     * An empty host falls back to the base host; e.g. host "h", servicePath "api" and path
     * "/login" give "h/api/login".
     */
    public static String buildHostUrl(String host, String path, String servicePath, Context context) {
        return NetworkUtils2.buildUrl(host, servicePath, path, context);
    }

    public static JSONObject createParams(Context context) {
        return NetworkUtils2.getCommonParams(context);
    }

    /**
     * Unlike NetParams.buildBody, this passes the context, so the header carries the package name
     * as productId.
     */
    public static JSONObject buildBody(JSONObject params, Context context) {
        return NetworkUtils2.wrapParams(params, context);
    }
}
