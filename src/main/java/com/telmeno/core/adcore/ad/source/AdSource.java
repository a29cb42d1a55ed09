package com.telmeno.core.adcore.ad.source;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/** One ad network as the core sees it: its name and how it makes loaders. */
public class AdSource {
    private final String sourceType;
    private boolean enabled = true;
    private boolean ready;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether the network's SDK was initialised ({@link #init}). */
    public boolean isReady() {
        return ready;
    }

    /** Initialises the network's SDK with the core's parameters (the stand-in SDKs need nothing more). */
    public void init(Context context, com.telmeno.core.adcore.core.i params) {
        ready = context != null && params != null;
    }

    /** Makes a fresh source of the same network for a slot of another name. */
    public AdSource withType(String type) {
        return new AdSource(type);
    }

    /** Makes the network's loader for a waterfall slot; null when the network has none for it. */
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        return null;
    }
}
