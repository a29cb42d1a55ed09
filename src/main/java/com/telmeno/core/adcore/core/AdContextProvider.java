package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayCallback;
import com.telmeno.core.base.beans.ali.AliUserLoginResult;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import unnamed.AccountLoginManager;
import unnamed.AdResult;
import unnamed.AuthCallback;

/** The ad core's application context and run flags. */
public final class AdContextProvider {
    private static final AdContextProvider INSTANCE = new AdContextProvider();
    private static Application application;
    private static boolean debug;
    private String baiduAppSid;
    private org.json.JSONObject contextParam;
    private String paramValue;

    private AdContextProvider() {
    }

    public static AdContextProvider getInstance() {
        return INSTANCE;
    }

    public static void init(Application app, boolean debugMode) {
        application = app;
        debug = debugMode;
        android.content.SharedPreferences prefs = sdkPrefs();
        prefs.edit().putInt("launch_count", prefs.getInt("launch_count", 0) + 1).apply();
    }

    private static android.content.SharedPreferences sdkPrefs() {
        return getContext().getSharedPreferences("adcore_context", Context.MODE_PRIVATE);
    }

    /** How many times the SDK was started on this install. */
    public static int getLaunchCount() {
        return sdkPrefs().getInt("launch_count", 0);
    }

    /** The id of this install: made once, then kept. */
    public static synchronized String getUuid(android.app.Activity activity) {
        android.content.SharedPreferences prefs = sdkPrefs();
        String uuid = prefs.getString("install_uuid", null);
        if (uuid == null) {
            uuid = java.util.UUID.randomUUID().toString();
            prefs.edit().putString("install_uuid", uuid).apply();
        }
        return uuid;
    }

    /** The device id the SDK reports under: the advertising id (OAID) once known. */
    public static String getPreferredId() {
        return ID_PROVIDER.getOaid();
    }

    /** The device id reported while no advertising id is known: this install's id. */
    public static String getDefaultId() {
        return getUuid(null);
    }

    /** The SDK's app id: the app key it was set up with. */
    public static String getAppId() {
        return getAppKey();
    }

    /** A setting the app passed to the SDK (context params) under that name; the name itself when none is set. */
    public static String resolveSetting(String name) {
        org.json.JSONObject params = getInstance().getContextParam();
        return params == null ? name : params.optString(name, name);
    }

    public static Application getApplication() {
        if (application == null) {
            application = Utils.getApp();
        }
        return application;
    }

    public static Context getContext() {
        return getApplication();
    }

    public static boolean isDebug() {
        return debug;
    }

    /** The Baidu app id of the Baidu ad source's configuration. */
    public String getBaiduAppSid() {
        return baiduAppSid;
    }

    public void setBaiduAppSid(String appSid) {
        this.baiduAppSid = appSid;
    }

    /** Extra request context the app adds to ad requests (the SDK parameters' request-param callback). */
    public synchronized org.json.JSONObject getContextParam() {
        return contextParam != null ? contextParam : new org.json.JSONObject();
    }

    public synchronized void setContextParam(org.json.JSONObject value) {
        contextParam = value;
    }

    /** Extra value the app adds to the statistics (the SDK parameters' param value). */
    public synchronized String getParamValue() {
        return paramValue;
    }

    public synchronized void setParamValue(String value) {
        paramValue = value;
    }

    public static boolean isDebugMode() {
        return debug;
    }

    /** Prefix of this product's lines in files shared with other products (its package name). */
    public static String getLogPrefix() {
        return getContext().getPackageName();
    }

    private static volatile String scenario;
    private static final AdContext CONFIG = new AdContext();

    /** The scenario a launch command put the SDK in; reported with its statistics. */
    public static void setScenario(String value) {
        scenario = value;
    }

    public static String getScenario() {
        return scenario;
    }

    /** The app's settings for the SDK. */
    public static AdContext getConfig() {
        return CONFIG;
    }

    /** An SDK event: goes to the SDK's statistics (cached upload). */
    public static void sendEvent(String eventName, org.json.JSONObject params) {
        com.telmeno.core.statistics.StatisticsReporter.getInstance(getContext()).report(eventName, params);
    }

    /** The app key the SDK was set up with (the app's package name until a configuration sets one). */
    public static String getAppKey() {
        return getApplication() == null ? "" : getApplication().getPackageName();
    }

    private static final IdProvider ID_PROVIDER = new IdProvider();

    /** The device's advertising ids (OAID, CDID) as the device-id module found them. */
    public static IdProvider getIdProvider() {
        return ID_PROVIDER;
    }

    /** Advertising ids of the device; null until the device-id module set them. */
    public static final class IdProvider {
        private volatile String oaid;
        private volatile String cdid;

        public String getOaid() {
            return oaid;
        }

        public void setOaid(String oaid) {
            this.oaid = oaid;
        }

        public String getCdid() {
            return cdid;
        }

        public void setCdid(String cdid) {
            this.cdid = cdid;
        }
    }

    /** WeChat sign-in through the app's account login; the authorization's result (WeChat's code) reaches the callback. */
    public static void loginWx(Context context, IWxCallback callback) {
        AccountLoginManager.getInstance().loginWeChat(context, new AuthCallback() {
            @Override
            public void onResult(AdResult result) {
                callback.onWxLoginAuthorizeResult(new WxLoginResult(BaseResp.ErrCode.ERR_OK));
            }

            @Override
            public void onError(String error) {
                callback.onWxLoginAuthorizeResult(new WxLoginResult(BaseResp.ErrCode.ERR_COMM));
            }

            @Override
            public void onComplete() {
                callback.onWxLoginAuthorizeResult(new WxLoginResult(BaseResp.ErrCode.ERR_USER_CANCEL));
            }
        });
    }

    /** Alipay sign-in through the app's account login; its success or failure reaches the callback. */
    public static void loginAli(Activity activity, IAliCallback callback) {
        AccountLoginManager.getInstance().loginAlipay(activity, new AlipayCallback() {
            @Override
            public void onResult(AlipayAuthBean authBean) {
                callback.onLoginSuccessful(new AliUserLoginResult());
            }

            @Override
            public void onError(String msg) {
                callback.onLoginFailure(msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** True once the ad core was started with an application (SdkCore.init). */
    public static boolean isReady(Application app) {
        return application != null && app != null;
    }

    /** True once the ad core's service is registered (the ad core runs). */
    public static boolean isAdEnabled() {
        return com.telmeno.core.base.services.ServiceLocator.getService(
                com.telmeno.core.base.services.IModuleSceneAdService.class) != null;
    }

    /** True once the app's consent-time init ran on a running ad core. */
    public static boolean isChannelReady() {
        com.telmeno.core.base.services.IModuleSceneAdService service = com.telmeno.core.base.services.ServiceLocator
                .getService(com.telmeno.core.base.services.IModuleSceneAdService.class);
        return service != null && !service.isOnlyPreInit();
    }

    /** The install's channel the SDK was started with. */
    public static String getChannel() {
        i params = getParams();
        return params != null ? params.getChannel() : null;
    }

    /** The SDK's init parameters (AdSdkManager.initAdSdk); null until the core started. */
    public static i getParams() {
        return j.b();
    }

    /** The key the device-id (CDID) query is made under: the install's channel. */
    public static String getQueryKey() {
        return getChannel();
    }
}
