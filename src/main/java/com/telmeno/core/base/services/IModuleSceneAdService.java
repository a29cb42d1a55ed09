package com.telmeno.core.base.services;

import android.app.Application;

/** The ad core's own service: application, environment and switches. */
public interface IModuleSceneAdService {
    Application getApplication();

    /** 0 test, 1 production, 2 pre-release. */
    int getNetMode();

    boolean isDisableAndroidId();

    int getAppVersionCode();

    boolean isDebug();

    String getPrdId();

    /** Statistics events the server asked not to upload. */
    java.util.List<String> getFilterUploadEventList();

    /** True while the SDK was only pre-initialised (before privacy consent): no device ids are read. */
    boolean isOnlyPreInit();

    /** Version code of the ad SDK (the syh SDK build). */
    default int getSDKVersionCode() {
        return com.syvetor.syhsdk.BuildConfig.VERSION_CODE;
    }
}
