// Baidu Mobads SDK stand-in (not served): the content (CPU) list loader; a load answers through the
// listener with a page of plain items (no text, pictures or app data), numbered by channel, page and place.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {
    private final CPUAdListener listener;
    private int pageSize = 10;
    private int timeoutMillis;
    private CPUAdRequest request;

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setPageSize(int size) {
        pageSize = size;
    }

    public void setRequestTimeoutMillis(int millis) {
        timeoutMillis = millis;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    /**
     * Unlike the SDK, which fetches content from its server, this stub ignores the request,
     * timeout and showAd and always answers pageSize untitled-content items named
     * channel-page-position; with channel 5, page 2 and the default size of 10 they are 5-2-0
     * through 5-2-9, and a size of zero or less gives an empty list.
     */
    public void loadAd(final int pageIndex, final int channelId, boolean showAd) {
        final List<IBasicCPUData> items = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            items.add(new PlainItem(channelId + "-" + pageIndex + "-" + i));
        }
        StandInAds.post(() -> {
            if (listener != null) {
                listener.onAdLoaded(items);
            }
        });
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int errorCode);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onDisLikeAdClick(int position, String reason);

        void onLpCustomEventCallBack(HashMap<String, Object> map, DataPostBackListener listener);

        void onExitLp();
    }

    public interface DataPostBackListener {
    }

    private static final class PlainItem implements IBasicCPUData {
        private final String title;

        PlainItem(String title) {
            this.title = title;
        }

        public String getTitle() { return title; }
        public List<String> getImageUrls() { return Collections.emptyList(); }
        public List<String> getSmallImageUrls() { return Collections.emptyList(); }
        public String getThumbUrl() { return null; }
        public int getPlayCounts() { return 0; }
        public int getDuration() { return 0; }
        public String getAppPackageName() { return null; }
        public String getBrandName() { return null; }
        public boolean isNeedDownloadApp() { return false; }
        public String getAppPublisher() { return null; }
        public String getAppVersion() { return null; }
        public String getAppPrivacyUrl() { return null; }
        public String getAppPermissionUrl() { return null; }
        public String getHotWord() { return null; }
        public double getScore() { return 0; }
        public String getImage() { return null; }
        public String getType() { return null; }
        public String getAuthor() { return null; }
        public String getLabel() { return null; }
        public int getCommentCounts() { return 0; }
        public String getUpdateTime() { return null; }
    }
}
