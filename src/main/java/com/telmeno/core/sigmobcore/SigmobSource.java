package com.telmeno.core.sigmobcore;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import unnamed.AdLoaderFactory7;

/** The Sigmob network: its app id and key (for bidding), its loaders come from AdLoaderFactory7. */
public class SigmobSource extends AdSource {
    private String appId;
    private String sigmobAppKey;

    public SigmobSource(String sourceType) {
        super(sourceType);
    }

    /** The app's Sigmob id and key, as the ad source config gives them. */
    public void setKeys(String appId, String appKey) {
        this.appId = appId;
        this.sigmobAppKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getSigmobAppKey() {
        return sigmobAppKey;
    }

    @Override
    public AdSource withType(String type) {
        SigmobSource source = new SigmobSource(type);
        source.setEnabled(isEnabled());
        source.setKeys(appId, sigmobAppKey);
        return source;
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        return AdLoaderFactory7.createAdLoader(context, this, item, listener, params, sceneAdId);
    }
}
