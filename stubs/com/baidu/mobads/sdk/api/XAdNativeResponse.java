// Baidu Mobads SDK stand-in (not served): the placeholder native ad the stand-in manager delivers.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Placeholder native ad whose texts are fixed and whose images, video and brand are null, where
 * the SDK returns the served ad's content.
 */
public class XAdNativeResponse extends BiddingAd implements NativeResponse {
    private final String adPlaceId;
    private AdInteractionListener listener;
    private boolean impressed;
    private boolean videoPreloaded;

    public XAdNativeResponse(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    @Override
    public void biddingFail(String reason, HashMap<String, Object> info) {
        super.biddingFail(reason, info);
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "Ad " + adPlaceId;
    }

    @Override
    public String getDesc() {
        return "Placeholder ad";
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getBaiduLogoUrl() {
        return null;
    }

    @Override
    public String getBrandName() {
        return null;
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    /**
     * Only sets a flag here, while the SDK fetches the video material.
     */
    public void preloadVideoMaterial() {
        videoPreloaded = true;
    }

    public boolean isVideoPreloaded() {
        return videoPreloaded;
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener l) {
        this.listener = l;
        if (clickViews != null) {
            for (View v : clickViews) {
                if (v != null) {
                    v.setOnClickListener(view -> {
                        if (listener != null) listener.onAdClick();
                    });
                }
            }
        }
        if (container != null) {
            StandInAds.post(() -> recordImpression(container));
        }
    }

    @Override
    public void recordImpression(View view) {
        if (!impressed && listener != null) {
            impressed = true;
            listener.onADExposed();
        }
    }
}
