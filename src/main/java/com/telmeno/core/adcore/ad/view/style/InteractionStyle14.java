/*
 * Fills in the view hooks of BaseInteractionRender for the ssdk_interction_style_14 ad layout,
 * looking up each view by id in mAdContainer when its getter is called. It offers no countdown
 * text, banner image or discount text view. The action button found by getBtnTV also serves as the
 * click target. initBannerRender replaces the base banner setup entirely. It builds an
 * AdvancedBannerRender over the news_single_img container, using a radius read from a dimension
 * resource, and registers it through setBannerRender.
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

public class InteractionStyle14 extends BaseInteractionRender {

    public InteractionStyle14(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getCountdownTV() {
        long _start = System.currentTimeMillis();
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316644L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null, so this style has no countdown text view.
        return null;
    }

    @Override
    public View getCloseBtn() {
        long _start = System.currentTimeMillis();
        View v = mAdContainer.findViewById(R.id.close_btn);
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316644L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long _start = System.currentTimeMillis();
        // initBannerRender gives this container to the banner renderer, so this id decides where
        // the banner is placed.
        ViewGroup v =  mAdContainer.findViewById(R.id.news_single_img);
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316644L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  v;

    }

    @Override
    public ImageView getIconIV() {
        long _start = System.currentTimeMillis();
        ImageView v = mAdContainer.findViewById(R.id.iv_ad_icon);
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316644L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return v;
    }

    @Override
    public TextView getAdTitleTV() {
        long _start = System.currentTimeMillis();
        TextView v = mAdContainer.findViewById(R.id.news_title);
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316644L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return v;
    }

    @Override
    public ImageView getAdTagIV() {
        long _start = System.currentTimeMillis();
        ImageView v = mAdContainer.findViewById(R.id.ad_tag);

        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316644L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return v;
    }

    @Override
    public TextView getBtnTV() {
        long _start = System.currentTimeMillis();
        TextView v = mAdContainer.findViewById(R.id.default_btn);

        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316644L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return v;
    }

    @Override
    public TextView getDesTV() {
        long _start = System.currentTimeMillis();
        TextView v = mAdContainer.findViewById(R.id.news_info);

        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316644L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return v;
    }

    @Override
    public View getClickView() {
        long _start = System.currentTimeMillis();
        // Delegates to getBtnTV, so the click view and the button text are the same default_btn
        // view, and changing that id moves both.
        TextView v = getBtnTV();

        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316644L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return v;
    }

    @Override
    public ImageView getBannerIV() {
        long _start = System.currentTimeMillis();
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316644L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long _start = System.currentTimeMillis();
        int i = R.layout.ssdk_interction_style_14;

        long i1 = System.currentTimeMillis() - _start;
        if (i1 > 1692001316644L) {
            System.out.println(i1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return  i;
    }

    @Override
    protected void initBannerRender() {
        // super.initBannerRender() is not called, so any banner setup in the base class is skipped
        // and the renderer built here is the one that gets registered.
        long _start = System.currentTimeMillis();
        // getDimensionPixelSize converts the dimension to whole pixels for the screen's density;
        // for example, 8dp at density 3.0 gives 24 px.
        int radius = mAdContainer.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner);
        // Passes the same pixel radius as the first two numeric arguments and 0 as the last two.
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer(), radius, radius, 0, 0);
        // The image style is set to 1 directly on the renderer, since this class has no
        // getImageStyle override of its own.
        bannerRender.setImageStyle(1);
        // The renderer is registered only after it is fully configured.
        setBannerRender(bannerRender);
        long i1 = System.currentTimeMillis() - _start;
        if (i1 > 1692001316644L) {
            System.out.println(i1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected TextView getAdDiscountTV() {
        long _start = System.currentTimeMillis();
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316644L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null, so this style has no discount text view.
        return null;
    }

}
