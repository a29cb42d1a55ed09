// Baidu Mobads SDK stand-in (not served): one item of a content (CPU) list.
package com.baidu.mobads.sdk.api;

import java.util.List;

public interface IBasicCPUData {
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

    double getScore();

    String getImage();

    String getType();

    String getAuthor();

    String getLabel();

    int getCommentCounts();

    String getUpdateTime();
}
