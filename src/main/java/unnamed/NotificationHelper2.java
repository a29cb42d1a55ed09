/*
 * Shows system notifications for pushes and for other callers. The singleton from getInstance
 * holds a NotificationManager. Each show path builds a Notification.Builder with createBuilder,
 * registers a high-importance channel on Android O and later, posts the notification and reports
 * it through PushAutoTrackHelper.onNotify. showPushNotification fills placeholders in the title
 * and content, then either posts a standard notification or hands off to showCustomNotification,
 * which fills a RemoteViews layout and may wait for Glide to load an image before posting. The
 * custom layout's text colours are switched when a probe of the system's default notification
 * layout, through isDarkBackground, getDefaultTextColor, isColorSimilar and findTextColor, finds
 * text that is not close to black.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.basis.utils.ChannelUtils;
import com.syvetor.basis.utils.UserManager;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper2 {

    /**
     * Style codes read by showPushNotification: 1 and 2 choose the custom layout with the image on
     * the right or on the left, and 3 posts a standard notification without the large app icon;
     * any other value posts a standard notification with the icon.
     */
    private final int rightLayoutType=1;
    private final int leftLayoutType=2;
    private final int noIconType=3;
    /**
     * Decoded values compared with the iphoneType argument in getSoundUri to pick a bundled sound;
     * a value matching neither gives no custom sound.
     */
    private final String iphoneSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String goldSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Decoded tokens replaced in push title and content, the first by the user's nickname and the
     * second by a decoded shop name.
     */
    private final String userPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String namePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final NotificationManager notificationManager;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile NotificationHelper2 instance = null;

    /**
     * Resolves the system service once, and every later call through this instance uses this
     * manager; the Context itself is not kept.
     */
    private NotificationHelper2(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only the first call's Context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static NotificationHelper2 getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper2.class) {
                if (instance == null) {
                    instance = new NotificationHelper2(context);
                }
            }
        }
        return instance;
    }

    /**
     * 创建渠道
     */
    public void createChannel(ChannelConfig config) {
        // Creates or recreates the channel with the default sound and with lights and vibration
        // enabled, because showShake is false here.
        createChannelWithOptions(config, true, false);
    }

    /**
     * Same as showNotificationByTag with a null tag, so the notification is keyed by id alone.
     */
    public void showNotificationById(int id, ChannelConfig channelConfig, Notification.Builder builder, boolean silent, boolean showShake) {
        showNotificationByTag(null, id, channelConfig, builder, silent, showShake);
    }

    public void showNotificationByTag(String tag, int id, ChannelConfig channelConfig, Notification.Builder builder, boolean silent, boolean showShake) {

        // Channels exist only from Android O. There the channel is rebuilt from channelConfig on
        // every call, and its id must be set on the builder before build().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannelWithOptions(channelConfig, silent, showShake);
            builder.setChannelId(channelConfig.channelId);
        }

        NotificationManager manager = notificationManager;
        Notification notification = builder.build();
        manager.notify(tag, id, notification);
        // Reports the posted notification to the analytics helper with the same tag and id.
        PushAutoTrackHelper.onNotify(manager, tag, id, notification);
    }

    public void cancelAll() {
        // Does nothing when the manager could not be resolved.
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    public void cancelNotification(String tag, int id) {
        if (notificationManager != null) {
            notificationManager.cancel(tag, id);
        }
    }

    /**
     * 创建渠道
     */
    public void createChannelWithOptions(ChannelConfig config, boolean silent, boolean showShake) {
        // Below Android O nothing happens, because channels do not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) return;
            // 构建一个通知渠道
            String channelId = config.channelId;
            String channelName = config.channelName;
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            // An existing channel keeps its sound, lights and vibration once created, so an
            // existing id is deleted and created again to apply the showShake settings. Both
            // branches end with a high-importance channel under the same id and name.
            if (channel == null) {
                channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(showShake, channel);
                notificationManager.createNotificationChannel(channel);
            } else {
                notificationManager.deleteNotificationChannel(channelId);
                channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(showShake, channel);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    private void configureChannel(boolean showShake, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A true showShake gives a channel with no sound and with lights and vibration turned
            // off. A false value gives the system default notification sound with lights and
            // vibration turned on. The vibration pattern is empty in both cases.
            if (showShake) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            
            // 指示通知到达时是否应触发闪光灯
            channel.enableLights(!showShake);
            channel.enableVibration(!showShake);
        }
    }

    public void showPushNotification(
            Context context, ChannelConfig channelConfig,
            int notifyId, PendingIntent pendingIntent,
            String defaultTitle, String defaultContent,
            String title, String content, int style, String pic, String iphoneType) {

        // iphoneType must not be null, because getSoundUri calls equals on it; an unmatched value
        // yields a null URI and so no custom sound.
        Uri defaultSoundUri = getSoundUri(context, iphoneType);

        // Placeholder substitution and the custom layouts apply only when both the push title and
        // content are non-empty. Otherwise the defaults are shown unchanged in the standard
        // layout, even for styles 1 and 2.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {

            // The nickname falls back to a decoded value when UserManager has none. replace swaps
            // every occurrence, so a title holding userPlaceholder twice shows the nickname twice.
            String nickname = StringDecoder.decode(new byte[]{}, new byte[]{});
            String userName = UserManager.getInstance().getNickname();
            if (!TextUtils.isEmpty(userName)) {
                nickname = userName;
            }

            String shopName = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (title.contains(userPlaceholder)) {
                title = title.replace(userPlaceholder, nickname);
            }
            if (title.contains(namePlaceholder)) {
                title = title.replace(namePlaceholder, shopName);
            }

            if (content.contains(userPlaceholder)) {
                content = content.replace(userPlaceholder, nickname);
            }
            if (content.contains(namePlaceholder)) {
                content = content.replace(namePlaceholder, shopName);
            }

            // Styles 1 and 2 leave here through the custom-layout path and never reach the
            // standard builder below.
            if (style == rightLayoutType || style == leftLayoutType) {
                showCustomNotification(context, channelConfig, notifyId, pendingIntent, title, content, style, pic, defaultSoundUri);
                return;
            }
        } else {
            title = defaultTitle;
            content = defaultContent;
        }

        Notification.Builder builder = createBuilder(context, pendingIntent, defaultSoundUri);
        // Title and content are parsed as HTML, so tags in the push text render as formatting.
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(content));

        // Only style 3 omits the large app icon; every other style that reaches this line gets it.
        if (style != noIconType){
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), com.syvetor.basis.R.mipmap.business_app_icon));
        }

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // On Android O and later this registers the channel with the chosen sound and sets its id
        // on the builder, so it must run before build().
        prepareChannel(channelConfig, defaultSoundUri, builder, mNotificationManager);
        Notification notification = builder.build();
        // Assigning flags replaces the ones the builder set. ROM type 5 from ChannelUtils also
        // marks the notification as ongoing, while every other type keeps auto-cancel only.
        if (ChannelUtils.getRomType() == 5){
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        mNotificationManager.notify(notifyId, notification);
        PushAutoTrackHelper.onNotify(mNotificationManager, notifyId, notification);
    }

    /**
     * Posts a notification whose content is the notification_custom layout, filled with the title,
     * the content and, when pic is non-empty, an image loaded by Glide into the side that style
     * selects.
     */
    private void showCustomNotification(final Context context, ChannelConfig channelConfig, final int notifyId, PendingIntent pendingIntent, String title, String content, int style, String pic, Uri defaultSoundUri) {
        //自定义通知布局
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), com.syvetor.basis.R.layout.notification_custom);

        remoteViews.setTextViewText(com.syvetor.basis.R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(com.syvetor.basis.R.id.tv_content, Html.fromHtml(content));

        int picViewId = 0;
        // picViewId stays 0 for any other style, which later skips the image load; the only shown
        // call passes 1 or 2.
        switch (style){
            case leftLayoutType:
                picViewId = com.syvetor.basis.R.id.iv_left;
                remoteViews.setViewVisibility(com.syvetor.basis.R.id.iv_left, View.VISIBLE);
                remoteViews.setViewVisibility(com.syvetor.basis.R.id.iv_right, View.GONE);
                break;
            case rightLayoutType:
                picViewId = com.syvetor.basis.R.id.iv_right;
                remoteViews.setViewVisibility(com.syvetor.basis.R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(com.syvetor.basis.R.id.iv_right, View.VISIBLE);
                break;
            default:
                remoteViews.setViewVisibility(com.syvetor.basis.R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(com.syvetor.basis.R.id.iv_right, View.GONE);
                break;
        }

        // Probing the default layout inflates views and reads colours, so any exception is caught
        // and the layout's own text colours are kept.
        try {
            //深色背景时使用自定义文字颜色
            if (isDarkBackground(context)) {
                remoteViews.setTextColor(com.syvetor.basis.R.id.tv_title, context.getResources().getColor(com.syvetor.basis.R.color.custom_notification_title_color));
                remoteViews.setTextColor(com.syvetor.basis.R.id.tv_content, context.getResources().getColor(com.syvetor.basis.R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder builder = createBuilder(context, pendingIntent, defaultSoundUri);
        builder.setContent(remoteViews);

        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        prepareChannel(channelConfig, defaultSoundUri, builder, manager);
        final Notification notification = builder.build();
        // This path always sets ongoing plus auto-cancel, whatever the ROM type.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;

        // With an image to show, posting waits until Glide finishes. On success the bitmap goes
        // into the RemoteViews before notify; on failure the notification is posted without it.
        // Either way it is posted once.
        if (picViewId != 0 && !TextUtils.isEmpty(pic)){
            int imageViewId = picViewId;
            // The request is started through MainThreadPoster. submit() loads into no view, so the
            // listener is the only consumer of the bitmap.
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context.getApplicationContext())
                            .asBitmap()
                            .load(pic)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                                    if (manager != null) {
                                        manager.notify(notifyId, notification);
                                        PushAutoTrackHelper.onNotify(manager, notifyId, notification);
                                    }
                                    // Returning false lets Glide continue its normal failure
                                    // handling after the notification has been posted.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                    remoteViews.setImageViewBitmap(imageViewId, bitmap);
                                    if (manager != null) {
                                        manager.notify(notifyId, notification);
                                        PushAutoTrackHelper.onNotify(manager, notifyId, notification);
                                    }
                                    // Returning true marks the resource as handled, so Glide does
                                    // not pass it on to the target.
                                    return true;
                                }
                            })
                            .submit();
                }
            });
        } else {
            // No image to load, so the notification is posted straight away.
            if (manager != null) {
                manager.notify(notifyId, notification);
                PushAutoTrackHelper.onNotify(manager, notifyId, notification);
            }
        }
    }

    /**
     * 创建通知栏对象包含小图标 声音  时间戳 等
     */
    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri uri) {
        // ChannelUtils.useColoredSmallIcon decides between the coloured and the white small icon.
        int smallResId = ChannelUtils.useColoredSmallIcon() ? com.syvetor.basis.R.drawable.business_app_icon_small : com.syvetor.basis.R.drawable.business_app_icon_small_white;
        // The priority matters only below Android O; from O the channel importance governs. A null
        // sound URI sets no custom sound.
        Notification.Builder builder = new Notification.Builder(context)  //通过build创建
                .setSmallIcon(smallResId) //小图标
                .setSound(uri) //通知声音
                .setPriority(Notification.PRIORITY_MAX)  //低于Android O的设置通知优先级
                .setWhen(System.currentTimeMillis())  //时间戳
                .setShowWhen(true)  //是否在通知到达时显示时间戳
                .setAutoCancel(true)    //在点击后，让通知将自动取消
                .setContentIntent(pendingIntent);   //点击跳转的动作

        //锁屏中设置通知的可见性
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);// 表示如果通知在安全锁定的设备上，则显示通知，但敏感信息除外。
        }
        return builder;
    }

    /**
     * Creates a high-importance channel with the given sound and sets its id on the builder.
     * Android applies a channel's sound only when the id is first created, so calling
     * createNotificationChannel for an existing id leaves its sound unchanged.
     */
    private void prepareChannel(ChannelConfig channelConfig, Uri uri, Notification.Builder builder, NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channelConfig.channelId;
            String channelName = channelConfig.channelName;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            setChannelSound(uri, channel);
            manager.createNotificationChannel(channel);
            builder.setChannelId(channelConfig.channelId);
        }
    }

    /**
     * 设置通知渠道的声音
     */
    private void setChannelSound(Uri uri, NotificationChannel channel) {
        // A null URI means no custom sound, so the channel keeps its default.
        if (uri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel.setSound(uri, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            );
        }
    }

    /**
     * 选择默认的铃声
     */
    private Uri getSoundUri(Context context, String iphoneType) {
        Uri defaultSoundUri = null;
        // Builds a resource URI from decoded parts, the package name and the raw resource id of
        // the matching sound; any other value returns null.
        if (iphoneType.equals(iphoneSoundKey)) {
            defaultSoundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + com.syvetor.basis.R.raw.notify_iphone);
        } else if (iphoneType.equals(goldSoundKey)) {
            defaultSoundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + com.syvetor.basis.R.raw.notify_gold);
        }
        return defaultSoundUri;
    }

    /**
     * 判断系统通知的背景是否为深色
     * @return true：深色
     */
    private boolean isDarkBackground(Context context){
        // Default text that is not close to black means the system draws notifications on a dark
        // background. Example: white text is about 441.7 away from black, which is over 180, so
        // this returns true; text of 0x606060 is about 166.3 away, so it returns false.
        return !isColorSimilar(Color.BLACK, getDefaultTextColor(context));  //跟黑色进行颜色匹配
    }

    private int getDefaultTextColor(Context context) {
        // Builds an empty notification only to learn which layout the system uses for standard
        // content.
        Notification.Builder builder = new Notification.Builder(context);
        // 获取通知布局
        Notification notification = builder.build();
        int layoutId;
        // From Android N the builder creates the content view on demand instead of storing it on
        // the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            layoutId = builder.createContentView().getLayoutId();
        } else {
            layoutId = notification.contentView.getLayoutId();
        }
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        // Prefers the colour of the platform title view; when that view is absent, it scans every
        // text view.
        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        }

        return findTextColor(viewGroup);
    }

    /**
     * 判断两个颜色是否近似
     */
    private boolean isColorSimilar(int color1, int color2) {
        // 判断2个颜色是否相近
        int MAX_LENGTH = 180;
        // Only the RGB channels enter the distance, so the alpha forced here does not change the
        // result. Two colours count as similar when their Euclidean RGB distance is below 180, out
        // of a maximum of about 441.7 between black and white.
        color1 |= 0xff000000;
        color2 |= 0xff000000;

        int diffR = Color.red(color1) - Color.red(color2);
        int diffG = Color.green(color1) - Color.green(color2);
        int diffB = Color.blue(color1) - Color.blue(color2);

        double distance = Math.sqrt(diffR * diffR + diffG * diffG + diffB * diffB);

        return distance < MAX_LENGTH;
    }

    /**
     * Scans the tree breadth-first and returns the colour of the last TextView it meets whose
     * colour is not pure white, or 0 when none qualifies. isColorSimilar treats 0 as black, so
     * isDarkBackground then returns false.
     */
    private int findTextColor(ViewGroup viewGroup) {
        LinkedList<ViewGroup> needRecycleList = new LinkedList<>();
        needRecycleList.add(viewGroup);
        int defaultFirstTitleColor = 0;
        while (needRecycleList.size() > 0) {
            ViewGroup pop = needRecycleList.getFirst();
            for (int i = 0; i < pop.getChildCount(); i++) {
                if (pop.getChildAt(i) instanceof ViewGroup) {
                    //需要递归继续查找
                    needRecycleList.add((ViewGroup) pop.getChildAt(i));
                } else if (pop.getChildAt(i) instanceof TextView) {
                    if (((TextView) pop.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        defaultFirstTitleColor = ((TextView) pop.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // Removing each processed group ends the loop once no nested groups remain.
            needRecycleList.remove(pop);
        }

        return defaultFirstTitleColor;
    }
}
