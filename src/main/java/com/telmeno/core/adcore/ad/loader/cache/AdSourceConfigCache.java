package com.telmeno.core.adcore.ad.loader.cache;

import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/** The ad networks' ids the ad config service last sent, by ad source id. */
public final class AdSourceConfigCache {
    private static final Map<String, AdSourceIDConfig> CONFIGS = new HashMap<>();

    private AdSourceConfigCache() {
    }

    public static synchronized void put(AdSourceIDConfig config) {
        CONFIGS.put(config.adSourceId, config);
    }

    public static synchronized Map<String, AdSourceIDConfig> getAdSourceConfigs() {
        return new HashMap<>(CONFIGS);
    }
}
