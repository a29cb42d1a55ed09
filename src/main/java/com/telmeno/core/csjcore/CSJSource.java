package com.telmeno.core.csjcore;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import unnamed.AdLoaderFactory4;

/** The CSJ network: its loaders come from AdLoaderFactory4. */
public class CSJSource extends AdSource {
    public CSJSource(String sourceType) {
        super(sourceType);
    }

    @Override
    public AdSource withType(String type) {
        CSJSource source = new CSJSource(type);
        source.setEnabled(isEnabled());
        return source;
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        return AdLoaderFactory4.createAdLoader(context, this, item, listener, params, sceneAdId);
    }
}
