package com.syvetor.basis.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.syvetor.basis.utils.AppUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceIdStore;

/**
 * URLs and common parameters of the app's own backend.
 * The backend host is one setting: the system property {@link #HOST_PROPERTY}
 * (default {@link #DEFAULT_HOST}, this machine).
 */
public final class NetworkUtils2 {
    public static final String HOST_PROPERTY = "syvetor.backend.url";
    public static final String DEFAULT_HOST = "http://127.0.0.1:8790";
    /** Net modes: 0 test, 1 production, 2 pre-release. */
    public static final int MODE_TEST = 0;
    public static final int MODE_PRODUCTION = 1;
    public static final int MODE_PRE = 2;

    private NetworkUtils2() {
    }

    /** The backend host from the one host setting. */
    public static String getBaseHost(Context context) {
        String host = System.getProperty(HOST_PROPERTY);
        if (TextUtils.isEmpty(host)) host = DEFAULT_HOST;
        while (host.endsWith("/")) host = host.substring(0, host.length() - 1);
        return host;
    }

    public static String getBaseUrl(Context context) {
        return getBaseHost(context) + "/";
    }

    public static String getHost(Context context) {
        return getBaseHost(context);
    }

    public static String getHost(boolean withScheme) {
        String host = getBaseHost(null);
        if (withScheme) return host;
        int i = host.indexOf("://");
        return i >= 0 ? host.substring(i + 3) : host;
    }

    /** host + service path + function path. */
    public static String buildUrl(String host, String path, String urlPath, Context context) {
        return join(join(TextUtils.isEmpty(host) ? getBaseHost(context) : host, path), urlPath);
    }

    /** Function path under a service of the backend host; the mode picks nothing else (one host). */
    public static String buildUrl(String path, String service, Object mode) {
        return join(join(getBaseHost(null), service), path);
    }

    private static String join(String a, String b) {
        if (TextUtils.isEmpty(b)) return a;
        if (TextUtils.isEmpty(a)) return b;
        if (a.endsWith("/") && b.startsWith("/")) return a + b.substring(1);
        if (!a.endsWith("/") && !b.startsWith("/")) return a + "/" + b;
        return a + b;
    }

    public static JSONObject getCommonParams(Context context) {
        JSONObject params = new JSONObject();
        try {
            params.put("deviceKey", getDeviceKey(context));
            params.put("productId", getProductId(context));
            params.put("os", "android");
            params.put("osVersion", Build.VERSION.SDK_INT);
            params.put("model", Build.MODEL);
            params.put("timestamp", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
        return params;
    }

    public static JSONObject getBaseParams(Context context) {
        return getCommonParams(context);
    }

    public static JSONObject getBaseParams(Context context, boolean withNetwork) {
        JSONObject params = getCommonParams(context);
        if (withNetwork) {
            try {
                params.put("network", getNetworkName(context));
            } catch (JSONException ignored) {
            }
        }
        return params;
    }

    public static JSONObject getCommonRequestParams(Context context, boolean withNetwork, boolean withMode) {
        JSONObject params = getBaseParams(context, withNetwork);
        if (withMode) {
            try {
                params.put("netMode", getNetMode(false));
            } catch (JSONException ignored) {
            }
        }
        return params;
    }

    /** Common parameters plus a request timeout value. */
    public static JSONObject createParams(Object timeout) {
        JSONObject params = getCommonParams(null);
        try {
            params.put("timeout", timeout);
        } catch (JSONException ignored) {
        }
        return params;
    }

    /** The request body: the common parameters under "header", the fields under "data". */
    public static JSONObject wrapParams(JSONObject body, Context context) {
        JSONObject wrapped = new JSONObject();
        try {
            wrapped.put("header", getCommonParams(context));
            wrapped.put("data", body == null ? new JSONObject() : body);
        } catch (JSONException ignored) {
        }
        return wrapped;
    }

    public static JSONObject buildRequestBody(JSONObject body, Object mode) {
        return wrapParams(body, null);
    }

    public static JSONObject buildBody(JSONObject body, Object id) {
        return wrapParams(body, null);
    }

    public static String getProductId(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    /** The device's one id, kept by DeviceIdStore under the product id ("" when the device gives none). */
    public static String getDeviceKey(Context context) {
        Context ctx = context != null ? context : AppUtils2.getContext();
        String id = DeviceIdStore.loadOrCreateId(ctx, getProductId(ctx));
        return id == null ? "" : id;
    }

    public static boolean isTestEnvironment() {
        return getNetMode(false) == MODE_TEST;
    }

    public static boolean isPreEnvironment() {
        return getNetMode(false) == MODE_PRE;
    }

    public static boolean isDebugMode() {
        return isTestEnvironment();
    }

    /** The net mode of the backend host: a loopback host is the test backend. */
    public static int getNetMode(boolean refresh) {
        String host = getHost(false);
        return host.startsWith("127.0.0.1") || host.startsWith("localhost") ? MODE_TEST : MODE_PRODUCTION;
    }

    public static String getTestTag(Context context) {
        return isTestEnvironment() ? "test" : "";
    }

    /** Host and device key are read on each call, so nothing here is kept to refresh. */
    public static void refreshConfig() {
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static String getNetworkName(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info == null ? "" : info.getTypeName();
    }

    public static String getNetworkType() {
        return getNetMode(false) == MODE_TEST ? "test" : "production";
    }
}
