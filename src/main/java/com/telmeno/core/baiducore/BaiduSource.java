/*
 * Fits the Baidu network into the AdSource model. A copy made for another type keeps the enabled
 * state, and loader creation is handed to AdLoaderFactory2 together with this source.
 */
package com.telmeno.core.baiducore;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import unnamed.AdLoaderFactory2;

/** The Baidu network: its loaders come from AdLoaderFactory2. */
public class BaiduSource extends AdSource {
    public BaiduSource(String sourceType) {
        super(sourceType);
    }

    @Override
    public AdSource withType(String type) {
        // The copy starts from the constructor and then takes this source's enabled flag, so a
        // disabled source also yields disabled copies.
        BaiduSource source = new BaiduSource(type);
        source.setEnabled(isEnabled());
        return source;
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        return AdLoaderFactory2.createLoader(context, this, item, listener, params, sceneAdId);
    }
}
