/*
 * Maps the slots of layout ssdk_native_ad_style_20 onto mAdContainer for an image-led style. Only
 * the icon, close button and banner container are looked up; the title, description, button, ad
 * tag and banner image slots all return null. The whole container is the click target.
 * initBannerRender builds an AdvancedBannerRender around the news_single_img group, with a corner
 * radius read from resources.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

/**
 * 广告样式20
 */
public class NativeAdStyle20 extends BaseFeedRender {
    /**
     * Forwards to BaseFeedRender without any further setup.
     */
    public NativeAdStyle20(Context context, ViewGroup container) {
        super(context, container);
    }
    @Override
    public ImageView getAdTagIV() {
        long begin = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always null, because this style has no ad tag image.
        return null;
    }
    @Override
    public ImageView getIconIV() {
        long begin = System.currentTimeMillis();
        // The icon id here is iv_ad_icon, not the ad_icon used by style 2; the cast throws if that
        // view is not an ImageView.
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.iv_ad_icon);
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long begin = System.currentTimeMillis();
        // The banner container is the news_single_img group; a missing id yields null, which
        // initBannerRender passes on without a check.
        ViewGroup viewGroup = (ViewGroup) mAdContainer.findViewById(R.id.news_single_img);
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewGroup;
    }
    @Override
    public TextView getAdTitleTV() {
        long begin = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public TextView getDesTV() {
        long begin = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getBannerIV() {
        long begin = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long begin = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The button slot is null here, so getClickView below does not use the button and returns
        // the container instead.
        return null;
    }

    @Override
    public View getClickView() {
        long begin = System.currentTimeMillis();
        // Returning the container field itself, rather than a looked-up child, makes the whole ad
        // area the click view; no id lookup can fail here.
        ViewGroup containerView = mAdContainer;
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return containerView;
    }
    @Override
    public View getCloseBtn() {
        long begin = System.currentTimeMillis();
        View closeBtn = mAdContainer.findViewById(R.id.close_btn);
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return closeBtn;
    }
    @Override
    protected void initBannerRender() {
        long begin = System.currentTimeMillis();
        // getDimensionPixelSize converts the ad_style_15_corner dimension to whole pixels,
        // rounding and keeping any non-zero size at least 1 pixel. This style borrows the corner
        // value named for style 15.
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner));
        setBannerRender(bannerRender);
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getAdContainerLayout() {
        long begin = System.currentTimeMillis();
        // Returns the constant layout id; no inflation happens here.
        int layout = R.layout.ssdk_native_ad_style_20;
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layout;
    }

}
