// CSJ (Pangle) ad SDK stand-in (not served): native (self-render) ad; registering its views reports the show (once), a click on a click view the click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTNativeAd extends StandInAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    private final Context context;
    private boolean shown;

    TTNativeAd(AdSlot slot, Context context) {
        super(slot);
        this.context = context;
    }

    public String getTitle() {
        return "Ad " + slot.getCodeId();
    }

    public String getDescription() {
        return "Ad " + slot.getCodeId();
    }

    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    public String getButtonText() {
        return null;
    }

    public String getSource() {
        return null;
    }

    public View getAdView() {
        return placeholder(context);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> creativeViews, List<View> clickViews,
                                           AdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(view -> listener.onAdClicked(view, this));
        }
        for (View v : creativeViews) {
            if (!clickViews.contains(v)) v.setOnClickListener(view -> listener.onAdCreativeClick(view, this));
        }
        StandInAds.post(() -> {
            if (!shown) {
                shown = true;
                listener.onAdShow(this);
            }
        });
    }
}
