package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCore;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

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

        DisplayMetrics displayMetrics = AdCore.getApplication().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        try {

            WindowManager windowManager =
                    (WindowManager) AdCore.getApplication().getSystemService(
                            com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
            Display defaultDisplay = windowManager.getDefaultDisplay();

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

            map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), width);

            map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), height);
            map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), width);
            map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), height);


        }

        String androidId = DeviceInfo.getAndroidId(AdCore.getApplication());
        if (!TextUtils.isEmpty(androidId)) {
            map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}), androidId);
            map.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    androidId);
        }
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

    private static class InstanceHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();
    }
}
