// Sigmob SDK stand-in (not served): interstitial; load answers with a placeholder, show plays it through.
package com.sigmob.windad.interstitial;

import com.sigmob.windad.StandInAds;

import java.util.Map;

public class WindInterstitialAd {
    private final WindInterstitialAdRequest request;
    private WindInterstitialAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public WindInterstitialAd(WindInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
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
            listener.onInterstitialAdPreLoadSuccess(id);
            listener.onInterstitialAdLoadSuccess(id);
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void show(Map<String, String> options) {
        final String id = request.getPlacementId();
        ready = false;
        // Start, end and close arrive together on one post; the real ad spaces them over playback
        // and the user's close.
        StandInAds.post(() -> {
            if (destroyed || listener == null) return;
            listener.onInterstitialAdPlayStart(id);
            listener.onInterstitialAdPlayEnd(id);
            listener.onInterstitialAdClosed(id);
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
