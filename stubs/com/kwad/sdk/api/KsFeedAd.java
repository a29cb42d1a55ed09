// Kuaishou ad SDK stand-in (not served): feed (template) ad; its view reports the show.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd extends StandInAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onDislikeClicked();

        void onAdShow();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    private AdInteractionListener listener;
    private boolean videoSoundEnable = true;

    KsFeedAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Stored but never read here, while the SDK applies it to the ad's video.
     */
    public void setVideoSoundEnable(boolean enable) {
        this.videoSoundEnable = enable;
    }

    public View getFeedView(Context context) {
        View view = placeholder(context);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        StandInAds.post(() -> {
            if (listener != null) listener.onAdShow();
        });
        return view;
    }
}
