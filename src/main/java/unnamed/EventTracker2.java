/*
 * Sends two kinds of analytics event through the Sensors Data SDK, marked by a numeric type.
 * trackEvent builds a type 1 event with three caller values, and trackEventDetail builds a type 2
 * event with four. Both start from buildEvent, which puts the type, a fixed label and one more
 * fixed pair into a new object. sendEvent then records it under one event name and logs it in
 * debug builds. A JSONException drops the event silently.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker2 {

    public static void trackEvent(String firstValue, String secondValue, String thirdValue) {
        try {
            // For example, trackEvent("a", "b", "c") sends the three base entries with type 1,
            // followed by the entries "a", "b" and "c".
            JSONObject properties = buildEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdValue);
            sendEvent(properties);
        } catch (JSONException ignored) {}
    }

    public static void trackEventDetail(String firstValue, String secondValue, String thirdValue,String fourthValue) {
        try {
            JSONObject properties = buildEvent(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdValue);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthValue);
            sendEvent(properties);
        } catch (JSONException ignored) {}
    }

    /**
     * Builds a new object on every call, so no properties carry over between events.
     */
    private static JSONObject buildEvent(int type,String value) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),value);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),type);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return properties;
    }

    /**
     * Same send-and-debug-log step as the drama tracker's sendEvent, kept separate in this class.
     */
    private static void sendEvent(JSONObject properties){
        SensorsDataAPI.sharedInstance()
                .track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (AppUtils2.isDebug()) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString()));
        }
    }
}
