package com.telmeno.core.adcore.ad.data;

import java.util.HashMap;
import java.util.Map;

/** Position configurations as delivered by the ad config service, by position id. */
public final class PositionConfigStore {
    private static final PositionConfigStore INSTANCE = new PositionConfigStore();
    private final Map<String, PositionConfigBean> configs = new HashMap<>();

    public static PositionConfigStore getInstance() {
        return INSTANCE;
    }

    public synchronized void put(PositionConfigBean bean) {
        configs.put(bean.getPositionId(), bean);
    }

    public synchronized PositionConfigBean get(String positionId) {
        return configs.get(positionId);
    }

    public synchronized void clear() {
        configs.clear();
    }
}
