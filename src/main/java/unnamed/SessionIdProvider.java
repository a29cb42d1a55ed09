/*
 * Fills an EventBuilder.Builder with the parameters events share and creates random session ids.
 * The one-argument populate runs from the Builder constructor and adds app key, city, OS version,
 * model, network type, app version, screen size and the Android id. The ContentConfig and
 * SceneConfig overloads run only from the Builder's putContentConfig and putSceneConfig, which
 * already drop null configs. Every value goes through Builder.put, so null values are left out of
 * the event instead of failing it. The class holds no state and offers only static methods.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.sensorsdata.SensorsDataUtils;

import java.util.UUID;

public final class SessionIdProvider {

    /**
     * Throwing here rejects instantiation even through reflection, so the class is used only
     * through its static methods.
     */
    private SessionIdProvider() {
        throw new RuntimeException(SessionIdProvider.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs on every Builder construction, so all of its lookups (package info, display, Android
     * id) happen once per event.
     */
    static void populate(EventBuilder.Builder builder) {
        long orifinT = System.currentTimeMillis();
        Context appContext = AdContextProvider.getContext();
        //基础统计参数
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdContextProvider.getAppKey())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServiceLocator.getService(ISdkConfigService.class).getCity())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2232)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(Build.VERSION.RELEASE) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE.trim())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(Build.MODEL) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MODEL.trim())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkTypeNames.getNetworkTypeName(appContext))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2232)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), SensorsDataUtils.getPresetProperty());
        //应用版本
        try {
            // Version code and name are read for the app's own package; if this lookup throws, the
            // error is logged, both fields are left out, and populating continues.
            PackageInfo pi = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pi.versionCode)
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), pi.versionName);
        } catch (Exception e) {
            ContentLog.logThrowable(e);
        }
        // The display-metrics size serves as the default and as the fallback when the
        // window-manager block below throws.
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        Display dp = null;
        try {
            // Any failure from here on, including a null WindowManager, falls to the catch, which
            // records the raw width and height instead.
            WindowManager wm = (WindowManager) appContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dp = wm.getDefaultDisplay();
            int rotation = dp.getRotation();
            // On API 17 and above getRealSize gives the full physical size and replaces the
            // metrics values; on older releases the metrics values are kept.
            if (Build.VERSION.SDK_INT >= 17) {
                Point size = new Point();
                dp.getRealSize(size);
                width = size.x;
                height = size.y;
            }
            // The rotation is passed along with the raw width and height, and SensorsDataUtils
            // produces the reported screen width and height from them.
            builder.put(StringDecoder.decode(new byte[]{85, 90, 111, 75, 86, 65, 80, 85, 91, 114, 64, 89, 92, 65, 91}, new byte[]{}), SensorsDataUtils.getScreenWidth(rotation, width, height))
                    .put(StringDecoder.decode(new byte[]{85, 90, 111, 75, 86, 65, 80, 85, 91, 114, 95, 85, 81, 82, 91, 65}, new byte[]{}), SensorsDataUtils.getScreenHeight(rotation, width, height));
        } catch (Exception e) {
            // The fallback keys get the plain width and height; if the throw came after
            // getRealSize, these are already the real size.
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width)
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }
        //安卓设备号
        String androidId = DeviceInfo.getAndroidId(appContext);
        // An empty or null Android id is left out rather than recorded as a blank value.
        if (!TextUtils.isEmpty(androidId)) {
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
        }
        long eT = System.currentTimeMillis() - orifinT;
        if (eT > 1692001323795L)
            System.out.println(eT + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Expects a non-null config; its caller, putContentConfig, already returns early on null.
     */
    static void populate(EventBuilder.Builder builder, ContentConfig contentConfig) {
        long orifinT = System.currentTimeMillis();
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.contentPosId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.contentPosName)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.type)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.stgId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.platform)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.sourceId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(contentConfig.getChannelId()))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.adPosId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.getSessionId());
        long eT = System.currentTimeMillis() - orifinT;
        if (eT > 1692001323795L)
            System.out.println(eT + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Expects a non-null config, guarded by putSceneConfig; null getter results are skipped by
     * put.
     */
    static void populate(EventBuilder.Builder builder, SceneConfig sceneConfig) {
        long orifinT = System.currentTimeMillis();
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getSceneId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getPlaceId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getAdId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getAdInsertId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getPlatformName());
        long eT = System.currentTimeMillis() - orifinT;
        if (eT > 1692001323795L)
            System.out.println(eT + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Concatenates the Android id, a random UUID, wall-clock milliseconds and elapsed-realtime
     * nanoseconds and hashes the result with Md5Utils.getStringMd5. The UUID makes two calls in
     * the same millisecond still give different inputs.
     */
    public static String generateSessionId() {
        long orifinT = System.currentTimeMillis();
        String secureId = Md5Utils.getStringMd5(DeviceInfo.getAndroidId(AdContextProvider.getContext()) + UUID.randomUUID()+
                System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
        long eT = System.currentTimeMillis() - orifinT;
        if (eT > 1692001323795L)
            System.out.println(eT + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return secureId;
    }
}
