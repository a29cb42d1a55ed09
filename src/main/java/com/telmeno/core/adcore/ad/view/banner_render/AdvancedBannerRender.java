/*
 * Fills a banner container with one ad: render first clears the container. If the presenter
 * supplies its own view, that view is moved into the container. Otherwise an ImageView is built
 * for the first image URL and added at once, and Glide loads the bitmap into it through
 * tryAndShow. The constructors choose either wrap-height sizing or rounded corners, never both.
 * The image style must be set before render, which reads it when it builds the ImageView.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import unnamed.AbstractAdPresenter;

/**
 * Puts the banner into a container: the network's own ad view when the ad has one, else an ImageView
 * with the ad's first image (rounded corners when given).
 */
public class AdvancedBannerRender extends BaseBannerRender {
    private final ViewGroup container;
    private final boolean wrapHeight;
    /**
     * Corner radii in the order top-left, top-right, bottom-left, bottom-right; null means no
     * clipping.
     */
    private final float[] radii;
    private int imageStyle;

    public AdvancedBannerRender(ViewGroup container) {
        this(container, false);
    }

    public AdvancedBannerRender(ViewGroup container, boolean wrapHeight) {
        this.container = container;
        this.wrapHeight = wrapHeight;
        this.radii = null;
    }

    public AdvancedBannerRender(ViewGroup container, int radius) {
        this(container, radius, radius, radius, radius);
    }

    public AdvancedBannerRender(ViewGroup container, int topLeft, int topRight, int bottomLeft, int bottomRight) {
        this.container = container;
        this.wrapHeight = false;
        this.radii = new float[]{topLeft, topRight, bottomLeft, bottomRight};
    }

    /** 1: the image fills the container (cropped); otherwise it is fitted inside. */
    public void setImageStyle(int imageStyle) {
        this.imageStyle = imageStyle;
    }

    @Override
    public void render(AbstractAdPresenter<?> adPresenter) {
        if (container == null || adPresenter == null) {
            return;
        }
        // Clearing first means calling render again replaces the old banner instead of stacking a
        // second one.
        container.removeAllViews();
        View adView = adPresenter.getAdView();
        if (adView != null) {
            // A view can have only one parent, and addView throws IllegalStateException if it
            // still has one.
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return;
        }
        String url = firstImage(adPresenter);
        if (TextUtils.isEmpty(url)) {
            // Without an image URL the container is left empty.
            return;
        }
        final ImageView imageView = new ImageView(container.getContext());
        // With wrap height, adjustViewBounds lets the WRAP_CONTENT height follow the bitmap's
        // aspect ratio.
        imageView.setAdjustViewBounds(wrapHeight);
        imageView.setScaleType(imageStyle == 1 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        clipCorners(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                wrapHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
        // Loading with the application context ties the request to the application lifecycle, not
        // to the hosting screen's.
        Glide.with(container.getContext().getApplicationContext()).asBitmap().load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        tryAndShow(resource, imageView);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /** Shows the loaded image; templates hook in here to use the bitmap too. */
    protected void tryAndShow(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(bitmap);
    }

    private void clipCorners(ImageView imageView) {
        if (radii == null) {
            return;
        }
        // Only one radius can be used, so the largest corner wins, e.g. (8, 8, 0, 0) gives 8 with
        // top-only rounding.
        final float radius = Math.max(Math.max(radii[0], radii[1]), Math.max(radii[2], radii[3]));
        final boolean topOnly = radii[2] == 0 && radii[3] == 0;
        imageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // With top-only rounding the outline reaches past the bottom edge by the radius,
                // so the bottom corners are cut off outside the view and stay square, e.g. height
                // 100 and radius 8 gives an outline down to 108.
                int extra = topOnly ? (int) radius : 0;
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + extra, radius);
            }
        });
        imageView.setClipToOutline(true);
    }

    /**
     * Prefers the first entry of the URL list and falls back to the single image URL, which may
     * itself be empty or null.
     */
    static String firstImage(AbstractAdPresenter<?> adPresenter) {
        List<String> urls = adPresenter.getImageUrls();
        if (urls != null && !urls.isEmpty()) {
            return urls.get(0);
        }
        return adPresenter.getImageUrl();
    }
}
