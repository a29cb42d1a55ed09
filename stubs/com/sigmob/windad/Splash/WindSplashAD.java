// Sigmob SDK stand-in (not served): splash; load answers with a placeholder, show puts it in the container and closes it.
package com.sigmob.windad.Splash;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sigmob.windad.StandInAds;
import com.sigmob.windad.WindAdError;

public class WindSplashAD {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private boolean ready;
    private boolean destroyed;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(String bidResponse) {
        // Succeeds on the next main-thread post with no request made, so onSplashAdLoadFail is
        // never called.
        StandInAds.post(() -> {
            if (destroyed || listener == null) return;
            ready = true;
            listener.onSplashAdLoadSuccess(request.getPlacementId());
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void show(ViewGroup container) {
        final String id = request.getPlacementId();
        if (container == null) {
            StandInAds.post(() -> listener.onSplashAdShowError(new WindAdError(-1, "no container"), id));
            return;
        }
        TextView placeholder = new TextView(container.getContext());
        placeholder.setText("Ad");
        placeholder.setBackgroundColor(Color.LTGRAY);
        container.removeAllViews();
        container.addView(placeholder);
        ready = false;
        // Shown and closed at once; the real splash stays on screen through its countdown.
        StandInAds.post(() -> {
            if (destroyed) return;
            listener.onSplashAdShow(id);
            listener.onSplashAdClose(id);
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
