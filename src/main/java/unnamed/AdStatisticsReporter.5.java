package unnamed;

import android.text.TextUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.LoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    private static class InstanceHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();

        static AdStatisticsReporter instance() {
            long startTs = System.currentTimeMillis();
            AdStatisticsReporter reporter = INSTANCE;
            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1692001316608L) {
                System.out.println((endTs - startTs)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return reporter;
        }
    }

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
            fillBaseFields(statisticsAdBean, objectData);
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
            fillBaseFields(statisticsAdBean, objectData);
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

    private static void fillAdPositionInfo(StatisticsAdBean statisticsAdBean, JSONObject extraData) {
        long startTs = System.currentTimeMillis();
        try {
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getPositionId());
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPosId());
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPosDbId());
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

            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), LoaderConfig.getInstance().getConfigValue());
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdContextProvider.getInstance().getParamValue());

            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getLoadMode());

            if (!TextUtils.isEmpty(statisticsAdBean.getCsjRequestId())) {
                extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getPlacementRequestId())) {
                extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getPlacementRequestId());
            }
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

}
