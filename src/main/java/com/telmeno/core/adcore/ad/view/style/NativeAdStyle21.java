/*
 * Maps the slots of layout ssdk_native_ad_style_21 onto mAdContainer for a button-driven style
 * with one image area. Only the button, the description and the banner container are looked up;
 * the title, ad tag, banner image, close button and icon slots return null. Clicks go to the
 * button through getBtnTV. initBannerRender wraps the news_single_img group in an
 * AdvancedBannerRender without a corner radius argument.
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
 * 广告样式21
 */
public class NativeAdStyle21 extends BaseFeedRender {
    public NativeAdStyle21(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getAdTitleTV() {
        long begin = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The title slot is empty; the view carrying the title id is served as the description by
        // getDesTV instead.
        return null;
    }
    @Override
    public ImageView getAdTagIV() {
        long begin = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
    @Override
    public TextView getBtnTV() {
        long begin = System.currentTimeMillis();
        // getClickView returns this same lookup, so the id default_btn decides both the button
        // slot and the click target.
        TextView view = mAdContainer.findViewById(R.id.default_btn);
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }
    @Override
    public TextView getDesTV() {
        long begin = System.currentTimeMillis();
        // The view with id sceneadsdk_default_ad_title fills the description slot, so renaming
        // that id breaks this slot, not getAdTitleTV.
        TextView view = (TextView) mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getBannerIV() {
        long begin = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public View getClickView() {
        long begin = System.currentTimeMillis();
        // The click target is only the button; without default_btn in the layout, this returns
        // null.
        TextView btnTV = getBtnTV();
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return btnTV;
    }

    @Override
    public View getCloseBtn() {
        long begin = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Null on every call, so this style offers no close button.
        return null;
    }

    @Override
    public ImageView getIconIV() {
        long begin = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    protected void initBannerRender() {
        long begin = System.currentTimeMillis();
        // Built with the one-argument constructor, unlike style 20, which also passes a corner
        // radius.
        AdvancedBannerRender advancedBannerRender = new AdvancedBannerRender(getBannerContainer());
        setBannerRender(advancedBannerRender);
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getAdContainerLayout() {
        long begin = System.currentTimeMillis();
        int layout = R.layout.ssdk_native_ad_style_21;
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layout;
    }
    @Override
    public ViewGroup getBannerContainer() {
        long begin = System.currentTimeMillis();
        // Uses the same news_single_img id as style 20; it is null if absent, and that null goes
        // into the render built in initBannerRender.
        ViewGroup group = (ViewGroup) mAdContainer.findViewById(R.id.news_single_img);
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316653L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return group;
    }
}
