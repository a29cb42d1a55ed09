/*
 * Declares a module that both loads info and launches from an activity, plus a readiness check,
 * and supplies a fallback implementation. The fallback inherits init, code and name handling from
 * DefaultContentModule. Its loadInfo and launch do no work beyond logging an error with a toast,
 * and isReady always answers false.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import unnamed.ContentLoader;
import unnamed.ContentLauncherAlt;
import unnamed.ContentConfig2;

public interface ActivityContentModule extends ContentLoader, ContentLauncherAlt, ContentModule2 {
    /**
     * Whether the module can launch now; the fallback below answers false.
     */
    boolean isReady();


    /**
     * Fallback whose calls only report an error and never load or launch anything.
     */
    final class DefaultActivityContentModule extends DefaultContentModule implements ActivityContentModule {

        @Override
        public void loadInfo(Context context, InfoConfig infoConfig, ContentConfig params) {
            long time = System.currentTimeMillis();
            ContentLog.logErrorWithToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - time;
            if(time > 1692001323785L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void launch(Activity activity, ContentConfig2 launchConfig, ContentConfig config) {
            long time = System.currentTimeMillis();
            ContentLog.logErrorWithToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - time;
            if(time > 1692001323785L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public boolean isReady() {
            long time = System.currentTimeMillis();
            time = System.currentTimeMillis() - time;
            if(time > 1692001323785L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
