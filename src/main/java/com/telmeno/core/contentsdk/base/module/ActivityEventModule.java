/*
 * Declares a module that launches content from an activity, with a fallback whose launch ignores
 * its arguments and only logs an error with a toast, inheriting the rest from
 * DefaultContentModule.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import unnamed.ContentLauncherAlt;
import unnamed.ContentConfig2;

public interface ActivityEventModule extends ContentLauncherAlt, ContentModule2 {

    final class DefaultActivityEventModule extends DefaultContentModule implements ActivityEventModule {

        @Override
        public void launch(Activity activity, ContentConfig2 launchConfig, ContentConfig config) {
            long time = System.currentTimeMillis();
            ContentLog.logErrorWithToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - time;
            if(time > 1692001323786L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
