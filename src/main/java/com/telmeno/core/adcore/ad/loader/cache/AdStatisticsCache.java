package com.telmeno.core.adcore.ad.loader.cache;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The statistics of the last ad shown at each ad position (the core's show puts them). */
public final class AdStatisticsCache {
    private static final AdStatisticsCache INSTANCE = new AdStatisticsCache();
    private final Map<String, StatisticsAdBean> beans = new ConcurrentHashMap<>();

    private AdStatisticsCache() {
    }

    public static AdStatisticsCache getInstance() {
        return INSTANCE;
    }

    public void put(String positionId, StatisticsAdBean bean) {
        if (positionId != null && bean != null) beans.put(positionId, bean);
    }

    /** The statistics of the last ad shown at the position, or null. */
    public StatisticsAdBean getStatisticsBean(String positionId) {
        return positionId == null ? null : beans.get(positionId);
    }
}
