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

/**
 * 广告统计上报器
 */
public class AdStatisticsReporter {

    public static String statisticsTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 结果码与对应描述
     */
    private static final Map<Integer, String> CODE_MESSAGES = new HashMap<>();

    private final Map<String, Object> commonParams;

    static {
        CODE_MESSAGES.put(310001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        CODE_MESSAGES.put(40021, StringDecoder.decode(new byte[]{}, new byte[]{}));
        CODE_MESSAGES.put(40006, StringDecoder.decode(new byte[]{}, new byte[]{}));
        CODE_MESSAGES.put(40004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        CODE_MESSAGES.put(40003, StringDecoder.decode(new byte[]{}, new byte[]{}));
        CODE_MESSAGES.put(20001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        CODE_MESSAGES.put(6000, StringDecoder.decode(new byte[]{}, new byte[]{}));
        CODE_MESSAGES.put(5004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        CODE_MESSAGES.put(200, "");
    }

    private AdStatisticsReporter() {
        commonParams = collectDeviceInfo();
    }

    /**
     * 单例模式-静态内部类实现
     */
    private static class InstanceHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();
    }

    private static AdStatisticsReporter getInstance() {
        long startTime = System.currentTimeMillis();
        final AdStatisticsReporter adStatisticsReporter = InstanceHolder.INSTANCE;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001316609l){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStatisticsReporter;
    }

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
        long startTime = System.currentTimeMillis();
        String json = JSON.toJSONString(adBean, new JsonFieldFilter(adBean.getClass()), new SerializerFeature[0]);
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
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPosId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSessionId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), LoaderConfig.getInstance().getReportParam());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),AdContextProvider.getInstance().getContextParam());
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

    /**
     * 上报广告统计数据
     */
    public static void reportAdStats(StatisticsAdBean bean) {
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

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getConfigResultCode());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getConfigResultMessage());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSessionId());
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

}
