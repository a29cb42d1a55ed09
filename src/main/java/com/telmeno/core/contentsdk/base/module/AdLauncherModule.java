/*
 * Declares a module that launches with an AdRequest, together with a fallback whose launch only
 * logs an error with a toast and otherwise behaves like DefaultContentModule.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import unnamed.ContentLauncher;
import unnamed.AdRequest;

public interface AdLauncherModule extends ContentLauncher, ContentModule2 {

    final class DefaultAdLauncherModule extends DefaultContentModule implements AdLauncherModule {

        @Override
        public void launch(Activity activity, AdRequest adRequest, ContentConfig config) {
            long time = System.currentTimeMillis();
            ContentLog.logErrorWithToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - time;
            if(time > 1692001323786L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
