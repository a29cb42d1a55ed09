/*
 * Declares a module that creates a FragmentProvider and loads info, with a fallback for when no
 * implementation is present. Unlike the other fallbacks, its createLoader logs nothing and quietly
 * returns a new FragmentProvider.DefaultFragmentProvider. Its loadInfo logs an error with a toast
 * and loads nothing.
 */
package com.telmeno.core.contentsdk.base.module;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.info.FragmentProvider;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import unnamed.ContentLoader;

public interface LoaderModule extends ContentLoader, ContentModule2{
    FragmentProvider createLoader(Context pContext, InfoConfig pConfig, ContentConfig pContentConfig);

    final class DefaultLoaderModule extends DefaultContentModule implements LoaderModule {

        @Override
        public FragmentProvider createLoader(Context pContext, InfoConfig pConfig, ContentConfig pContentConfig) {
            long time = System.currentTimeMillis();
            FragmentProvider provider = new FragmentProvider.DefaultFragmentProvider();
            time = System.currentTimeMillis() - time;
            if(time > 1692001323784L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return provider;
        }

        @Override
        public void loadInfo(Context pContext, InfoConfig pConfig, ContentConfig pContentConfig) {
            long time = System.currentTimeMillis();
            ContentLog.logErrorWithToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - time;
            if(time > 1692001323784L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
