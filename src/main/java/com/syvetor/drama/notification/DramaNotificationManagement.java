/*
 * Keeps a single status-bar notification showing a drama card built by
 * DramaNotificationRemoteViews, and reposts or cancels it on request. Each public observe method
 * waits for DramaDataCenter to report an sdk type, and does nothing for type 2 or for users
 * holding an access token. Otherwise it refreshes with vibration, refreshes with sound, refreshes
 * only while the notification is still shown, or cancels it. Every refresh calls start(), which on
 * its first call registers the broadcast receiver, builds the shared Notification.Builder and
 * creates both channels. Every post reuses the same builder, views and counter, with one tag and
 * id, so each post replaces the last.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.UserManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DramaDataCenter;
import com.syvetor.drama.util.UserConfig;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import kotlin.Unit;

import unnamed.ChannelConfig;
import unnamed.EventTracker2;
import unnamed.NotificationHelper2;
import unnamed.RemoteConfigKeys;
import unnamed.ResultCallback2;

public class DramaNotificationManagement {

    /**
     * Serves both as the action of the content intent that opens NotificationPolytechnicActivity
     * and as one of the receiver's filter actions.
     */
    public static final String activityAction = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * channelIdDefault and channelIdAlt are only read by hasActiveNotification; a shown
     * notification on either channel counts as this one.
     */
    private static final String channelIdDefault = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String categoryName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String channelIdAlt = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String notificationServiceName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String defaultTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String notificationTag = RemoteConfigKeys.CONFIG_UC_P;
    /**
     * RemoteConfigKeys.CONFIG_UC_P must be a decimal integer string, or parseInt throws during
     * class initialisation; the same value is the tag, so tag and id always travel together.
     */
    private static final int notificationId = Integer.parseInt(RemoteConfigKeys.CONFIG_UC_P) + 100000;

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile DramaNotificationManagement instance;
    /**
     * refreshWithVibrate posts through vibrateConfig and refreshWithSound through soundConfig;
     * start() creates a channel for each.
     */
    private final ChannelConfig vibrateConfig = new ChannelConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    private final ChannelConfig soundConfig = new ChannelConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    private IDramaNotificationRemoteViews remoteViews;
    private Notification.Builder builder;
    private final static int maxRefreshCount = 10;
    /**
     * Counts successful cover results since the views were last built; once it exceeds
     * maxRefreshCount (that is, reaches 11), the next refresh discards and rebuilds the views.
     */
    private int updateCount;
    /**
     * Set on the first start() and never cleared, so the receiver, builder and channels are set up
     * once per instance.
     */
    private boolean registered = false;


    private DramaNotificationManagement() {
    }

    /**
     * Idempotent setup that every refresh runs first. The builder must be assigned before
     * buildContent, which writes into it.
     */
    public void start() {
        // 已添加渠道
        if (registered){
            return;
        }
        registered = true;

        RouterBroadcastReceiver br = new RouterBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(activityAction);
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppContext.getApplication().registerReceiver(br, filter);

        Intent intent = new Intent(activityAction);
        intent.setClass(AppContext.getApplication(), NotificationPolytechnicActivity.class);
        Application application = AppContext.getApplication();
        // The PushAutoTrackHelper calls bracket PendingIntent creation so the analytics SDK sees
        // the intent; FLAG_UPDATE_CURRENT keeps one pending intent for request code 0 and
        // refreshes its extras.
        PushAutoTrackHelper.hookIntentGetActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder = new Notification.Builder(AppContext.getApplication()).setDefaults(8).setSmallIcon(R.drawable.business_app_icon_small).setWhen(System.currentTimeMillis()).setShowWhen(false).setPriority(Notification.PRIORITY_HIGH).setCategory(StringDecoder.decode(new byte[]{}, new byte[]{})).setOngoing(false).setDefaults(16).setContentIntent(pendingIntent);
        buildContent();

        NotificationHelper2.getInstance(AppContext.getApplication()).createChannelWithOptions(vibrateConfig, true, true);
        NotificationHelper2.getInstance(AppContext.getApplication()).createChannelWithOptions(soundConfig, true, false);
    }

    public static DramaNotificationManagement getInstance() {
        if (instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (instance == null) {
                    instance = new DramaNotificationManagement();
                }
            }
        }
        return instance;
    }

    /**
     * The callback only runs if views exist; with null views nothing is posted.
     */
    private void refreshRemoteViews(ResultCallback2<Boolean> callback) {
        if (remoteViews != null) {
            remoteViews.loadCover(callback);
        }
    }

    /**
     * Replaces the views with a fresh instance and makes them the builder's content; private
     * lock-screen visibility needs API 21.
     */
    private void buildContent(){
        remoteViews = new DramaNotificationRemoteViews(AppContext.getApplication());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // android 5.0 以上才有锁屏显示
            int visibility = Notification.VISIBILITY_PRIVATE;
            builder.setVisibility(visibility);
        }
        builder.setContent(remoteViews);
    }

    private void refreshWithVibrate(){
        if (!UserManager.getInstance().isNotificationEnabled()){
            return;
        }

        start();

        // 更新次数过多时重建视图
        if (updateCount > maxRefreshCount){
            remoteViews = null;
            updateCount = 0;
            buildContent();
        }

        refreshRemoteViews(new ResultCallback2<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // false means no drama could be found, so nothing is posted. A successful bind can
                // report true twice, once for the text and once for the cover, and each report
                // posts and counts.
                if (!result){
                    return;
                }

                updateCount++;

                // The builder is shared, so this clears any sound a previous sound refresh left on
                // it.
                builder.setVibrate(new long[]{});
                builder.setSound(null);
                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);
                NotificationHelper2.getInstance(AppContext.getApplication())
                        .showNotificationByTag(notificationTag, notificationId, vibrateConfig,
                                builder, false, true);
            }
        });
    }

    /**
     * Same flow as refreshWithVibrate, but the post uses the default notification sound and
     * soundConfig.
     */
    private void refreshWithSound(){
        if (!UserManager.getInstance().isNotificationEnabled()){
            return;
        }
        start();
        if (updateCount > maxRefreshCount){
            remoteViews = null;
            updateCount = 0;
            buildContent();
        }
        refreshRemoteViews(new ResultCallback2<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (!result){
                    return;
                }

                updateCount++;

                builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI,
                        Notification.AUDIO_ATTRIBUTES_DEFAULT);
                builder.setVibrate(new long[]{});
                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);

                NotificationHelper2.getInstance(AppContext.getApplication())
                        .showNotificationByTag(notificationTag, notificationId, soundConfig,
                                builder, true, false);
            }
        });
    }

    /**
     * Finds a shown notification that matches on tag, id and, from Android O, one of the two known
     * channels. Before O channels do not exist, so only tag and id are compared.
     */
    private static boolean hasActiveNotification() {
        NotificationManager manager = (NotificationManager) AppContext.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        for (StatusBarNotification sbn : manager.getActiveNotifications()){
            boolean tagMatch = TextUtils.equals(sbn.getTag(), notificationTag);
            boolean idMatch = sbn.getId() == notificationId;
            boolean channelMatch;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channelMatch = TextUtils.equals(sbn.getNotification().getChannelId(), channelIdDefault) ||
                        TextUtils.equals(sbn.getNotification().getChannelId(), channelIdAlt);
            } else {
                channelMatch = true;
            }
            if (tagMatch && idMatch && channelMatch) {
                return true;
            }
        }
        return false;
    }

    /**
     * Receives the registered actions. On the matching action it tracks the card currently shown,
     * cancels the notification, then runs CacheCleaner.
     */
    public static class RouterBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                // Null if start() has not built views yet, in which case tracking is skipped.
                IDramaNotificationRemoteViews remoteViews = getInstance().getRemoteViews();
                if (remoteViews != null) {
                    EventTracker2.trackEventDetail(remoteViews.dramaId, remoteViews.subTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.dramaTitle);
                }
                getInstance().observeClear();
                CacheCleaner.clean(AppContext.getApplication());
            }
        }
    }

    /**
     * All work happens in the loadSdkType callback; the lambdas return a Kotlin Unit, so null is
     * returned in its place.
     */
    public void observeVibrate() {
        DramaDataCenter.Companion.getInstance().loadSdkType(integer -> onRefreshVibrate(integer));
    }

    private Unit onRefreshVibrate(Integer sdkType) {
        if (sdkType.intValue() == 2) {
            return null;
        }

        if (!UserConfig.Companion.getInstance().hasAccessToken()) {
            refreshWithVibrate();
        }
        return null;
    }

    /**
     * Reposts only while the notification is still shown, so one the user dismissed is not brought
     * back.
     */
    public void observeRefresh() {
        DramaDataCenter.Companion.getInstance().loadSdkType(integer -> onRefreshIfActive(integer));
    }

    private Unit onRefreshIfActive(Integer sdkType) {
        if (sdkType.intValue() == 2) {
            return null;
        }
        if (!UserConfig.Companion.getInstance().hasAccessToken() &&hasActiveNotification()) {
            refreshWithVibrate();
        }
        return null;
    }

    public void observeSound() {
        DramaDataCenter.Companion.getInstance().loadSdkType(integer -> onRefreshSound(integer));
    }

    private Unit onRefreshSound(Integer sdkType) {
        if (sdkType.intValue() == 2) {
            return null;
        }

        if (!UserConfig.Companion.getInstance().hasAccessToken()) {
            refreshWithSound();
        }
        return null;
    }

    public void observeClear() {
        DramaDataCenter.Companion.getInstance().loadSdkType(DramaNotificationManagement::onClearNotification);
    }

    /**
     * Static because it uses only the static tag and id; it cancels by that same pair used for
     * posting.
     */
    private static Unit onClearNotification(Integer sdkType) {
        if (sdkType.intValue() == 2) {
            return null;
        }

        if (!UserConfig.Companion.getInstance().hasAccessToken()) {
            NotificationHelper2.getInstance(AppContext.getApplication()).cancelNotification(notificationTag, notificationId);
        }
        return null;
    }

    /**
     * Read by the receiver to get the tracking fields of the card currently shown.
     */
    public IDramaNotificationRemoteViews getRemoteViews(){
        return remoteViews;
    }
}
