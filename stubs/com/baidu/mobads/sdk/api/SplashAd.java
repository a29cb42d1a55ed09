// Baidu Mobads SDK stand-in (not served): splash; load answers with a placeholder, show puts a placeholder view in the container, then dismisses.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends BiddingAd {
    private final Context context;
    private final String adPlaceId;
    private final SplashInteractionListener listener;
    private boolean ready;
    private View adView;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
        setRequestParameters(parameters);
    }

    public void load() {
        StandInAds.post(() -> {
            if (adPlaceId == null) {
                listener.onAdFailed("no ad place id");
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Unlike the SDK, which keeps the splash up for its countdown, this show adds a blank
     * full-size view and reports present and dismissed at once.
     */
    public void show(ViewGroup container) {
        if (!ready || container == null) {
            return;
        }
        ready = false;
        adView = new View(context);
        adView.setContentDescription("ad");
        adView.setOnClickListener(v -> listener.onAdClick());
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
        listener.onAdDismissed();
    }

    public void destroy() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
        ready = false;
    }
}
