package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.AdInfo;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdContextProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    // Holder for the lazily created singleton instance.
    private static class InstanceHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();
    }

    public static void reportAdBean(StatisticsAdBean adBean) {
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
            fillAdBeanFields(adBean, data);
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
            fillAdBeanFields(adBean, data);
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
            fillAdBeanFields(adBean, data);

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
            fillAdBeanFields(adBean, data);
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
            long impressionTake = adBean.getAdImpressingTake();
            if(impressionTake > 0L){
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), impressionTake);
            }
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

            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), DeviceInfo.isSecureSettingEnabled(AdContextProvider.getContext()));
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), DeviceInfo.isSecureSettingOn(AdContextProvider.getContext()));
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), NetworkUtils2.hasWirelessInterface());

            putEventData(data, adBean);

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


}
