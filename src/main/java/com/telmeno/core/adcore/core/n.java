package com.telmeno.core.adcore.core;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.data.PositionConfigStore;
import com.telmeno.core.adcore.ad.source.AdSource;

/** Finds the ad network that serves an ad slot (obfuscated name kept). */
public final class n {
    private final i params;

    private n(i params) {
        this.params = params;
    }

    public static n a(i params) {
        return new n(params);
    }

    /** The enabled network of the slot's waterfall entry (by its platform name); null when no position has the slot. */
    public AdSource a(String slotId) {
        PositionConfigBean.PositionConfigItem item = PositionConfigStore.getInstance().findSlot(slotId);
        if (item == null) {
            return null;
        }
        String platform = item.getAdPlatform() != null ? item.getAdPlatform() : "";
        for (AdSource source : AdSourceFactory.getInstance().getSources()) {
            if (source.isEnabled() && platform.equals(source.getSourceType())) {
                return source;
            }
        }
        return null;
    }
}
