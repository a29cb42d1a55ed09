package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdContextProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatsLogger {

    public static String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static class InstanceHolder{
        private static final AdStatsLogger INSTANCE = new AdStatsLogger();
    }
    

    public static void uploadAdRequestError(StatisticsAdBean adBean, int errorCode, String errorMsg) {
        long startTime = System.currentTimeMillis();
        
        if (adBean == null) {
            
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1692001316609L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if(!adBean.isSourceRequestUpload()){
            if(AdContextProvider.isDebug()){
                try {
                    JSONObject paramsIntern = new JSONObject();
                    fillStatisticsFields(adBean, paramsIntern);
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
        
        if (adBean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || adBean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adBean.getPriority())) {
                AppLogger.logInfo(defaultTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if(!matchesCachedValue(errorCode, errorMsg)){
                    if(AdContextProvider.isDebug()){
                        try {
                            JSONObject paramsIntern = new JSONObject();
                            fillStatisticsFields(adBean, paramsIntern);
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
        
        JSONObject paramsIntern = new JSONObject();
        try {
            fillStatisticsFields(adBean, paramsIntern);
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

            paramsIntern.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAutoStrategyType());
            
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
            fillStatisticsFields(adBean, paramsIntern);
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
