// Kuaishou ad SDK stand-in (not served): native (self-render) ad; registering its views reports the show, a click on a click view the click.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class KsNativeAd extends StandInAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        /** Whether the app shows its own download confirmation (else the SDK's). */
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    KsNativeAd(KsScene scene) {
        super(scene);
    }

    public String getAppName() {
        return null;
    }

    public String getAdDescription() {
        return "Ad " + scene.getPosId();
    }

    public String getAppIconUrl() {
        return null;
    }

    public List<KsImage> getImageList() {
        return Collections.emptyList();
    }

    public String getActionDescription() {
        return null;
    }

    /** 1: download an app, 2: open a page. */
    public int getInteractionType() {
        return 2;
    }

    public String getAdSource() {
        return null;
    }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return null;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(view -> listener.onAdClicked(view, this));
        }
        StandInAds.post(() -> listener.onAdShow(this));
    }
}
