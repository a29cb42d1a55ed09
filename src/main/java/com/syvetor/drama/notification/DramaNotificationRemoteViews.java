/*
 * Builds the custom notification layout for one drama: a close button that fires a broadcast, a
 * title, a subtitle and a cover image. loadCover picks the drama to show, preferring the last
 * watched progress, then a recommended drama, then the first drama of the first group from a list
 * load, and passes it to bindDrama. bindDrama fills the text, sets the tracking fields dramaId,
 * subTitle and dramaTitle, and reports success to the callback. It then loads the cover with Glide
 * and reports again once the bitmap is set, so the caller can repost the notification with the
 * image.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DramaDataCenter;
import com.syvetor.drama.datacenter.DramaProgress;
import com.syvetor.drama.util.DimenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import kotlin.Unit;

import unnamed.EventTracker2;
import unnamed.ResultCallback2;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {

    private final Context context;
    private final int coverWidth;
    private final int coverHeight;
    private final int smallPadding;

    static final String settingKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null until the first bind; the ROM check then runs once and is cached.
     */
    private Boolean isXiaomi;

    public DramaNotificationRemoteViews(Context context){
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;

        // The close button sends a broadcast through a PendingIntent, wrapped by the analytics
        // hooks in the same way as the activity intent.
        Intent logoutIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, logoutIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent logoutPending = PendingIntent.getBroadcast(context, 0, logoutIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(logoutPending, context, 0, logoutIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.close, logoutPending);

        // Pixel sizes read once here: the corner radius and the size the cover bitmap is requested
        // at.
        smallPadding = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_5);
        coverWidth = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_55);
        coverHeight = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_72);
    }

    @Override
    public void loadCover(ResultCallback2<Boolean> callback){
        final DramaProgress dramaProgress = DramaDataCenter.Companion.getInstance().getLastProgress();
        if (dramaProgress == null) {
            final DramaProgress dramaRecommend = DramaDataCenter.Companion.getInstance().getRecommendDrama();
            if (dramaRecommend != null) {
                bindDrama(dramaRecommend, false, callback);
            } else {
                // An empty list gives null, which onDramaListLoaded turns into a false result.
                DramaDataCenter.Companion.getInstance().loadDramaList(it -> onDramaListLoaded(callback, it.isEmpty() ? null : it.get(0).dramas)); // the list comes in heat groups
            }
        } else {
            bindDrama(dramaProgress, true, callback);
        }
    }

    private Unit onDramaListLoaded(ResultCallback2 callback, List<? extends DramaProgress> dramaProgresses) {
        if (dramaProgresses != null && !dramaProgresses.isEmpty()) {
            final DramaProgress progress = dramaProgresses.get(0);
            if (progress != null) {
                bindDrama(progress, false, callback);
                return null;
            }
        }
        // Reached when the list or its first entry is missing, so the caller posts nothing.
        callback.onResult(false);
        return null;
    }

    private void bindDrama(DramaProgress dramaProgress, boolean isHistory, ResultCallback2<Boolean> callback) {
        if (this.isXiaomi == null) {
            this.isXiaomi = RomUtils.isXiaomi();
        }
        if (this.isXiaomi) {
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
        }
        dramaId = dramaProgress.getDramaId();
        String shortDramaId;
        // Ids longer than 8 characters are cut; a 12-character id keeps its first 8 characters and
        // gets the suffix appended.
        if (dramaId.length() > 8) {
            shortDramaId = dramaId.substring(0, 8) + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            shortDramaId = dramaId;
        }
        setTextViewText(R.id.title, shortDramaId);
        // History entries use fixed text; other entries wrap their drama type in surrounding text.
        if (isHistory) {
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        } else {
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaProgress.getDramaType() + StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        }

        dramaTitle = dramaProgress.dramaTitle;

        // Reports success before the cover exists, so the notification appears with text at once.
        callback.onResult(true);

        String url = "";
        // Source type 1 reads the cover from dpDrama; otherwise it comes from ksDrama's detail. If
        // neither is present the URL stays empty.
        if (dramaProgress.dramaSourceType == 1) {
            url = dramaProgress.dpDrama != null ? dramaProgress.dpDrama.coverImage : "";
        } else if (dramaProgress.ksDrama != null && dramaProgress.ksDrama.detail != null) {
            url = dramaProgress.ksDrama.detail.coverImage;
        }

        // Clears the previous cover so a stale image is not shown while the new one loads.
        setImageViewBitmap(R.id.drama_cover, null);
        // Requests a bitmap at the cover size with rounded corners; returning false from the
        // listener lets Glide finish its normal handling.
        Glide.with(AppContext.getApplication()).asBitmap()
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        setImageViewBitmap(R.id.drama_cover, resource);
                        callback.onResult(true);
                        return false;
                    }
                })
                .optionalTransform(new RoundedCornersTransformation(smallPadding))
                .load(url)
                .submit(coverWidth, coverHeight);

        // Tracking runs on every bind, whether or not the cover loads.
        EventTracker2.trackEvent(dramaId, subTitle, dramaTitle);
    }
}
