package unnamed;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.LoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.sensorsdata.SensorsDataHelper;

import java.sql.Timestamp;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {
    public static String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Map<String, Object> commonParams = collectDeviceInfo();

    // Lazily created singleton instance
    private static class InstanceHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();
    }

    private static void putAdFields(StatisticsAdBean bean, JSONObject json) {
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
            if(!TextUtils.isEmpty(bean.getAdSdkVersionName())){
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdSdkVersionCode());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdSdkVersionName());
            }
            if(!TextUtils.isEmpty(bean.getFillAdpos())){
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFillType());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFillAdpos());
            }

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

    public static void reportStatistics(String url, JSONObject param) {
        long startTime = System.currentTimeMillis();
        getInstance().sendStatistics(url, param);
        long endTime = System.currentTimeMillis();
        long differenceTime = endTime - startTime;
        if (differenceTime > 1692001316610L) {
            System.out.println(differenceTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private JSONObject buildParams(String url, JSONObject stJson) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject(this.commonParams);
        String networkName = NetworkTypeNames.getNetworkTypeName(AdContextProvider.getApplication());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkName);
        String location = null;
        IUserService userService = ServiceLocator.getService(IUserService.class);
        WxUserLoginResult userInfo = userService.getWxUserInfo();
        if(userInfo != null){
            location = userInfo.getCurrentCity();
        }
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new Timestamp(System.currentTimeMillis()).toString());

        SensorsDataHelper.mergeJSONObject(stJson, params);

        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkName);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        if (AdContextProvider.isDebug()) {
            JSONObject logJson = new JSONObject();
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

}
