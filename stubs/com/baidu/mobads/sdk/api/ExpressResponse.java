// Baidu Mobads SDK stand-in (not served): an express (template) ad whose view is a plain placeholder.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ExpressResponse extends BiddingAd {
    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    private final Context context;
    private ExpressInteractionListener listener;
    private View adView;

    public ExpressResponse(Context context) {
        this.context = context;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub render never fails and reports a blank view sized 0 by 0, where the SDK renders
     * the ad template.
     */
    public void render() {
        adView = new View(context);
        adView.setContentDescription("ad");
        adView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick();
        });
        if (listener != null) {
            listener.onAdRenderSuccess(adView, 0, 0);
        }
    }

    public boolean isAdAvailable() {
        return adView != null;
    }

    public View getExpressAdView() {
        if (adView != null && listener != null) {
            View v = adView;
            StandInAds.post(() -> {
                if (v.getParent() != null) listener.onAdExposed();
            });
        }
        return adView;
    }

    public int getStyleType() {
        return 0;
    }

    public void bindInteractionActivity(Activity activity) {
    }
}
