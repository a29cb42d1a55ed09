/*
 * Loads an ad's first image into one fixed ImageView with Glide. It takes the URL from
 * AdvancedBannerRender.firstImage. With a null presenter or view, or no URL, it does nothing, so
 * any earlier image stays in place.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;


import unnamed.AbstractAdPresenter;

/** Shows the ad's first image in the template's banner ImageView. */
public class ImageBannerRender extends BaseBannerRender {
    private final ImageView imageView;

    public ImageBannerRender(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void render(AbstractAdPresenter<?> adPresenter) {
        if (adPresenter == null || imageView == null) {
            return;
        }
        String url = AdvancedBannerRender.firstImage(adPresenter);
        if (!TextUtils.isEmpty(url)) {
            // Uses the application context so the load is not bound to the screen's lifecycle.
            Glide.with(imageView.getContext().getApplicationContext()).load(url).into(imageView);
        }
    }
}
