package com.syvetor.basis.componentprovider.syh.bean;

/** Which of the ad SDK's logs are written. */
public class LogConfigBean {
    private boolean userTagEnabled;
    private boolean adStatUploadTagEnabled;
    private boolean adStatistLogEnabled;
    private boolean recordAdShowCountEnabled;
    private boolean adLoadEnabled;
    private boolean highEcpmEnabled;
    private boolean netRequestEnabled;
    private boolean innerSensorsDataEnabled;
    private boolean windControlEnabled;
    private boolean behaviorEnabled;
    private boolean adSourceEnabled;
    private boolean pushEnabled;
    private boolean adLoaderInterceptEnabled;

    public boolean isUserTagEnabled() {
        return userTagEnabled;
    }

    public boolean isAdStatUploadTagEnabled() {
        return adStatUploadTagEnabled;
    }

    public boolean isAdStatistLogEnabled() {
        return adStatistLogEnabled;
    }

    public boolean isRecordAdShowCountEnabled() {
        return recordAdShowCountEnabled;
    }

    public boolean isAdLoadEnabled() {
        return adLoadEnabled;
    }

    public boolean isHighEcpmEnabled() {
        return highEcpmEnabled;
    }

    public boolean isNetRequestEnabled() {
        return netRequestEnabled;
    }

    public boolean isInnerSensorsDataEnabled() {
        return innerSensorsDataEnabled;
    }

    public boolean isWindControlEnabled() {
        return windControlEnabled;
    }

    public boolean isBehaviorEnabled() {
        return behaviorEnabled;
    }

    public boolean isAdSourceEnabled() {
        return adSourceEnabled;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public boolean isAdLoaderInterceptEnabled() {
        return adLoaderInterceptEnabled;
    }
}
