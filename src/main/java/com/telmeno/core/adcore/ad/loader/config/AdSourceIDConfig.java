package com.telmeno.core.adcore.ad.loader.config;

/** The app's ids of one ad network (its app id and key), as the ad config service sends them. */
public class AdSourceIDConfig {
    public String adSourceId;
    public String appId;
    public String appKey;

    @Override
    public String toString() {
        return "AdSourceIDConfig{" + adSourceId + ", appId=" + appId + "}";
    }
}
