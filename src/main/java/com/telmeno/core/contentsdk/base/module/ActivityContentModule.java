package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import unnamed.ContentCallback;
import unnamed.ContentLauncherAlt;
import unnamed.LaunchConfig;

public interface ActivityContentModule extends ContentCallback, ContentLauncherAlt, ContentModule2 {
    boolean isReady();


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
        public void launch(Activity activity, LaunchConfig launchConfig, ContentConfig config) {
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
