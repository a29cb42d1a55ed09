package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.ResultCallback2;

/**
 * The drama notification's content view. It remembers what it shows (drama id, subtitle, title),
 * which the close receiver and the tap trampoline report.
 */
public abstract class IDramaNotificationRemoteViews extends RemoteViews {

    public String dramaId;
    public String subTitle;
    public String dramaTitle;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /** Binds the drama to show (and its cover); the callback hears true each time the view is ready to post. */
    public abstract void loadCover(ResultCallback2<Boolean> callback);
}
