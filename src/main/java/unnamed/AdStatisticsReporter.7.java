package unnamed;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.StatisticsController;
import com.telmeno.core.adcore.ad.statistics.bean.AdEventInfo;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    private static class InstanceHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();
    }

    /**
     * 上报广告日志基本信息
     */
    public static void reportAdInfo(AdEventInfo info) {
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

            int mediationRetryCode=info.getMediationRetryCode();
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), mediationRetryCode>0?mediationRetryCode:-0x1);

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
        long millis=System.currentTimeMillis();
        try {
            JSONObject mergedJsonObj = buildPayload(eventType, logJsonObj);
            StatisticsController.getInstance(AdContextProvider.getApplication()).report(eventType,mergedJsonObj);
        } catch (JSONException e) {
        }
        long elapsed=System.currentTimeMillis() - millis;
        if(elapsed>1692001316610L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void sendStatisticsWithUpload(String eventType, JSONObject logJsonObj) {
        long millis=System.currentTimeMillis();
        try {
            JSONObject mergedJsonObj = buildPayload(eventType, logJsonObj);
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
}
