/*
 * Builds event property objects, optionally filled from a member goods item, and reports them as
 * Sensors Data events. Each public method calls buildPlayParams with the product or null, adds a
 * numeric code and a decoded string, then optional source, page or caller fields, and passes the
 * object to trackEvent. buildPlayParams parses the product's numeric strings into BigDecimal
 * values and divides the first period by 24 when its type is 2. It also adds the summary payTimes
 * and always appends an event count from PrefsStore. A JSONException in any method is swallowed,
 * so that event is not sent.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.drama.datacenter.DramaDataCenter;
import com.syvetor.drama.model.DramaUserInfo;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds event properties, optionally from a member goods item, and reports them to Sensors Data.
 */
public class PlaybackTracker {
    /**
     * Public so that other code can use the same key that putSourceId writes. It is decoded once,
     * when the class initializes.
     */
    public static final String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void trackPlayStart(String sourceModuleId) {
        try {
            // Passing null skips every product property, so buildPlayParams contributes only the
            // PrefsStore event count.
            JSONObject params = buildPlayParams(null);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // putSourceId writes the source only when it is non-empty, so null or "" leaves the
            // key out.
            putSourceId(params, sourceModuleId);
            trackEvent(params);
        } catch (JSONException ignored) {
        }
    }

    public static void trackPlayResume(String sourceModuleId, DramaUserInfo.MemberInfo.MemberGoods product) {
        try {
            // A null product behaves like the start event: no product fields, only the event
            // count.
            JSONObject params = buildPlayParams(product);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putSourceId(params, sourceModuleId);
            trackEvent(params);
        } catch (JSONException ignored) {
        }
    }

    public static void trackPlayPause(String sourceModuleId, DramaUserInfo.MemberInfo.MemberGoods product) {
        try {
            JSONObject params = buildPlayParams(product);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putSourceId(params, sourceModuleId);
            trackEvent(params);
        } catch (JSONException ignored) {
        }
    }

    public static void trackPlayEnd(String sourceModuleId, DramaUserInfo.MemberInfo.MemberGoods product, String exitReason) {
        try {
            JSONObject params = buildPlayParams(product);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putSourceId(params, sourceModuleId);
            // putPageId, like putSourceId, skips a null or empty exitReason.
            putPageId(params, exitReason);
            trackEvent(params);
        } catch (JSONException ignored) {
        }
    }

    public static void trackDramaView(String sourceModuleId) {
        try {
            JSONObject params = buildPlayParams(null);
            // Uses code 51, outside the 1 to 4 range of the methods above. The search and feedback
            // methods use 53 and 54.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putSourceId(params, sourceModuleId);
            trackEvent(params);
        } catch (JSONException ignored) {
        }
    }

    public static void trackSearch(String sourceModuleId, String keyword) {
        try {
            JSONObject params = buildPlayParams(null);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 53);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null keyword removes the key under org.json rules, so the property is simply
            // absent.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyword);
            trackEvent(params);
        } catch (JSONException ignored) {
        }
    }

    public static void trackFeedback(String sourceModuleId, String feedbackType, String feedbackContent) {
        try {
            JSONObject params = buildPlayParams(null);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 54);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Both feedback strings are put as given, and either one that is null is omitted.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), feedbackType);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), feedbackContent);
            trackEvent(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Public, so other code can build the same property set. Each of firstPrice, unitPrice and
     * timeliness is parsed only when non-empty. A NumberFormatException prints its stack trace and
     * omits that one key, while the remaining properties are still added.
     */
    public static JSONObject buildPlayParams(DramaUserInfo.MemberInfo.MemberGoods product) throws JSONException {
        JSONObject params = new JSONObject();
        if (product != null) {
            if (!TextUtils.isEmpty(product.firstPrice)) {
                try {
                    BigDecimal priceDecimal = new BigDecimal(product.firstPrice);
                    // BigDecimal keeps the exact parsed value, e.g. "9.90" stays 9.90 instead of
                    // going through a binary double.
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), priceDecimal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            double firstValue;
            // For type 2, firstPeriod is divided by 24 and rounded half-up to two decimals: 36
            // gives 1.50 (sent as 1.5), and 10 gives 0.4166… rounded to 0.42. Any exception falls
            // back to 0.0. Every other type uses firstPeriod unchanged.
            if (product.firstPeriodType == 2) {
                try {
                    firstValue = new BigDecimal(product.firstPeriod)
                            .divide(new BigDecimal(24), 2, RoundingMode.HALF_UP)
                            .doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                    firstValue = 0.0;
                }
            } else {
                firstValue = product.firstPeriod;
            }
            // This key is added for every non-null product, including when the value fell back to
            // 0.0.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            if (!TextUtils.isEmpty(product.unitPrice)) {
                try {
                    BigDecimal multipleDecimal = new BigDecimal(product.unitPrice);
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), multipleDecimal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(product.timeliness)) {
                try {
                    BigDecimal timelinessDecimal = new BigDecimal(product.timeliness);
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timelinessDecimal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The summary comes from the data center, not the product. payTimes is added only when
            // a summary exists, and only on calls that pass a product.
            DramaUserInfo.MemberInfo.UserMemberInfo summary = DramaDataCenter.Companion.getInstance().getSummaryInfo();
            if (summary != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), summary.payTimes);
            }
            // commodityName is put without a check, so a null name drops the key. mchid and
            // merchantSubjectName below are added only when non-empty.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), product.commodityName);
            if (!TextUtils.isEmpty(product.mchid)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), product.mchid);
            }
            if (!TextUtils.isEmpty(product.merchantSubjectName)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), product.merchantSubjectName);
            }
        }
        // Added on every call, with or without a product, so every event from this class carries
        // the current PrefsStore count.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrefsStore.INSTANCE.getEventCount());
        return params;
    }

    private static void putSourceId(JSONObject params, String sourceModuleId) throws JSONException {
        // The null check on params allows calls with no object, and empty strings are treated the
        // same as null.
        if (params != null && !TextUtils.isEmpty(sourceModuleId)) {
            params.put(sourceKey, sourceModuleId);
        }
    }

    private static void putPageId(JSONObject params, String reason) throws JSONException {
        if (params != null && !TextUtils.isEmpty(reason)) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
        }
    }

    private static void trackEvent(JSONObject params) {
        // All events from this class share one decoded event name, so the code and other
        // properties are what separate them. Debug builds then log the JSON exactly as tracked.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        if (AppUtils2.isDebug()) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(params.toString()));
        }
    }
}
