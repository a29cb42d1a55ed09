/*
 * Builds flat JSON event records for ad positions, requests, fills, impressions, clicks, rewards,
 * closes and request errors, and passes them to StatisticsController for reporting. Each static
 * report method copies fields from a StatisticsAdBean, AdEventInfo or ReportBean into a fresh
 * JSONObject. Most use the shared helpers fillAdPositionInfo and putAdFields, then merge the
 * bean's extra event data through putEventData and send through the lazily built singleton. Its
 * sendStatistics and sendStatisticsWithUpload both call buildParams, which starts from the
 * immutable device map that collectDeviceInfo builds once in the constructor, adds network, city
 * and a timestamp, and merges the event fields on top. Only sendStatisticsWithUpload also forwards
 * two decoded event types to ThirdPartyStatistics. Most methods time themselves and print the
 * elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.LoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.ReportBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.base.utils.DeviceUtils;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import android.text.TextUtils;
import com.telmeno.core.sensorsdata.JsonMerger;
import com.telmeno.core.adcore.ad.statistics.bean.AdInfo;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.blankj.utilcode.util.JsonUtils;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.sensorsdata.SensorsDataHelper;
import java.sql.Timestamp;
import com.telmeno.core.adcore.ad.controller.StatisticsController;
import com.telmeno.core.adcore.ad.statistics.bean.AdEventInfo;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import com.telmeno.core.adcore.core.AdCore;
import java.util.Collections;

/**
 * 广告统计上报器
 */
public class AdStatisticsReporter {


    public static String statisticsTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 结果码与对应描述
     */
    private static final Map<Integer, String> CODE_MESSAGES = new HashMap<>();

    /**
     * Device and app fields collected once by collectDeviceInfo in the constructor and copied into
     * every outgoing record by buildParams. The map is wrapped as unmodifiable, so a put on it
     * throws UnsupportedOperationException; any per-report field has to be added to the copy in
     * buildParams, not here.
     */
    private final Map<String, Object> commonParams;

    static {
        // Filled once at class load and only read afterwards, by matchesCachedValue. A code's
        // entry decides which error messages for that code let uploadAdRequestError upload a
        // failure in its filtered branch; a code with no entry is never accepted there.
        CODE_MESSAGES.put(310001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        CODE_MESSAGES.put(40021, StringDecoder.decode(new byte[]{}, new byte[]{}));
        CODE_MESSAGES.put(40006, StringDecoder.decode(new byte[]{}, new byte[]{}));
        CODE_MESSAGES.put(40004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        CODE_MESSAGES.put(40003, StringDecoder.decode(new byte[]{}, new byte[]{}));
        CODE_MESSAGES.put(20001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        CODE_MESSAGES.put(6000, StringDecoder.decode(new byte[]{}, new byte[]{}));
        CODE_MESSAGES.put(5004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty description makes matchesCachedValue return true for code 200 whatever message
        // comes with it, null included.
        CODE_MESSAGES.put(200, "");
    }

    /**
     * Private, so the only instance is the one InstanceHolder creates. Device fields are gathered
     * here exactly once per class loader, so values such as app version, screen size or Android id
     * stay frozen at whatever they were on the first report.
     */
    private AdStatisticsReporter() {
        commonParams = collectDeviceInfo();
    }

    /**
     * 单例模式-静态内部类实现
     */
    private static class InstanceHolder {
        /**
         * The JVM initialises this holder, and so runs the constructor, only on first access to
         * INSTANCE. Class initialisation is serialised by the language, so concurrent first
         * callers all get one fully built reporter without explicit locking.
         */
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();

        /**
         * Returns the same INSTANCE that getInstance returns, wrapped in the same timing check;
         * getInstance reads the holder field directly and does not go through this method.
         */
        static AdStatisticsReporter instance() {
            long startTs = System.currentTimeMillis();
            AdStatisticsReporter reporter = INSTANCE;
            long endTs = System.currentTimeMillis();
            // The elapsed time is printed only when it exceeds this fixed threshold; every timed
            // method in the class ends with the same kind of check.
            if (endTs - startTs > 1692001316608L) {
                System.out.println((endTs - startTs)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return reporter;
        }
    }

    /**
     * Used by the static report methods to reach the instance methods. The first call triggers the
     * holder's initialisation, so that first report also pays for reading package info, display
     * size and the Android id in collectDeviceInfo.
     */
    private static AdStatisticsReporter getInstance() {
        long startTime = System.currentTimeMillis();
        final AdStatisticsReporter adStatisticsReporter = InstanceHolder.INSTANCE;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001316609l){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStatisticsReporter;
    }

    /**
     * Delegates straight to DeviceUtils.getDeviceInfo; it does not read or change the cached
     * commonParams map that buildParams uses.
     */
    public static String getDeviceInfo() {
        long startTime = System.currentTimeMillis();
        final String deviceInfo = DeviceUtils.getDeviceInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001316609l){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  deviceInfo;
    }


    /**
     * 序列化数据并上报
     */
    public static void report(ReportBean adBean) {
        // Serialises the bean with fastjson, passing a JsonFieldFilter built from the bean's
        // runtime class as the serialisation filter, then reparses the text as an org.json
        // JSONObject because buildParams and StatisticsController work with that type. A null bean
        // throws NullPointerException at getClass, which is not caught.
        long startTime = System.currentTimeMillis();
        String json = JSON.toJSONString(adBean, new JsonFieldFilter(adBean.getClass()), new SerializerFeature[0]);
        // If the fastjson output cannot be parsed by org.json, the stack trace is printed and
        // nothing is reported for this bean.
        try {
            JSONObject data = new JSONObject(json);
            getInstance().sendStatisticsWithUpload(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    data
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001316609l){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 不执行任何上报
     */
    public static void trackAdEvent(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001316609l){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告请求数据
     */
    public static void reportAdRequest(StatisticsAdBean bean) {
        // Builds a small request record from the position id and session id plus the loader's
        // report parameter and the context parameter, then merges event data and sends with
        // upload. A JSONException while filling only prints a trace; the keys already written are
        // still sent, because the merge and send sit after the catch.
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPosId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSessionId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), LoaderConfig.getInstance().getReportParam());

            // The context parameter comes from the shared AdContextProvider instance and is read
            // on every call, so it reflects the value at the time of the request, not at start-up.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),AdContextProvider.getInstance().getContextParam());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Event data is merged after the fixed fields are written; which side wins on a key
        // present in both is decided by JsonMerger.merge.
        putEventData(jsonObject,bean);
        getInstance().sendStatisticsWithUpload(
               StringDecoder.decode(new byte[]{}, new byte[]{}),
                jsonObject
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001316609l){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告统计数据
     */
    public static void reportAdStats(StatisticsAdBean bean) {
        // Starts from fillAdPositionInfo's position, config and user fields, then adds strategy,
        // crowd, module, config result, request timing and session fields and the optional limit
        // fields. As in reportAdRequest, a JSONException stops filling midway but the partial
        // record is still merged and sent.
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdPositionInfo(bean,jsonObject);
            //策略相关字段
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgId());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCrowdId());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdModule());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdModuleName());

            // The config result code and message are written as the bean holds them; org.json
            // drops a key whose value is null instead of storing it.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getConfigResultCode());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getConfigResultMessage());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSessionId());
            // Only a non-empty limit strategy and non-empty id or platform lists are added, so a
            // bean with no limits sends none of those keys.
            putLimitFields(jsonObject, bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(jsonObject,bean);
        getInstance().sendStatisticsWithUpload(
               StringDecoder.decode(new byte[]{}, new byte[]{}),
                jsonObject
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001316609l){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private static final Map<Integer, String> errorMessages = new HashMap<Integer, String>();



    /**
     * Builds the fullest per-placement record: position fields, source and placement ids, strategy
     * and module, eCPM values, fill and request counters, priority, weight, the three download and
     * install timestamps passed in, cached-versus-current placement comparison, limit, preload and
     * predict fields. There is no null check, so a null adBean throws NullPointerException from
     * fillAdPositionInfo, which catches only JSONException.
     */
    public static void reportAdEvent(StatisticsAdBean adBean, long downloadStartTime, long downloadFinishTime, long installFinishTime) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdPositionInfo(adBean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSourceId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPlacementId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCrowdId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdModule());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdModuleName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdEcpm());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdEcpmReveal());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFillCount());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPriority());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getWeight());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStratifyBestWaiting());
            // The three timestamps come from the caller, not the bean, so whoever triggers the
            // report has to have measured download start, download finish and install finish
            // beforehand.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadStartTime);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadFinishTime);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), installFinishTime);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSessionId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isUseLocalStg());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePlacementId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCacheSourceId());
            // -1 marks an unknown cached placement eCPM, and the key is then left out rather than
            // reported as -1. For example, a cached eCPM of 12.5 is written, while -1 produces no
            // key.
            if (adBean.getCachePlacementEcpm() != -1) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePlacementEcpm());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePlacementPriority());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCurrentPlacementId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCurrentSourceId());
            // Same rule for the current placement: an eCPM of -1 is omitted, any other value is
            // written.
            if (adBean.getCurrentPlacementEcpm() != -1) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCurrentPlacementEcpm());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCurrentPlacementPriority());
            // Only a positive cache duration is written; 0 or a negative value leaves the key out.
            if (adBean.getCacheTake() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCacheTake());
            }

            // The limit type is always written, even when it is 0, while the limit strategy, id
            // list and platform list below appear only when non-empty.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitType());
            if (!TextUtils.isEmpty(adBean.getLimitStg())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitStg());
            }
            if (adBean.getLimitAdId() != null && adBean.getLimitAdId().size() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitAdId());
            }
            if (adBean.getLimitPlatform() != null && adBean.getLimitPlatform().size() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitPlatform());
            }
            // The mSessionId value is added only when non-empty, so records without one have no
            // such key.
            if (!TextUtils.isEmpty(adBean.getMSessionId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getMSessionId());
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPreloadType());

            // The predict flag is always written; the predicted eCPM and predict id only when
            // non-empty.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isPredict());
            if (!TextUtils.isEmpty(adBean.getPredictEcpm())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(adBean.getPredictId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPredictId());
            }

            // putLimitFields runs the same three checks on the same getters as the block above.
            putLimitFields(jsonObject, adBean);

            // Event data is merged last, just before sending, so it is combined with a record that
            // already holds every fixed field.
            putEventData(jsonObject, adBean);

            // The send sits inside the try, so unlike reportAdRequest a JSONException from any put
            // above means nothing is reported.
            getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692001316609L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the limit strategy and the limit id and platform lists only when present: a null or
     * empty string and a null or empty list are skipped alike, so a bean with no limits adds
     * nothing. The declared JSONException is left to the caller's try block. setLimitFields is
     * where these values are copied onto the bean.
     */
    private static void putLimitFields(JSONObject jsonObject, StatisticsAdBean adBean) throws JSONException {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(adBean.getLimitStg())) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitStg());
        }
        if (adBean.getLimitAdId() != null && adBean.getLimitAdId().size() > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitAdId());
        }
        if (adBean.getLimitPlatform() != null && adBean.getLimitPlatform().size() > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitPlatform());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692001316609L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // An empty cached value matches any message; otherwise the message must equal it or one of its separated items
    private static boolean matchesCachedValue(final int code, final String message) {
        // Codes without an entry in CODE_MESSAGES fall through to false, and a false result makes
        // uploadAdRequestError drop the failure in its filtered branch. A description without the
        // decoded separator must equal the message exactly; one with it is split into items.
        // String.split treats the separator as a regular expression.
        long startTime = System.currentTimeMillis();
        if (CODE_MESSAGES.containsKey(code)) {
            String cachedMsg = CODE_MESSAGES.get(code);
            if (TextUtils.isEmpty(cachedMsg)) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1692001316609L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (cachedMsg != null) {
                if (!cachedMsg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // equals against a null message returns false, so a null message can only pass
                    // through an empty entry, as with code 200.
                    boolean ret = cachedMsg.equals(message);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1692001316609L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret;
                }
                // Each item must equal the message exactly, with no trimming or case folding, so a
                // space next to a separator prevents a match.
                String[] items = cachedMsg.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (String item : items) {
                    if (item.equals(message)) {
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1692001316609L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692001316609L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Merges the bean's optional event-data object into the record; when the bean has none, the
     * record is left unchanged. The event data is passed to JsonMerger.merge as the first argument
     * and the record as the second.
     */
    private static void putEventData(JSONObject jsonObject, StatisticsAdBean adBean) {
        long startTime = System.currentTimeMillis();
        if (adBean.getEventDataJsonObject() != null) {
            JsonMerger.merge(adBean.getEventDataJsonObject(), jsonObject);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1692001316609L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    // Holder for the lazily created singleton instance.

    public static void reportAdBean(StatisticsAdBean adBean) {
        // A null bean returns after the timing check. Otherwise the common ad fields from
        // putAdFields are followed by start time, finish time and request duration, event data is
        // merged and the record is sent with upload. A JSONException here aborts sending, because
        // the send is inside the try.
        long now = System.currentTimeMillis();
        if (adBean == null) {
            long taken = System.currentTimeMillis() - now;
            if (taken > 1692001316609L) {
                System.out.println(taken + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject data = new JSONObject();
        try {
            putAdFields(adBean, data);
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getStartRequestTime());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getFinishRequestTime());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getAdRequestTake());

            putEventData(data, adBean);

            AdStatisticsReporter.getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{},
                    new byte[]{}), data);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        long taken = System.currentTimeMillis() - now;
        if (taken > 1692001316609L) {
            System.out.println(taken + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Same record as reportAdBean plus the caller's status integer, written after the timing
     * fields and before event data is merged; a null bean is ignored.
     */
    public static void reportAdBeanWithStatus(StatisticsAdBean adBean,int status) {
        long now = System.currentTimeMillis();
        if (adBean == null) {
            long taken = System.currentTimeMillis() - now;
            if (taken > 1692001316609L) {
                System.out.println(taken + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject data = new JSONObject();
        try {
            putAdFields(adBean, data);
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getStartRequestTime());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getFinishRequestTime());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getAdRequestTake());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), status);

            putEventData(data, adBean);

            AdStatisticsReporter.getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{},
                    new byte[]{}), data);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        long taken = System.currentTimeMillis() - now;
        if (taken > 1692001316609L) {
            System.out.println(taken + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Impression record: common ad fields plus the result code, with the fail reason, placement
     * string and cache-pool snapshot added only when non-empty. Impression type and order, request
     * times and the today and total impression counts are always written; the pool position id
     * only when non-null and the pool cache eCPM only when not -1.0.
     */
    public static void reportAdShow(StatisticsAdBean adBean, String placemntStr, int result, String failReason) {
        long now = System.currentTimeMillis();
        if (adBean == null ) {
            long taken = System.currentTimeMillis() - now;
            if (taken > 1692001316609L) {
                System.out.println(taken + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        JSONObject data = new JSONObject();
        try {
            putAdFields(adBean, data);

            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), result);
            if (!TextUtils.isEmpty(failReason)) {
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), failReason);
            }
            if (!TextUtils.isEmpty(placemntStr)) {
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), placemntStr);
            }
            if (!TextUtils.isEmpty(adBean.getCachePoolStrWhenAdShow())) {
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getCachePoolStrWhenAdShow());
            }
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getImpressionType());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getImpressionOrder());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getStartRequestTime());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getFinishRequestTime());
            if(adBean.getAdpoolAdposId() != null){
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getAdpoolAdposId());
            }
            // -1.0 marks a missing pool cache eCPM. The exact double comparison holds because -1.0
            // is exactly representable, so for example 3.2 is written and -1.0 is skipped.
            if(adBean.getAdPoolCachePlacementEcpm() != -1.0){
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getAdPoolCachePlacementEcpm());
            }
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getTodayImpTimes());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getTotalImpTimes());


            putEventData(data, adBean);

            AdStatisticsReporter.getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{},
                    new byte[]{}), data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long taken = System.currentTimeMillis() - now;
        if (taken > 1692001316609L) {
            System.out.println(taken + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Like reportAdShow, but the fail reason is always put, so a null reason simply leaves the key
     * out. It also adds impression durations, the AdInfo tag and extra value when present, the
     * show-with-view and same-resource flags when non-null, and three environment checks. Both
     * branches of the final result test send with upload; only the decoded event type differs
     * between them.
     */
    public static void reportAdResult(StatisticsAdBean adBean, AdInfo adSdkManagerAdInfo, int result, String failReason) {
        long now = System.currentTimeMillis();
        if (adBean == null) {
            long taken = System.currentTimeMillis() - now;
            if (taken > 1692001316609L) {
                System.out.println(taken + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject data = new JSONObject();
        try {
            putAdFields(adBean, data);
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), result);
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), failReason);

            if (!TextUtils.isEmpty(adBean.getCachePoolStrWhenAdShow())) {
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getCachePoolStrWhenAdShow());
            }
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getImpressionType());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getImpressionOrder());

            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getStartRequestTime());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getFinishRequestTime());
            if(adBean.getAdpoolAdposId() != null){
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getAdpoolAdposId());
            }
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getAdImpressionTake());
            if(adBean.getAdPoolCachePlacementEcpm() != -1.0){
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getAdPoolCachePlacementEcpm());
            }
            // Only a positive impressing duration is written; 0 or a negative value leaves the key
            // out.
            long impressionTake = adBean.getAdImpressingTake();
            if(impressionTake > 0L){
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), impressionTake);
            }
            // adSdkManagerAdInfo may be null, in which case neither its tag nor its extra value is
            // added; an empty tag is skipped as well.
            if (adSdkManagerAdInfo != null) {
                if (!TextUtils.isEmpty(adSdkManagerAdInfo.getTag())) {
                    data.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), adSdkManagerAdInfo.getTag());
                }
                if (adSdkManagerAdInfo.getExtraValue() != null) {
                    data.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), adSdkManagerAdInfo.getExtraValue());
                }
            }
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getTodayImpTimes());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getTotalImpTimes());

            if (adBean.getIsShowWithView() != null) {
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getIsShowWithView());
            }
            if (adBean.getIsSameResource() != null) {
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getIsSameResource());
            }

            // These two DeviceInfo checks and the network-interface check run on every result
            // report rather than being cached in commonParams, so their cost is paid each time.
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), DeviceInfo.isSecureSettingEnabled(AdContextProvider.getContext()));
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), DeviceInfo.isSecureSettingOn(AdContextProvider.getContext()));
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), NetworkUtils2.hasMatchingNetworkInterface());

            putEventData(data, adBean);

            // 200 is the only result value tested; any other value, failures and unknown codes
            // alike, takes the second branch and its event type.
            if (result == 200) {
                AdStatisticsReporter.getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{},
                        new byte[]{}), data);
            } else {
                AdStatisticsReporter.getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{},
                        new byte[]{}), data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long taken = System.currentTimeMillis() - now;
        if (taken > 1692001316609L) {
            System.out.println(taken + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }




    /**
     * Click record: common ad fields, request number and type, request times, the pool position id
     * when non-null, click duration, the install flag and the same-click flag when non-null. It is
     * sent with upload, and a null bean is ignored.
     */
    public static void reportClick(StatisticsAdBean bean){
        long currentTimeMillis = System.currentTimeMillis();
        if (bean == null) {
            long currentTimeMillis1 = System.currentTimeMillis();
            if (currentTimeMillis1 - currentTimeMillis > 1692001316609L) {
                System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            putAdFields(bean,jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getFinishRequestTime());
            if (bean.getAdpoolAdposId() != null){
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getAdpoolAdposId());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getAdClickTake());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.isInstall());
            if (bean.getIsCilckSame() != null){
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getIsCilckSame());
            }
            putEventData(jsonObject,bean);
            AdStatisticsReporter.getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}),jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001316609L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same fields as reportClick without the same-click flag, sent with upload under the event
     * type decoded at its own send call.
     */
    public static void reportInstallClick(StatisticsAdBean bean){
        long currentTimeMillis = System.currentTimeMillis();
        if (bean == null) {
            long currentTimeMillis1 = System.currentTimeMillis();
            if (currentTimeMillis1 - currentTimeMillis > 1692001316609L) {
                System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            putAdFields(bean,jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getFinishRequestTime());
            if (bean.getAdpoolAdposId() != null){
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getAdpoolAdposId());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getAdClickTake());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.isInstall());
            putEventData(jsonObject,bean);
            AdStatisticsReporter.getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}),jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001316609L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the common ad fields plus event data. putAdFields catches its own JSONException, so no
     * try is needed here, and a failing put still leaves the fields written before it in the
     * record.
     */
    public static void reportLoad(StatisticsAdBean bean){
        long currentTimeMillis = System.currentTimeMillis();
        if (bean == null) {
            long currentTimeMillis1 = System.currentTimeMillis();
            if (currentTimeMillis1 - currentTimeMillis > 1692001316609L) {
                System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject jsonObject = new JSONObject();
        putAdFields(bean,jsonObject);
        putEventData(jsonObject,bean);

        AdStatisticsReporter.getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}),jsonObject);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001316609L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same minimal record as reportLoad, sent with upload under the event type decoded at this
     * send call; a null bean is ignored.
     */
    public static void reportShow(StatisticsAdBean bean){
        long currentTimeMillis = System.currentTimeMillis();
        if (bean == null) {
            long currentTimeMillis1 = System.currentTimeMillis();
            if (currentTimeMillis1 - currentTimeMillis > 1692001316609L) {
                System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject jsonObject = new JSONObject();
        putAdFields(bean,jsonObject);
        putEventData(jsonObject,bean);

        AdStatisticsReporter.getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}),jsonObject);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001316609L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same minimal record as reportLoad and reportShow; only the decoded event type at the send
     * distinguishes it.
     */
    public static void reportFill(StatisticsAdBean bean){
        long currentTimeMillis = System.currentTimeMillis();
        if (bean == null) {
            long currentTimeMillis1 = System.currentTimeMillis();
            if (currentTimeMillis1 - currentTimeMillis > 1692001316609L) {
                System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        putAdFields(bean,jsonObject);
        putEventData(jsonObject,bean);

        AdStatisticsReporter.getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}),jsonObject);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001316609L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same minimal record again, with its own decoded event type at the send.
     */
    public static void reportRequest(StatisticsAdBean bean){
        long currentTimeMillis = System.currentTimeMillis();
        if (bean == null) {
            long currentTimeMillis1 = System.currentTimeMillis();
            if (currentTimeMillis1 - currentTimeMillis > 1692001316609L) {
                System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        putAdFields(bean,jsonObject);
        putEventData(jsonObject,bean);

        AdStatisticsReporter.getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}),jsonObject);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001316609L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reward record: common ad fields, request number, type and times, reward duration, and the
     * show-with-view flag only when non-null; a null bean is ignored.
     */
    public static void reportReward(StatisticsAdBean bean){
        long currentTimeMillis = System.currentTimeMillis();
        if (bean == null) {
            long currentTimeMillis1 = System.currentTimeMillis();
            if (currentTimeMillis1 - currentTimeMillis > 1692001316610L) {
                System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            putAdFields(bean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getAdRewardTake());
            if (bean.getIsShowWithView() != null){
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getIsShowWithView());
            }
            putEventData(jsonObject,bean);
            AdStatisticsReporter.getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}),jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001316610L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null bean is ignored, but error is read without a check, so a null error throws
     * NullPointerException, which is not caught because only JSONException is handled. The error
     * code and message are followed by request times, the getAdRewardTake value and event data.
     */
    public static void reportError(StatisticsAdBean bean, ErrorInfo error){
        long currentTimeMillis = System.currentTimeMillis();

        if (bean == null) {
            long currentTimeMillis1 = System.currentTimeMillis();
            if (currentTimeMillis1 - currentTimeMillis > 1692001316610L) {
                System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            putAdFields(bean,jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),error.getCode());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),error.getMessage());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getAdRewardTake());
            putEventData(jsonObject,bean);

            AdStatisticsReporter.getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}),jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001316610L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reward-close record: common ad fields, request number, type and times, and the close
     * duration from getAdRewardCloseTake, sent with upload.
     */
    public static void reportRewardClose(StatisticsAdBean bean){
        long currentTimeMillis = System.currentTimeMillis();

        if (bean == null) {
            long currentTimeMillis1 = System.currentTimeMillis();
            if (currentTimeMillis1 - currentTimeMillis > 1692001316610L) {
                System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();

        try {
            putAdFields(bean,jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getAdRewardCloseTake());
            putEventData(jsonObject,bean);

            AdStatisticsReporter.getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}),jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001316610L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Same fields as reportReward without the show-with-view flag, sent with upload; a null bean
     * returns early.
     */
    public static void reportAdReward(StatisticsAdBean statisticsAdBean) {
        long startTs = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1692001316610L) {
                System.out.println((endTs - startTs)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject objectData = new JSONObject();
        try {
            putAdFields(statisticsAdBean, objectData);
            objectData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestNum());
            objectData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestType());
            objectData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            objectData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
            objectData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdRewardTake());

            putEventData(objectData, statisticsAdBean);

            getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), objectData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1692001316610L) {
            System.out.println((endTs - startTs)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Close record: common ad fields, request number, type and times, close duration, and the
     * same-click flag when non-null.
     */
    public static void reportAdClose(StatisticsAdBean statisticsAdBean) {
        long startTs = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1692001316610L) {
                System.out.println((endTs - startTs)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject objectData = new JSONObject();
        try {
            putAdFields(statisticsAdBean, objectData);
            objectData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestNum());
            objectData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestType());
            objectData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            objectData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
            objectData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdCloseTake());
            if (statisticsAdBean.getIsCilckSame() != null) {
                objectData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getIsCilckSame());
            }

            putEventData(objectData, statisticsAdBean);

            getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), objectData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1692001316610L) {
            System.out.println((endTs - startTs)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the position-level fields shared by most ad records: position ids, a display id and
     * name pair, type, show and eCPM limits, loader and context config values, load mode, optional
     * request ids, the logged-in user's IP and city, and the target worker hash code. Its own
     * catch means a JSONException stops filling, but the caller carries on with a partial record.
     */
    private static void fillAdPositionInfo(StatisticsAdBean statisticsAdBean, JSONObject extraData) {
        long startTs = System.currentTimeMillis();
        try {
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getPositionId());
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPosId());
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPosDbId());
            // A virtual position id, when non-empty, replaces the real id and name in the pair
            // below; otherwise the real ones are used. For example, with vAdPosId empty and
            // adPosId "A", "A" is written both as the position id above and as the first value of
            // the pair.
            String vPosId = statisticsAdBean.getvAdPosId();
            if (TextUtils.isEmpty(vPosId)) {
                extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPosId());
                extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPosName());
            } else {
                extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vPosId);
                extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getvAdPosName());
            }
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPosName());
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPositionType());
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPositionTypeName());
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getShowLimit());
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getEcpmLimit());

            // Both config values are read from shared singletons at report time, so every record
            // reflects the current loader and context settings.
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), LoaderConfig.getInstance().getConfigValue());
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdContextProvider.getInstance().getParamValue());

            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getLoadMode());

            // The two request ids are optional and added only when non-empty, so records without
            // them carry no such keys.
            if (!TextUtils.isEmpty(statisticsAdBean.getCsjRequestId())) {
                extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getPlacementRequestId())) {
                extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getPlacementRequestId());
            }
            // The user service may be absent or have no logged-in user; either way IP and city are
            // left out. A null IP or city inside a present user drops that key, as org.json does
            // with null.
            IUserService userService = ServiceLocator.getService(IUserService.class);
            if (userService != null) {
                WxUserLoginResult userInfo = userService.getWxUserInfo();
                if (userInfo != null) {
                    String ip = userInfo.getCurrentIp();
                    String city = userInfo.getCurrentCity();
                    extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ip);
                    extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
                }

            }
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getTargetAdWorkerHashCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1692001316610L) {
            System.out.println((endTs - startTs)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Lazily created singleton instance

    private static void putAdFields(StatisticsAdBean bean, JSONObject json) {
        // Calls fillAdPositionInfo first, then adds source, placement, mediation, strategy and
        // module fields; advertiser and app metadata only when non-empty; eCPM, type, style, mode,
        // priority, weight and session ids; and SDK version, fill, open-share and predict fields.
        // JSONException is caught here, so callers such as reportLoad can skip their own try.
        long startTime = System.currentTimeMillis();
        fillAdPositionInfo(bean, json);
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSourceId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPlacementId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getMediation());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getMediationId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCrowdId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdModule());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdModuleName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgType());
            long stratifyBestWaiting = bean.getStratifyBestWaiting();
            // -1 means no stratify waiting value and is left out; any other value, 0 included, is
            // written.
            if (stratifyBestWaiting != -1){
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stratifyBestWaiting);
            }
            if (!TextUtils.isEmpty(bean.getAderIds())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAderIds());
            }
            if (!TextUtils.isEmpty(bean.getAdFromId())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdFromId());
            }
            if (!TextUtils.isEmpty(bean.getAdAppName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdAppName());
            }
            if (!TextUtils.isEmpty(bean.getAdAppPackageName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(bean.getAdAppDeveloperName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(bean.getAdReflectionAbnormalClassName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(bean.getAdvertiser())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(bean.getAdTitle())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdTitle());
            }
            if (!TextUtils.isEmpty(bean.getAdDesc())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdDesc());
            }
            // The promotion eCPM is an object that may be null; only a non-null value is written.
            if (bean.getPromotionPrdEcpm() != null) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPromotionPrdEcpm());
            }

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdEcpm());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdEcpmReveal());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdType());
            String adStyleName = bean.getAdStyleName();
            if(!TextUtils.isEmpty(adStyleName)){
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adStyleName);
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdStyle());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdMode());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPriority());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getWeight());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSessionId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getReqSessionId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.isSingleAdOpenShare());
            if(!TextUtils.isEmpty(bean.getSourceSessionId())){
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSourceSessionId());
            }
            // Version code and name are written together and only when the name is non-empty, so a
            // code without a name is dropped.
            if(!TextUtils.isEmpty(bean.getAdSdkVersionName())){
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdSdkVersionCode());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdSdkVersionName());
            }
            // Likewise the fill type is written only together with a non-empty fill position.
            if(!TextUtils.isEmpty(bean.getFillAdpos())){
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFillType());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFillAdpos());
            }

            // The bean's open-share flag is always written. The configured share eCPM is added
            // only when open share is configured and the value is non-null, and it is unboxed with
            // doubleValue.
            boolean openshareConfig = LoaderConfig.isOpenShareConfig();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.isOpenShare());
            if (openshareConfig){
                Double shareEcpm = LoaderConfig.getOpenShareEcpm();
                if (shareEcpm != null) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), shareEcpm.doubleValue());
                }
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.isPredict());
            if (!TextUtils.isEmpty(bean.getPredictEcpm())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(bean.getPredictId())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPredictId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long differenceTime = endTime - startTime;
        if (differenceTime > 1692001316610L) {
            System.out.println(differenceTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies limit settings from a position config onto the bean, for putLimitFields to read back
     * when reporting. A non-empty limit strategy sets limit type 7, otherwise the type is reset to
     * 0. Id and platform lists are copied only when non-empty, so an empty config list leaves any
     * earlier list on the bean unchanged.
     */
    public static void setLimitFields(StatisticsAdBean bean, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(configBean.getLimitStg())){
            AppLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + configBean.getLimitStg());
            bean.setLimitStg(configBean.getLimitStg());
            bean.setLimitType(7);
        }else {
            bean.setLimitType(0);
        }
        if (configBean.getLimitAdId() != null && configBean.getLimitAdId().size() > 0){
            // The lists are serialised to JSON for logging only in debug mode, so release builds
            // skip that work.
            if (AdContextProvider.isDebug()){
                AppLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(configBean.getLimitAdId()));
            }
            bean.setLimitAdId(configBean.getLimitAdId());
        }
        if (configBean.getLimitPlatform() != null && configBean.getLimitPlatform().size() > 0){
            if (AdContextProvider.isDebug()){
                AppLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(configBean.getLimitPlatform()));
            }
            bean.setLimitPlatform(configBean.getLimitPlatform());
        }
        long endTime = System.currentTimeMillis();
        long differenceTime = endTime - startTime;
        if (differenceTime > 1692001316610L) {
            System.out.println(differenceTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public pass-through for a caller-built record. It goes through sendStatistics, so the device
     * fields are merged in but no third-party upload happens.
     */
    public static void reportStatistics(String url, JSONObject param) {
        long startTime = System.currentTimeMillis();
        getInstance().sendStatistics(url, param);
        long endTime = System.currentTimeMillis();
        long differenceTime = endTime - startTime;
        if (differenceTime > 1692001316610L) {
            System.out.println(differenceTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the outgoing record: copies commonParams, adds the network type name, the current
     * city (absent when there is no user or city) and a Timestamp string for now, then merges the
     * event fields in and finally sets three more fields. The url argument is used only by the
     * debug log. The result is what sendStatistics and sendStatisticsWithUpload pass on.
     */
    private JSONObject buildParams(String url, JSONObject stJson) throws JSONException {
        long startTime = System.currentTimeMillis();
        // Constructing a JSONObject from a Map copies the entries, so later puts on params never
        // touch the shared unmodifiable commonParams.
        JSONObject params = new JSONObject(this.commonParams);
        String networkName = NetworkTypeNames.getNetworkTypeName(AdContextProvider.getApplication());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkName);
        String location = null;
        IUserService userService = ServiceLocator.getService(IUserService.class);
        WxUserLoginResult userInfo = userService.getWxUserInfo();
        if(userInfo != null){
            location = userInfo.getCurrentCity();
        }
        // A null location makes org.json remove the key rather than store null, so records without
        // a known city simply have no city field.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new Timestamp(System.currentTimeMillis()).toString());

        // Event fields are merged over the device fields; how collisions resolve is decided by
        // SensorsDataHelper.mergeJSONObject.
        SensorsDataHelper.mergeJSONObject(stJson, params);

        // These three puts run after the merge, so they replace any event field with the same key.
        // The first stores whether the network name equals the decoded value, the second the name
        // itself, the third a constant true.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkName);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        if (AdContextProvider.isDebug()) {
            JSONObject logJson = new JSONObject();
            // In debug builds, event types starting with the decoded prefix log only the event
            // fields, while other types log the whole merged record, keyed by the event type.
            boolean isCustomJSon = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (isCustomJSon) {
                logJson.put(url, stJson);
            } else {
                logJson.put(url, params);
            }
            AppLogger.logDebug(defaultTag, JsonUtils.formatJson(logJson.toString()));
        }
        long endTime = System.currentTimeMillis();
        long differenceTime = endTime - startTime;
        if (differenceTime > 1692001316610L) {
            System.out.println(differenceTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }




    /**
     * 上报广告日志基本信息
     */
    public static void reportAdInfo(AdEventInfo info) {
        // Writes source, session and type from the AdEventInfo and sends without third-party
        // upload. A null info throws NullPointerException, which is not caught.
        long millis=System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getAdSource());
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getSessionId());
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getAdType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatisticsReporter.getInstance().sendStatistics(StringDecoder.decode(new byte[]{},new byte[]{}), jsonObject);
        long elapsed=System.currentTimeMillis() - millis;
        if(elapsed>1692001316610L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 广告点击上报
     */
    public static void reportAdClick(AdEventInfo info) {
        // fillBasicFields plus click area and time. A JSONException leaves a partial record that
        // is still sent, because the send follows the catch.
        long millis=System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            fillBasicFields(info, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getClickArea());
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getClickTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatisticsReporter.getInstance().sendStatistics(StringDecoder.decode(new byte[]{},new byte[]{}), jsonObject);
        long elapsed=System.currentTimeMillis() - millis;
        if(elapsed>1692001316610L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 广告行为详细信息上报
     */
    public static void reportAdDetail(AdEventInfo info)
    {
        // Adds action id, name, time and end time, show time only when positive, result code and
        // message, and policy and retry codes with fallbacks, then writes a debug summary before
        // sending without third-party upload.
        long millis=System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            fillBasicFields(info, jsonObject);

            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getActionId());
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getAction());
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getActionTime());
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getEndTime());
            long showTime=info.getShowTime();
            if(showTime>0) {
                jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), showTime);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getResultCode());
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getResultMessage());
            int policyCode=info.getPolicyCode();
            // 小于 0 时改用字符串值
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), policyCode>=0?policyCode:StringDecoder.decode(new byte[]{},new byte[]{}));

            // Retry codes of 0 or less are reported as -1, so 0 and negatives collapse together;
            // for example 3 stays 3 and 0 becomes -1. The debug summary below logs the raw value.
            int mediationRetryCode=info.getMediationRetryCode();
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), mediationRetryCode>0?mediationRetryCode:-0x1);

            // Three debug log calls: a leading line, a summary built from show time, result code
            // and message, policy code and retry code, and a trailing line. They run before the
            // send.
            AppLogger.logDebug(StringDecoder.decode(new byte[]{},new byte[]{}), 
					StringDecoder.decode(new byte[]{},new byte[]{}));
            AppLogger.logDebug(StringDecoder.decode(new byte[]{},new byte[]{}), 
					StringDecoder.decode(new byte[]{},new byte[]{}) + showTime +
                    StringDecoder.decode(new byte[]{},new byte[]{}) +
					StringDecoder.decode(new byte[]{},new byte[]{}) +
					StringDecoder.decode(new byte[]{},new byte[]{}) + info.getResultCode() +
                    StringDecoder.decode(new byte[]{},new byte[]{}) +
					StringDecoder.decode(new byte[]{},new byte[]{}) +
					StringDecoder.decode(new byte[]{},new byte[]{}) + info.getResultMessage()+
                    StringDecoder.decode(new byte[]{},new byte[]{}) +
					StringDecoder.decode(new byte[]{},new byte[]{}) +
					StringDecoder.decode(new byte[]{},new byte[]{}) + policyCode +
                    StringDecoder.decode(new byte[]{},new byte[]{}) +
					StringDecoder.decode(new byte[]{},new byte[]{}) +
					StringDecoder.decode(new byte[]{},new byte[]{}) + mediationRetryCode+
                            StringDecoder.decode(new byte[]{},new byte[]{}));
            AppLogger.logDebug(StringDecoder.decode(new byte[]{},new byte[]{}), 
					StringDecoder.decode(new byte[]{},new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatisticsReporter.getInstance().sendStatistics(StringDecoder.decode(new byte[]{},new byte[]{}), jsonObject);
        long elapsed=System.currentTimeMillis() - millis;
        if(elapsed>1692001316610L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 上报一组键值
     */
    public static void reportKeyValue(String key, String value) {
        // Sends a two-field record holding the given key and value under a decoded event type,
        // without third-party upload. A null key or value drops that entry, as org.json does with
        // null.
        long millis=System.currentTimeMillis();
        JSONObject logEventObj = new JSONObject();
        try {
            logEventObj.put(StringDecoder.decode(new byte[]{},new byte[]{}), key);
            logEventObj.put(StringDecoder.decode(new byte[]{},new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatisticsReporter.getInstance().sendStatistics(StringDecoder.decode(new byte[]{},new byte[]{}), logEventObj);
        long elapsed=System.currentTimeMillis() - millis;
        if(elapsed>1692001316610L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Writes the AdEventInfo fields shared by the click and detail reports: source, session, type,
     * unit, request and trace ids, the sub-source pair, position, scene and strategy. With no
     * sub-source set, the main source and unit id are repeated in the sub-source pair.
     * JSONException is left to the caller.
     */
    private static void fillBasicFields(AdEventInfo info, JSONObject jsonObject) throws JSONException {
        long millis=System.currentTimeMillis();
        jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getAdSource());
        jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getSessionId());
        jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getAdType());
        jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getAdUnitId());
        jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getRequestId());
        jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getTraceId());
        if (TextUtils.isEmpty(info.getSubAdSource())) {  // 无子来源时沿用主来源
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getAdSource());
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getAdUnitId());
        } else {
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getSubAdSource());
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getSubAdUnitId());
        }
        jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getAdPos());
        jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getAdPosName());
        jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getAdPosType());
        jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getSceneId());

        jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getStrategyId());
        jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), info.getStrategyName());
        long elapsed=System.currentTimeMillis() - millis;
        if(elapsed>1692001316610L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 上报数据
     */
    public void sendStatistics(String eventType, JSONObject logJsonObj) {
        // Merges the device fields through buildParams and hands the record to
        // StatisticsController under eventType. A JSONException drops the event silently, with no
        // trace printed.
        long millis=System.currentTimeMillis();
        try {
            JSONObject mergedJsonObj = buildParams(eventType, logJsonObj);
            StatisticsController.getInstance(AdContextProvider.getApplication()).report(eventType,mergedJsonObj);
        } catch (JSONException e) {
        }
        long elapsed=System.currentTimeMillis() - millis;
        if(elapsed>1692001316610L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Same as sendStatistics, then the merged record is also passed to
     * ThirdPartyStatistics.execUpload when eventType equals one of two decoded values. A
     * JSONException from buildParams skips both reports, silently.
     */
    public void sendStatisticsWithUpload(String eventType, JSONObject logJsonObj) {
        long millis=System.currentTimeMillis();
        try {
            JSONObject mergedJsonObj = buildParams(eventType, logJsonObj);
            StatisticsController.getInstance(AdContextProvider.getApplication()).report(eventType, mergedJsonObj);
            if(eventType.equals(StringDecoder.decode(new byte[]{},new byte[]{})) || eventType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                // 同时交给第三方统计上报
                ThirdPartyStatistics.getInstance().execUpload(AdContextProvider.getApplication(),eventType,mergedJsonObj);
            }
        } catch (JSONException e) {
        }
        long elapsed=System.currentTimeMillis() - millis;
        if(elapsed>1692001316610L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 错误码和信息上报
     */
    public static void reportCodeMessage(int code, String msg) {
        // A code and message record sent without third-party upload; a JSONException is swallowed
        // without a trace, and a null msg simply drops that key.
        long millis=System.currentTimeMillis();
        JSONObject logEventObj = new JSONObject();
        try {
            logEventObj.put(StringDecoder.decode(new byte[]{},new byte[]{}), code);
            logEventObj.put(StringDecoder.decode(new byte[]{},new byte[]{}), msg);

            getInstance().sendStatistics(StringDecoder.decode(new byte[]{},new byte[]{}), logEventObj);
        } catch (JSONException e) {
        }
        long elapsed=System.currentTimeMillis() - millis;
        if(elapsed>1692001316610L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }



    /**
     * Collects device and app fields once: fixed decoded pairs, OS release with a decoded fallback
     * when null, device id, brand, model trimmed or a fallback when empty, app version name and
     * code, screen size, the Android id when non-empty, channel and several fixed values. The map
     * is then wrapped as unmodifiable. Several values are put twice under separately decoded keys.
     */
    private Map<String, Object> collectDeviceInfo() {
        long startTime = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>();
        map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));

        map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));

        map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{}),
                Build.VERSION.RELEASE == null ?
                        com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                                new byte[]{}) :
                        Build.VERSION.RELEASE);
        map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                Build.VERSION.RELEASE == null ?
                        com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                                new byte[]{}) :
                        Build.VERSION.RELEASE);

        map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{}), com.telmeno.core.sensorsdata.SensorsDeviceUtils.getDeviceId());
        map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{}), com.telmeno.core.sensorsdata.SensorsDeviceUtils.getDeviceId());

        map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{}), Build.BRAND);

        // TextUtils.isEmpty covers both null and an empty model, so trim is only called on a
        // non-empty string.
        if (TextUtils.isEmpty(Build.MODEL)) {
            map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}));

        } else {
            map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.MODEL.trim());

            map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.MODEL.trim());

        }

        // A missing package or any other failure leaves the version fields out; the exception is
        // swallowed, so version keys may be absent from every record.
        try {
            PackageInfo packageInfo = AdCore.getApplication().getPackageManager()
                    .getPackageInfo(AdCore.getApplication().getPackageName(), 0);
            map.put(com.syvetor.vipgift.StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    packageInfo.versionName);
            map.put(com.syvetor.vipgift.StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    packageInfo.versionCode);

            map.put(com.syvetor.vipgift.StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    packageInfo.versionName);

        } catch (Exception e) {

        }

        // The DisplayMetrics size seeds width and height, so the catch below still has values to
        // store if the window service path fails.
        DisplayMetrics displayMetrics = AdCore.getApplication().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        try {

            WindowManager windowManager =
                    (WindowManager) AdCore.getApplication().getSystemService(
                            com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
            Display defaultDisplay = windowManager.getDefaultDisplay();

            // The rotation is passed along with the raw size to the SensorsDeviceUtils width and
            // height helpers.
            int orientation = defaultDisplay.getRotation();

            // Prefer the real display size where the platform provides it
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                width = point.x;
                height = point.y;
            }

            map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{
                            9, 68, 83, 74, 80, 86, 91, 111,
                            66, 68, 83, 68, 80},
                    new byte[]{}),
                    com.telmeno.core.sensorsdata.SensorsDeviceUtils.getScreenWidth(orientation, width, height));

            map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{
                            9, 68, 83, 74, 80, 86, 91, 111,
                            93, 72, 94, 87, 80, 65},
                    new byte[]{}),
                    com.telmeno.core.sensorsdata.SensorsDeviceUtils.getScreenHeight(orientation, width, height));

            map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{
                            85, 90, 111, 75, 86, 65, 80, 85,
                            91, 114, 64, 89, 92, 65, 91},
                    new byte[]{}),
                    com.telmeno.core.sensorsdata.SensorsDeviceUtils.getScreenWidth(orientation, width, height));


            map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{
                            85, 90, 111, 75, 86, 65, 80, 85,
                            91, 114, 95, 85, 81, 82, 91, 65},
                    new byte[]{}),
                    com.telmeno.core.sensorsdata.SensorsDeviceUtils.getScreenHeight(orientation, width, height));


        } catch (Exception e) {

            // On any failure in the window path, the metric width and height are stored directly,
            // without going through the rotation-based helpers.
            map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), width);

            map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), height);
            map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), width);
            map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), height);


        }

        // The Android id and its second copy are stored only when non-empty, so devices without
        // one send no such keys.
        String androidId = DeviceInfo.getAndroidId(AdCore.getApplication());
        if (!TextUtils.isEmpty(androidId)) {
            map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), androidId);
            map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    androidId);
        }
        // The channel is read once here, so a channel change after the first report is not
        // reflected in any record.
        map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{}),
                AdCore.getChannel());
        map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{}),
                23211);
        map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

        map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{}),
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));

        Map<String, Object> unmodifiableMap = Collections.unmodifiableMap(map);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316610L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }

        return unmodifiableMap;
    }

    /**
     * Compact show-outcome record: a success or failure string chosen by showSuccess, the event
     * code as a string, source, placement, eCPM and a session id, sent with upload. The session id
     * prefers reqSessionId, then sessionId, and falls back to an empty string, so the key is
     * always present. Example: reqSessionId empty and sessionId "s1" writes "s1".
     */
    public static void reportAdEvent(StatisticsAdBean bean, boolean showSuccess, int eventCode) {
        long startTime = System.currentTimeMillis();
        if (null == bean) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001316610L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), showSuccess ?
                    com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}) :
                    com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // The event code is converted to text, so 3 is stored as "3", not as a number.
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), String.valueOf(eventCode));
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getSourceId());
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getPlacementId());
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), bean.getAdEcpm());

            if (!TextUtils.isEmpty(bean.getReqSessionId())) {
                json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}), bean.getReqSessionId());
            } else if (!TextUtils.isEmpty(bean.getSessionId())) {
                json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}), bean.getSessionId());
            } else {
                json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(json, bean);
        getInstance().sendStatisticsWithUpload(
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), json);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316610L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Four caller strings go into one record sent without third-party upload; null arguments drop
     * their keys.
     */
    public static void reportCustomEvent(String eventName, String pkgName, String posId, String act) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), pkgName);
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), posId);
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), act);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().sendStatistics(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), json);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316610L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    

    /**
     * Decides whether a request failure is uploaded. Beans not flagged for source-request upload
     * only log the would-be record in debug mode. For the two checked strategy types, a priority
     * equal to the decoded value is logged and still uploaded, while other priorities pass only if
     * matchesCachedValue accepts the code and message. Everything else is uploaded with timing,
     * S2S durations, bidding fields and auto strategy type.
     */
    public static void uploadAdRequestError(StatisticsAdBean adBean, int errorCode, String errorMsg) {
        long startTime = System.currentTimeMillis();
        
        // A null bean returns after the timing check, with no log.
        if (adBean == null) {
            
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1692001316609L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When isSourceRequestUpload is false nothing is sent; in debug mode the record that would
        // have been sent is logged under defaultTag, wrapped with a decoded label.
        if(!adBean.isSourceRequestUpload()){
            if(AdContextProvider.isDebug()){
                try {
                    JSONObject paramsIntern = new JSONObject();
                    putAdFields(adBean, paramsIntern);
                    paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
                    paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
                    paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
                    paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
                    paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
                    // The S2S price and material durations are written only when positive; 0
                    // leaves them out.
                    if(adBean.getS2SRequestPriceTake()>0){
                        paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestPriceTake());
                    }
                    if(adBean.getS2SRequestMaterialTake()>0){
                        paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestMaterialTake());
                    }
                    JSONObject parameters = new JSONObject();
                    parameters.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    parameters.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsIntern);
                    AppLogger.logDebug(defaultTag, JsonUtils.formatJson(parameters.toString()));
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1692001316609L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        if (adBean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || adBean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            
            // The decoded value is the receiver of equals, so a null priority yields false rather
            // than throwing.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adBean.getPriority())) {
                AppLogger.logInfo(defaultTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Example: code 200 has an empty entry, so any message passes and the failure is
                // uploaded below; an unknown code such as 12345 has no entry, so the record is
                // only debug-logged and dropped.
                if(!matchesCachedValue(errorCode, errorMsg)){
                    if(AdContextProvider.isDebug()){
                        try {
                            JSONObject paramsIntern = new JSONObject();
                            putAdFields(adBean, paramsIntern);
                            paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
                            paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
                            paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
                            paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
                            paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
                            if(adBean.getS2SRequestPriceTake()>0){
                                paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestPriceTake());
                            }
                            if(adBean.getS2SRequestMaterialTake()>0){
                                paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestMaterialTake());
                            }
                            JSONObject parameters = new JSONObject();
                            parameters.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            parameters.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsIntern);
                            AppLogger.logDebug(defaultTag, JsonUtils.formatJson(parameters.toString()));
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1692001316609L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        
        // The upload path, reached by beans flagged for upload whose strategy type is not one of
        // the two checked values, whose priority equals the decoded value, or whose code and
        // message were accepted.
        JSONObject paramsIntern = new JSONObject();
        try {
            putAdFields(adBean, paramsIntern);
            paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
            paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
            paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
            if(adBean.getS2SRequestPriceTake()>0){
                paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestPriceTake());
            }
            if(adBean.getS2SRequestMaterialTake()>0){
                paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getS2SRequestMaterialTake());
            }
            // Bidding fields are added only for priorities other than the decoded value. The bid
            // range is written only when non-empty, and the Wtf level only together with a
            // non-empty Wtf range.
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adBean.getPriority())) {
                if(!TextUtils.isEmpty(adBean.getBidRange())){
                    paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getBidRange());
                }
                paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getBidPrice());
                paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getBidLevel());
                if(!TextUtils.isEmpty(adBean.getWtfRange())){
                    paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getWtfRange());
                    paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getWtfLevel());
                }
                paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getBidSourceId());
                paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAutoStrategyVersion());
            }

            // The auto strategy type is written for every uploaded failure, whatever the priority.
            paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAutoStrategyType());
            
            putEventData(paramsIntern, adBean);
            // The send is inside the try, so a JSONException from any put above means the failure
            // is not uploaded.
            getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsIntern);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1692001316609L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    /**
     * A null bean logs a warning and returns. Otherwise it logs the placement id at debug level,
     * adds request times and duration plus isFromNetWork as a string (1 becomes "1"), merges event
     * data and sends with upload.
     */
    public static void uploadAdRequestSuccess(StatisticsAdBean adBean, int isFromNetWork) {
        long startTime = System.currentTimeMillis();
        
        if (adBean == null) {
            AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1692001316609L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adBean.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        JSONObject paramsIntern = new JSONObject();
        try {
            // putAdFields handles its own JSONException, so only the puts that follow it can reach
            // this catch, and such a failure prevents the send.
            putAdFields(adBean, paramsIntern);
            paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
            paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(isFromNetWork));
            putEventData(paramsIntern, adBean);
            getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsIntern);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1692001316609L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
