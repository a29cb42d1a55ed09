/*
 * Maps BaseFeedRender's slots onto the ssdk_native_ad_style_13 layout, which supplies only a title
 * (news_title) and a banner container (news_single_img). Button text, description, tag image,
 * banner image and close button all return null. The banner container is both the click target and
 * the view wrapped by the one-argument AdvancedBannerRender in initBannerRender. Each getter calls
 * findViewById afresh, so results depend on what mAdContainer holds at the time of the call.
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

public class NativeAdStyle13  extends BaseFeedRender {

    /**
     * Arguments pass unchanged to BaseFeedRender; no fields are added here.
     */
    public NativeAdStyle13(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getAdTitleTV() {
        long start = System.currentTimeMillis();
        // Unlike style 12, the title here reads news_title; the result is null if the layout has
        // no such id.
        TextView view = mAdContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagIV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no call-to-action text in this style, so, unlike styles 12 and 15, the click
        // target cannot come from the button.
        return null;
    }

    @Override
    public TextView getDesTV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No description view exists in this layout; null is always returned.
        return null;
    }

    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        // Clicks land on the whole banner container; because this repeats the lookup in
        // getBannerContainer, it yields the same view that the render wraps.
        ViewGroup bannerContainer = getBannerContainer();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public ImageView getBannerIV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The banner is drawn through the container render instead of a single image view, so this
        // slot stays null.
        return null;
    }

    @Override
    protected void initBannerRender() {
        long start = System.currentTimeMillis();
        // The one-argument constructor takes no flag and no corner radius; the container must
        // already be findable in mAdContainer, or null is passed in.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long start = System.currentTimeMillis();
        // The layout must contain news_title and news_single_img for the non-null getters to
        // return views.
        int layout = R.layout.ssdk_native_ad_style_13;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The generic findViewById casts to ViewGroup, so a non-ViewGroup view with this id would
        // throw ClassCastException.
        ViewGroup group = mAdContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public View getCloseBtn() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no close button.
        return null;
    }
}
