/*
 * Read-only view of one news-list item from a content platform: its text, images, counts,
 * app-download details and InfoType. onExposed and onClicked take the item's view when it is shown
 * or tapped.
 */
package com.telmeno.core.contentsdk.base.info;

import android.view.View;

import com.telmeno.core.contentsdk.base.ContentType;

import java.util.List;

/** One item of a news (info) list, as a content platform delivers it. */
public interface InfoData {
    String getTitle();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getThumbUrl();

    int getPlayCounts();

    int getDuration();

    String getAppPackageName();

    String getBrandName();

    boolean isNeedDownloadApp();

    String getAppPublisher();

    String getAppVersion();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    String getHotWord();

    long getScore();

    String getImage();

    InfoType getInfoType();

    void onExposed(View v);

    void onClicked(View v);

    ContentType getType();

    String getAuthor();

    String getLabel();

    int getCommentCounts();

    String getUpdateTime();
}
