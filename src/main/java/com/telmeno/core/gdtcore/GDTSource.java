package com.telmeno.core.gdtcore;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import unnamed.AdLoaderFactory5;

/** The GDT (Tencent) network: its media (app) id for server-side bids; its loaders come from AdLoaderFactory5. */
public class GDTSource extends AdSource {
    private String appId;

    public GDTSource(String sourceType) {
        super(sourceType);
    }

    /** The app's GDT media id, as the ad source config gives it. */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public AdSource withType(String type) {
        GDTSource source = new GDTSource(type);
        source.setEnabled(isEnabled());
        source.setAppId(appId);
        return source;
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        return AdLoaderFactory5.createLoader(context, this, item, listener, params, sceneAdId);
    }
}
