package com.telmeno.core.adcore.core;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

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

    public boolean isDebugMode() {
        return debug;
    }

    /** An SDK event: goes to the SDK's statistics (cached upload). */
    public static void sendEvent(String eventName, org.json.JSONObject params) {
        com.telmeno.core.statistics.StatisticsReporter.getInstance(getContext()).report(eventName, params);
    }

    /** The app key the SDK was set up with (the app's package name until a configuration sets one). */
    public static String getAppKey() {
        return getApplication() == null ? "" : getApplication().getPackageName();
    }
}
