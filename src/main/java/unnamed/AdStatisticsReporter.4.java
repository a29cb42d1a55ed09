package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import org.json.JSONException;
import org.json.JSONObject;

// Builds ad statistics payloads from an ad bean and hands them to the shared instance for sending.
public class AdStatisticsReporter {

    private static class InstanceHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();
    }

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
            fillAdBeanFields(bean,jsonObject);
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
            fillAdBeanFields(bean,jsonObject);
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
        fillAdBeanFields(bean,jsonObject);
        putEventData(jsonObject,bean);

        AdStatisticsReporter.getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}),jsonObject);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001316609L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        fillAdBeanFields(bean,jsonObject);
        putEventData(jsonObject,bean);

        AdStatisticsReporter.getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}),jsonObject);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001316609L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        fillAdBeanFields(bean,jsonObject);
        putEventData(jsonObject,bean);

        AdStatisticsReporter.getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}),jsonObject);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001316609L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        fillAdBeanFields(bean,jsonObject);
        putEventData(jsonObject,bean);

        AdStatisticsReporter.getInstance().sendStatisticsWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}),jsonObject);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001316609L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
            fillAdBeanFields(bean, jsonObject);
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
            fillAdBeanFields(bean,jsonObject);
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
            fillAdBeanFields(bean,jsonObject);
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

}
