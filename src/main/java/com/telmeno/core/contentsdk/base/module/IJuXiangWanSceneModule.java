/*
 * Declares a scene module that starts an SDK from an activity, takes a label for what to show and
 * a listener, and provides a fallback for when no implementation is present. The fallback shares
 * one error message, decoded once when the class loads. Each of its three methods logs that
 * message with a toast and does nothing else. Because setShowModule and setListener store nothing,
 * a listener passed to the fallback is never called.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.contentsdk.base.scene.integral.jxw.JuXiangWanLabel;
import com.telmeno.core.contentsdk.base.scene.integral.jxw.JuXiangWanListener;

public interface IJuXiangWanSceneModule extends ContentModule2 {
    void startSdk(Activity activity, SceneConfig sceneConfig);

    void setShowModule(JuXiangWanLabel jxwLabel);

    void setListener(JuXiangWanListener listener);

    final class DefaultModule extends DefaultContentModule implements IJuXiangWanSceneModule {
        /**
         * Decoded once at class initialisation and reused by every method, so the decoding cost is
         * not paid per call.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{},
                new byte[]{});

        @Override
        public void startSdk(Activity activity, SceneConfig sceneConfig) {
            long time = System.currentTimeMillis();
            ContentLog.logErrorWithToast(ERROR_MSG);
            time = System.currentTimeMillis() - time;
            if(time > 1692001323786L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setShowModule(JuXiangWanLabel jxwLabel) {
            long time = System.currentTimeMillis();
            ContentLog.logErrorWithToast(ERROR_MSG);
            time = System.currentTimeMillis() - time;
            if(time > 1692001323786L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setListener(JuXiangWanListener listener) {
            long time = System.currentTimeMillis();
            ContentLog.logErrorWithToast(ERROR_MSG);
            time = System.currentTimeMillis() - time;
            if(time > 1692001323786L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
