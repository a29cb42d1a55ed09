/*
 * Declares a scene module that loads an entrance by scene id and a fragment for an activity. Its
 * fallback logs a shared error message with a toast and then returns fresh placeholder objects.
 * Returning XiaomanEntrance.FunctionXiaomanEntrance and XiaomanFragment.SimpleXiaomanFragment
 * rather than null lets callers use the result without a null check.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanEntrance;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;

public interface IXiaomanSceneModule extends ContentModule2 {
    XiaomanEntrance loadEntrance(String sceneId);

    XiaomanFragment loadFragment(Activity pActivity, String sceneId, String entranceId, String bizKey);

    final class DefaultModule extends DefaultContentModule implements IXiaomanSceneModule {
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public XiaomanEntrance loadEntrance(String sceneId) {
            long time = System.currentTimeMillis();
            ContentLog.logErrorWithToast(ERROR_MSG);
            XiaomanEntrance entrance = new XiaomanEntrance.FunctionXiaomanEntrance();
            time = System.currentTimeMillis() - time;
            if(time > 1692001323786L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return entrance;
        }

        @Override
        public XiaomanFragment loadFragment(Activity pActivity, String sceneId, String entranceId, String bizKey) {
            long time = System.currentTimeMillis();
            ContentLog.logErrorWithToast(ERROR_MSG);
            XiaomanFragment fragment = new XiaomanFragment.SimpleXiaomanFragment();
            time = System.currentTimeMillis() - time;
            if(time > 1692001323786L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }
    }
}
