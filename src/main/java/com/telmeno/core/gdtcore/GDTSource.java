package com.telmeno.core.gdtcore;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import unnamed.AdLoaderFactory5;

/** The GDT (Tencent) network: its loaders come from AdLoaderFactory5. */
public class GDTSource extends AdSource {
    public GDTSource(String sourceType) {
        super(sourceType);
    }

    /** The app's GDT media id for server-side bids: no config in this build gives one. */
    public String getAppId() {
        return null;
    }

    @Override
    public AdSource withType(String type) {
        GDTSource source = new GDTSource(type);
        source.setEnabled(isEnabled());
        return source;
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        return AdLoaderFactory5.createLoader(context, this, item, listener, params, sceneAdId);
    }
}
