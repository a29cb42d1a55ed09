/*
 * Plugs the Baidu content feed into the content module framework: it reports a version code and
 * code name, initializes against the application, and hands out BaiduInfoProvider instances for
 * info requests. nativeInit registers an activity lifecycle tracker on its first call only, then
 * reports whether its ad loader is ready right after loading. loadInfo delivers a provider plus
 * channel ids through the request's callback, while createLoader returns a provider directly.
 */
package com.telmeno.core.contentsdk.baidu;

import android.app.Application;
import android.content.Context;

import com.telmeno.core.contentsdk.base.ContentConfig2;
import com.telmeno.core.contentsdk.base.info.FragmentProvider;
import com.telmeno.core.contentsdk.base.info.InfoCallback;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.module.AbstractContentModule;
import com.telmeno.core.contentsdk.base.module.LoaderModule;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoader2;
import unnamed.AdLoaderFactory3;

public final class BaiduModule extends AbstractContentModule implements LoaderModule {
    static final String moduleTag =  StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Guards the lifecycle-callback registration so that repeated nativeInit calls on this
     * instance register the tracker only once.
     */
    private boolean callbacksPending = true;

    @Override
    public int getCode() {
        long currentTimeMillis = System.currentTimeMillis();

        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323815L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns BuildConfig.VERSION_CODE, which is 2232.
        return BuildConfig.VERSION_CODE;
    }

    @Override
    public String codeName() {
        long currentTimeMillis = System.currentTimeMillis();

        final String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323815L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public boolean nativeInit(Application application, ContentConfig2 config) {
        long currentTimeMillis = System.currentTimeMillis();

        if(callbacksPending) {
            this.callbacksPending = false;
            application.registerActivityLifecycleCallbacks(new AppActivityTracker());
        }

        // The loader is configured, loaded with the application and then queried; nativeInit
        // returns that readiness, not whether the callbacks were registered.
        final AdLoader2 adLoader = AdLoaderFactory3.create(StringDecoder.decode(new byte[]{}, new byte[]{})).setMinPrice(21503).setExtraInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adLoader.load(application);
        final boolean ready = adLoader.isReady();
        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323815L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public FragmentProvider createLoader(Context context, InfoConfig params, ContentConfig config) {
        long currentTimeMillis = System.currentTimeMillis();

        final BaiduInfoProvider loader = new BaiduInfoProvider(context, params,config);
        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323815L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void loadInfo(Context context, InfoConfig params, ContentConfig config) {
        long currentTimeMillis = System.currentTimeMillis();

        // Does nothing when the module is not initialized, and no callback is invoked in that
        // case.
        if(this.checkInit()) {
            InfoCallback callback = params.getCallback();
            // A request without a callback is ignored, because there is nowhere to deliver the
            // provider.
            if(callback == null) {
                final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
                if (spendTimes > 1692001323815L) {
                    System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // default channel when the config lists none
            List<String> channelIds = config.channelIds;
            // config is dereferenced above, so a null config throws NullPointerException once both
            // checks pass. A null list becomes the single id "1090", while an empty list passes
            // through unchanged.
            if(channelIds == null) {
                channelIds = new ArrayList<>();
                channelIds.add(String.valueOf(1090));
            }

            // Each call builds a fresh provider for the caller.
            callback.onLoaded(new BaiduInfoProvider(context, params, config), channelIds);
        }

        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323815L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
