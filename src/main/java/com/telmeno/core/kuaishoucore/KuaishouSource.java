/*
 * Ad source of one network that can copy itself under another type and turns each position config
 * into a loader. Copies from withType keep the enabled flag, and createLoader hands this source
 * with the caller's arguments to AdLoaderFactory6.
 */
package com.telmeno.core.kuaishoucore;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import unnamed.AdLoaderFactory6;

/** The Kuaishou network: its loaders come from AdLoaderFactory6. */
public class KuaishouSource extends AdSource {
    public KuaishouSource(String sourceType) {
        super(sourceType);
    }

    @Override
    public AdSource withType(String type) {
        KuaishouSource source = new KuaishouSource(type);
        // Copying the flag makes a retyped copy on or off exactly as this one is.
        source.setEnabled(isEnabled());
        return source;
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        return AdLoaderFactory6.createAdLoader(context, this, item, listener, params, sceneAdId);
    }
}
