/*
 * Sends view, click and expose analytics events for a member goods item through the Sensors Data
 * SDK. Each public method takes the shared property set from buildProps, adds one fixed entry and
 * the caller's value, and passes the object to sendEvent. sendEvent records it under one fixed
 * event name and, in debug builds, also logs it as formatted JSON. A JSONException while building
 * drops the event with no log.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.drama.model.DramaUserInfo.MemberInfo.MemberGoods;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class DramaSensorsTracker {

    public static void trackView(MemberGoods member, String value) {
        try {
            JSONObject properties = buildProps(member);
            // Within one JSONObject, a later put with the same key overwrites an earlier one, so
            // put order decides which value survives a key clash.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(properties);
        } catch (JSONException ignored) {}
    }

    public static void trackClick(MemberGoods member, String value) {
        try {
            JSONObject properties = buildProps(member);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            sendEvent(properties);
        } catch (JSONException ignored) {}
    }

    public static void trackExpose(MemberGoods member, String value) {
        try {
            JSONObject properties = buildProps(member);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            sendEvent(properties);
        } catch (JSONException ignored) {}
    }

    // 组装公共参数（复用 PlaybackTracker 逻辑）
    private static JSONObject buildProps(MemberGoods member) throws JSONException {
        // Starts from the playback tracker's parameters so these events carry the same common
        // fields; member is handed on unchanged even when null.
        JSONObject properties = PlaybackTracker.buildPlayParams(member);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null member still yields an event, just without the config and commodity entries.
        if (member != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RemoteConfigKeys.CONFIG_UC_P);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), member.commodityId);
        }
        return properties;
    }

    private static void sendEvent(JSONObject properties) {
        // Uses the SDK's shared instance on every call instead of keeping a reference here.
        SensorsDataAPI.sharedInstance()
                .track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        // The formatJson work is only done in debug builds.
        if (AppUtils2.isDebug()) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString()));
        }
    }
}
