/*
 * Describes the contract between an ad template and the code that fills it. Getters return the
 * template's views, setters switch options, and setNativeDate hands over the ad presenter whose
 * data the template shows.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AbstractAdPresenter;

/** A template that shows a native ad's data in a view. */
public interface INativeAdRender {
    TextView getAdTitleTV();

    ImageView getAdTagIV();

    TextView getBtnTV();

    TextView getDesTV();

    View getClickView();

    /**
     * May return null, as NativeAdStyle29 does, when the banner goes into getBannerContainer
     * instead.
     */
    ImageView getBannerIV();

    /**
     * Returns a layout resource id; the view getters look up ids that are expected to be in this
     * layout.
     */
    int getAdContainerLayout();

    void setWrapHeight(boolean wrapHeight);

    <T extends ViewGroup> T getAdContainer();

    ImageView getIconIV();

    Context getContext();

    ViewGroup getBannerContainer();

    void setEnableDownloadGuide(boolean enabled);

    View getCloseBtn();

    void setDisplayMarquee(boolean displayMarquee);

    void setNativeDate(AbstractAdPresenter<?> adPresenter);
}
