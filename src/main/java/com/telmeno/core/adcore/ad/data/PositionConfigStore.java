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

    /** The waterfall entry of a slot (placement id) in any position; null when none has it. */
    public synchronized PositionConfigBean.PositionConfigItem findSlot(String slotId) {
        for (PositionConfigBean bean : configs.values()) {
            if (bean.getAdConfig() == null) {
                continue;
            }
            for (PositionConfigBean.PositionConfigItem item : bean.getAdConfig()) {
                if (slotId != null && slotId.equals(item.getAdId())) {
                    return item;
                }
            }
        }
        return null;
    }

    public synchronized void clear() {
        configs.clear();
    }
}
