// Sigmob SDK stand-in (not served): one native ad; binding its views reports the exposure, a click on a click view the click.
package com.sigmob.windad.natives;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.StandInAds;
import com.sigmob.windad.WindAdError;

import java.util.List;

public class WindNativeAdData {
    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(WindAdError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }

    private final String placementId;
    private NativeADMediaListener mediaListener;

    public WindNativeAdData(String placementId) {
        this.placementId = placementId;
    }

    public String getTitle() {
        return placementId;
    }

    public String getDesc() {
        return placementId;
    }

    public String getIconUrl() {
        return null;
    }

    public String getCTAText() {
        return null;
    }

    /** Image ad (no video). */
    public int getAdPatternType() {
        return 2;
    }

    public void bindViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                       View dislikeView, NativeADEventListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> listener.onAdClicked());
            }
        }
        // Exposure is reported on the next post whatever is on screen; the real SDK waits until
        // the ad view is visible.
        StandInAds.post(listener::onAdExposed);
    }

    /**
     * Loads no images in this stub; the real method fills the views with the ad's pictures.
     */
    public void bindImageViews(List<ImageView> imageViews, int defaultImageRes) {
    }

    public void bindMediaView(ViewGroup mediaContainer, NativeADMediaListener listener) {
        this.mediaListener = listener;
        StandInAds.post(() -> {
            if (mediaListener != null) mediaListener.onVideoLoad();
        });
    }

    public void resumeVideo() {
        if (mediaListener != null) mediaListener.onVideoResume();
    }

    public void pauseVideo() {
        if (mediaListener != null) mediaListener.onVideoPause();
    }

    public void destroy() {
        mediaListener = null;
    }
}
