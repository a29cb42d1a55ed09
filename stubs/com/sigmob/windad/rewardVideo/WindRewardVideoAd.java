// Sigmob SDK stand-in (not served): reward video; load answers with a placeholder, show plays it through.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.StandInAds;

import java.util.Map;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(String bidResponse) {
        final String id = request.getPlacementId();
        StandInAds.post(() -> {
            if (destroyed || listener == null) return;
            ready = true;
            listener.onRewardAdPreLoadSuccess(id);
            listener.onRewardAdLoadSuccess(id);
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void show(Map<String, String> options) {
        final String id = request.getPlacementId();
        ready = false;
        StandInAds.post(() -> {
            if (destroyed || listener == null) return;
            listener.onRewardAdPlayStart(id);
            listener.onRewardAdPlayEnd(id);
            // The reward is always granted at once with no video shown; the real ad grants it only
            // after the user has watched the video.
            listener.onRewardAdRewarded(new WindRewardInfo(true), id);
            listener.onRewardAdClosed(id);
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
