/*
 * Declares a module that launches with an AdRequest and exposes a readiness flag, with a fallback
 * that never launches. The fallback's launch only logs an error with a toast, and its isReady is
 * fixed at false. A caller that checks isReady before launching therefore skips this fallback
 * entirely.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import unnamed.ContentLauncher;
import unnamed.AdRequest;

public interface FlaggedContentModule extends ContentLauncher, ContentModule2 {

    /**
     * Meant to be checked before launch; the fallback returns false.
     */
    boolean isReady();

    final class DefaultFlaggedContentModule extends DefaultContentModule implements FlaggedContentModule {

        @Override
        public void launch(Activity activity, AdRequest adRequest, ContentConfig config) {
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
