/*
 * Handles a notification tap by opening the newest drama in the player, then cleans the cache and
 * finishes within the same onCreate. Only an intent whose action equals a decoded action string
 * does more than that cleanup. It records a click event from the notification's remote views, then
 * calls jumpToDramaPagePlay at once or after the ad service reports a false result.
 * jumpToDramaPagePlay asks the data center for the newest id. Without one it falls back to the
 * primary config, then the secondary config, then a plain launch of this app.
 */
package com.syvetor.drama.notification;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.PackageUtils;
import com.syvetor.drama.datacenter.DramaDataCenter;
import com.syvetor.drama.datacenter.DramaProgress;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.vipgift.StringDecoder;

import kotlin.Unit;

import unnamed.Callback2;
import unnamed.EventTracker2;
import unnamed.MainThreadPoster;
import unnamed.ResultCallback2;


public class NotificationPolytechnicActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //跳转到剧详情 处理逻辑
        String action = getIntent().getAction();
        // Any other action, including a null one (equals returns false for null), skips straight
        // to the cleanup and finish below.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            //点击统计
            IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
            // The manager may hold no remote views. Then the click is not tracked, but the jump
            // still happens.
            if (remoteViews != null) {
                EventTracker2.trackEventDetail(remoteViews.dramaId, remoteViews.subTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.dramaTitle);
            }
            // With the ad service not ready the jump is immediate; otherwise a listener waits for
            // the service's result.
            if (!ComponentProvider.AdComponent.getInstance().getAdService().isReady()) {
                jumpToDramaPagePlay();
            } else {
                ComponentProvider.AdComponent.getInstance().getAdService().addListener(new ResultCallback2<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        // Only a false result leads to the jump, 100 ms later; a true result ends
                        // here without navigating.
                        if (!result) {
                            MainThreadPoster.postDelayed(this::jumpToPlayLater, 100L);
                        }
                        // The listener removes itself after its first result, so a later result
                        // cannot start a second jump.
                        ComponentProvider.AdComponent.getInstance().getAdService().removeListener(this);
                    }

                    // This helper lets the delayed post use a method reference on the listener
                    // while still calling the activity's jumpToDramaPagePlay. By then the activity
                    // has finished, which is fine because that method uses only singletons and
                    // AppContext.
                    private void jumpToPlayLater() {
                        jumpToDramaPagePlay();
                    }

                });
            }

        }
        // Runs for every action, after the listener is registered and before finish, so any
        // navigation happens later through posted callbacks.
        CacheCleaner.clean(AppContext.get());
        finish();
    }

    private void jumpToDramaPagePlay() {
        // The callback receives the id as an Object and casts it to String, so a non-String value
        // would throw ClassCastException.
        DramaDataCenter.Companion.getInstance().fetchNewestId(new Callback2() {
            @Override
            public Object invoke(Object o) {
                return handleDramaId((String) o);
            }

            public Unit handleDramaId(String str) {
                if (str != null) {
                    // Builds a route carrying the id as a string extra, an int extra of 1 and one
                    // fixed string extra.
                    Postcard postcard = ARouter.getInstance()
                            .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(str))
                            .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // One extra string and int pair is added only when no DramaPlayActivity is in
                    // the activity stack.
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    }
                    // Navigation is posted to the main thread rather than run on the callback's
                    // thread.
                    MainThreadPoster.post(postcard::navigation);
                } else {
                    // A null id falls back to the primary config, and a null primary config falls
                    // back to the secondary config.
                    DramaProgress primaryConfig = DramaDataCenter.Companion.getInstance().getPrimaryConfig();
                    if (primaryConfig == null) {
                        primaryConfig = DramaDataCenter.Companion.getInstance().getSecondaryConfig();
                    }
                    if (primaryConfig != null) {
                        // Same route and extras as above, but the config's create time is the
                        // value in the id extra.
                        Postcard postcard = ARouter.getInstance()
                                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(primaryConfig.getDramaCreateTime()))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                            postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        }
                        MainThreadPoster.post(postcard::navigation);
                    } else {
                        // With no id and no config, the app's own package is launched instead of
                        // the player.
                        PackageUtils.launchApp(AppContext.get(), AppUtils.getAppPackageName());
                    }
                }
                // The null return satisfies the Object result of Callback2.invoke.
                return null;
            }
        });
    }
}
