// Kuaishou ad SDK stand-in (not served): draw (vertical video) ad; its view reports show and play.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd extends StandInAd {
    public interface AdInteractionListener {
        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();

        void onAdClicked();

        void onAdShow();
    }

    private AdInteractionListener listener;

    KsDrawAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        View view = placeholder(context);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        // Show and play start fire on the next main-loop turn and no video plays, unlike the SDK.
        StandInAds.post(() -> {
            if (listener == null) return;
            listener.onAdShow();
            listener.onVideoPlayStart();
        });
        return view;
    }
}
