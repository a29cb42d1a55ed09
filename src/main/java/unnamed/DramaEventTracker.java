/*
 * Sends Sensors Data events whose properties start from the cached drama user info. Each public
 * method gets a fresh property object from buildCurrentDramaParams, then adds a numeric code, a
 * decoded string value and any caller arguments under decoded keys. It passes the result to
 * trackEvent, which records it under one event name and, in debug builds, also logs the formatted
 * JSON. No state is kept between calls. A JSONException from any put is swallowed, so a failed
 * event is dropped without notice.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.drama.datacenter.DramaDataCenter;
import com.syvetor.drama.model.DramaUserInfo;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports events carrying properties of the cached drama user info to Sensors Data.
 */
public class DramaEventTracker {

    public static void trackStart() {
        try {
            JSONObject params = buildCurrentDramaParams();
            // The integer is the one value that differs between these four methods (1 here, then
            // 2, 3 and 4).
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackEvent(params);
        } catch (JSONException ignored) {
        }
    }

    public static void trackStop() {
        try {
            JSONObject params = buildCurrentDramaParams();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackEvent(params);
        } catch (JSONException ignored) {
        }
    }

    public static void trackClick(String clickTarget, String dramaName) {
        try {
            JSONObject params = buildCurrentDramaParams();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // org.json removes a key when put is given a null value, so a null clickTarget or
            // dramaName leaves that property out rather than failing.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clickTarget);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaName);
            trackEvent(params);
        } catch (JSONException ignored) {
        }
    }

    public static void trackExposure(String scene, String bizName, int sequence) {
        try {
            JSONObject params = buildCurrentDramaParams();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scene);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bizName);
            // sequence is a primitive int, so unlike the string arguments it is always present.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sequence);
            trackEvent(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Reads the cache on every call, so the properties reflect the cache at the moment of the
     * event. If nothing is cached, the object comes back empty. The balance and statistical value
     * are added only when their nested objects are non-null, which avoids a NullPointerException
     * and simply omits those keys.
     */
    private static JSONObject buildCurrentDramaParams() throws JSONException {
        JSONObject params = new JSONObject();
        DramaUserInfo userInfo = DramaDataCenter.Companion.getInstance().getCachedDrama();
        if (userInfo != null) {
            int currMovieTicket = userInfo.currMovieTicket;
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currMovieTicket);
            if (userInfo.balanceInfo != null) {
                double balance = userInfo.balanceInfo.balance;
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balance);
            }
            if (userInfo.userStatisticalData != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.userStatisticalData.statisticalValue);
            }
        }
        return params;
    }

    private static void trackEvent(JSONObject params) {
        // Every event uses the same decoded event name, and only the properties tell them apart.
        // The debug log runs after tracking and prints params.toString(), so it shows exactly what
        // was sent.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        if (AppUtils2.isDebug()) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(params.toString()));
        }
    }
}
