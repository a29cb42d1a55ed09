// Sigmob SDK stand-in (not served): native ad loader; a load answers with one placeholder ad.
package com.sigmob.windad.natives;

import com.sigmob.windad.StandInAds;
import com.sigmob.windad.WindAdError;

import java.util.Collections;
import java.util.List;

public class WindNativeUnifiedAd {
    public interface WindNativeAdLoadListener {
        void onAdLoad(List<WindNativeAdData> list, String placementId);

        void onAdError(WindAdError error, String placementId);
    }

    private final WindNativeAdRequest request;
    private WindNativeAdLoadListener listener;
    private boolean destroyed;

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        this.request = request;
    }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(String bidResponse) {
        final String id = request.getPlacementId();
        StandInAds.post(() -> {
            if (!destroyed && listener != null) {
                // Always one ad built from the placement id and never onAdError, where the real
                // loader fetches ads over the network.
                listener.onAdLoad(Collections.singletonList(new WindNativeAdData(id)), id);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
