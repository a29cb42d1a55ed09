/*
 * Builds one configured ad SDK object on the first request and returns that same object
 * afterwards. A holder-backed singleton owns it. initAdSdk fills the builder from the passed
 * config bean, remote config keys, device and channel info, the AdStatistics class and two
 * callbacks that the built object can call later: one refreshes the user config and one supplies
 * common request parameters. The log categories come from the config bean, with a fixed default
 * pair when the bean has none.
 */
package com.syvetor.syhsdk;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.syh.bean.AdSdkConfigBean;
import com.syvetor.basis.componentprovider.syh.bean.LogConfigBean;
import com.syvetor.basis.net.NetworkUtils2;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.basis.utils.DeviceInfoUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.c;
import com.telmeno.core.adcore.core.i;
import com.telmeno.core.adcore.core.j;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.deviceActivate.g;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.ChannelHelper;
import unnamed.GiftAppGate;
import unnamed.PrejudgeNatureChecker;
import unnamed.RemoteConfigKeys;

/**
 * 广告sdk管理类
 */
public class AdSdkManager {
    /**
     * Null until the first initAdSdk call; once set it is not rebuilt, so config passed on later
     * calls has no effect.
     */
    private i adSdk;

    /**
     * Reads the holder's instance while this class is initialised, so both fields refer to the
     * same object.
     */
    private static final AdSdkManager INSTANCE = InstanceHolder.INSTANCE;

    /**
     * Private, so the holder is the only place that creates an instance.
     */
    private AdSdkManager() {
    }

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    /**
     * 构建广告sdk参数，只在首次调用时构建
     */
    public i initAdSdk(AdSdkConfigBean config) {
        // Only the first call builds; any later call returns the stored object whatever config it
        // receives.
        if (adSdk == null) {
            // Each chained call sets one builder value and the final a() produces the object. The
            // environment argument is 0 for test, 2 for pre-release and 1 otherwise, with test
            // checked first, so a build that is pre-release but not test gets 2.
            adSdk = i.N()
                    .a(config.uploadLevel)
                    .a(NetworkUtils2.isTestEnvironment() ? 0 : NetworkUtils2.isPreEnvironment() ? 2 : 1)
                    .a(RemoteConfigKeys.SPLASH_DISABLED_AD_TYPES)
                    .b(RemoteConfigKeys.DISABLED_AD_CATEGORIES)
                    .c(RemoteConfigKeys.AD_CATEGORY_FILTER)
                    .d(RemoteConfigKeys.AD_CATEGORY_FILTER)
                    .Q(RemoteConfigKeys.DISABLE_SPLASH_AND_NEWS_AD)
                    .ak(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .m(RemoteConfigKeys.USER_CHANNEL)
                    .p(ChannelHelper.getChannel(AppContext.getContext()))
                    .u(RemoteConfigKeys.AD_INIT_PARAMS)
                    .b(RemoteConfigKeys.AD_INIT_FLAGS)
                    .c(RemoteConfigKeys.AD_INIT_EXTRAS)
                    .s(AppContext.getContext().getResources().getString(R.string.app_name))
                    .r("")
                    .a((j.a) () -> {
                        // Runs each time the built object calls this callback, asking the user
                        // service to refresh its config.
                        refreshUserConfig();
                    })
                    .g(RemoteConfigKeys.VIDEO_FEED_AD_PLATFORM)
                    .h(RemoteConfigKeys.NEWS_FEED_AD_PLATFORM)
                    .v(RemoteConfigKeys.AUTO_REFRESH_VISIBLE_PERCENT)
                    .a((c) () -> {
                        // Builds the parameters on each call instead of once at build time.
                        return buildRequestParams();
                    })
                    .a((com.telmeno.core.adcore.core.b) null)
                    .aj(AppContext.getContext().getResources().getString(R.string.app_name))
                    .j(false)
                    .G(RemoteConfigKeys.INSTALLED_DISTRIBUTION_APPS)
                    .A(RemoteConfigKeys.KS_AD_VIRUS_VERSION)
                    .B(RemoteConfigKeys.CSJ_AD_VIRUS_VERSION)
                    .H(RemoteConfigKeys.AD_VIRUS_VERSION)
                    .j(RemoteConfigKeys.MV_AD_VIRUS_VERSION)
                    .k(RemoteConfigKeys.SSP_AD_VIRUS_VERSION)
                    .l(RemoteConfigKeys.CLIPBOARD_READ_STATE)
                    .K(RemoteConfigKeys.APP_STORE_PRE_DOWNLOAD)
                    .L(RemoteConfigKeys.APP_STORE_IN_APP_JUMP)
                    .M(RemoteConfigKeys.APP_STORE_ACTIVATE_CALLBACK)
                    .P(RemoteConfigKeys.LISTEN_FOLDER)
                    .O(RemoteConfigKeys.LISTEN_NETWORK_SWITCH)
                    .ai(RemoteConfigKeys.MIND_WORK_REQUEST_SWITCH)
                    .ah(RemoteConfigKeys.MONETIZE_REQUEST_SWITCH)
                    .C(RemoteConfigKeys.USER_DYNAMIC_REQUEST_SWITCH)
                    .f(RemoteConfigKeys.DECISION_TREE_AD_CONFIG)
                    .S(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .T(RemoteConfigKeys.STAT_APP_ID)
                    .t(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .c(config.riskControlConfig)
                    .z(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .k(AppUtils2.getVersionName())
                    .b(true)
                    .a(AdStatistics.class)
                    .m(DeviceInfoUtils.isLowDevice())
                    .f(DeviceInfoUtils.isFoldScreen() ? 1 : 0)
                    .g(0)
                    .c(DeviceInfoUtils.isTablet())
                    .a(new PrejudgeNatureChecker())
                    .r(config.channelStatConfig)
                    .Z(GiftAppGate.hasBoundAdQid(AppContext.getContext()))
                    .Y(GiftAppGate.getAppStoreChannel())
                    .a(GiftAppGate.getAttributionData())
                    .a(buildLogConfigs(config.logConfig))
                    .a();
        }
        // The same object on every call after the first.
        return adSdk;
    }

    /**
     * Static, so the callback that calls it captures no manager reference.
     */
    private static void refreshUserConfig() {
        ComponentProvider.AdComponent.getInstance().getUserService().refreshConfig();
    }

    /**
     * 请求参数构造
     */
    private static JSONObject buildRequestParams() {
        return NetworkUtils2.getCommonRequestParams(AppContext.getContext(), false,
                !g.a().c());
    }

    /**
     * 自定义日志输出，未配置时默认输出广告加载和广告来源日志
     */
    private LogConfigE[] buildLogConfigs(LogConfigBean logConfig) {
        // A null bean selects the default pair, ad load and ad source; a non-null bean with every
        // flag off yields an empty array instead of the defaults.
        if (logConfig == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }
        // The array order follows the checks below, not the bean; for example, with only push and
        // ad load enabled the result is AD_LOAD, then PUSH.
        List<LogConfigE> list = new ArrayList<>();
        if (logConfig.isUserTagEnabled()) list.add(LogConfigE.USER_TAG);
        if (logConfig.isAdStatUploadTagEnabled()) list.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        if (logConfig.isAdStatistLogEnabled()) list.add(LogConfigE.AD_STATIST_LOG);
        if (logConfig.isRecordAdShowCountEnabled()) list.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        if (logConfig.isAdLoadEnabled()) list.add(LogConfigE.AD_LOAD);
        if (logConfig.isHighEcpmEnabled()) list.add(LogConfigE.HIGH_ECPM);
        if (logConfig.isNetRequestEnabled()) list.add(LogConfigE.NET_REQUEST);
        if (logConfig.isInnerSensorsDataEnabled()) list.add(LogConfigE.INNER_SENSORS_DATA);
        if (logConfig.isWindControlEnabled()) list.add(LogConfigE.WIND_CONTROL);
        if (logConfig.isBehaviorEnabled()) list.add(LogConfigE.BEHAVIOR);
        if (logConfig.isAdSourceEnabled()) list.add(LogConfigE.AD_SOURCE);
        if (logConfig.isPushEnabled()) list.add(LogConfigE.PUSH);
        if (logConfig.isAdLoaderInterceptEnabled()) list.add(LogConfigE.AD_LOADER_INTERCEPT);
        // The zero-length typed array lets toArray allocate a result of the right size and type.
        return list.toArray(new LogConfigE[0]);
    }

    /**
     * 静态内部类持有单例
     */
    private static class InstanceHolder {
        /**
         * Created when the holder class is initialised, which the JVM does at most once.
         */
        private static final AdSdkManager INSTANCE = new AdSdkManager();
    }
}
