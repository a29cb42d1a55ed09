/*
 * Supplies the views of one native feed ad layout to the BaseFeedRender it extends. Each getter
 * searches the inherited mAdContainer for a resource ID on every call and caches nothing, so an ID
 * missing from that hierarchy gives null rather than an error. The call-to-action button is also
 * the click target. No banner image view is returned; banner media instead goes through an
 * AdvancedBannerRender built over the advanced_view_container group.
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
 * Holds no fields of its own; every lookup below goes through the inherited mAdContainer.
 */
public class NativeAdStyle1 extends BaseFeedRender {

    public NativeAdStyle1(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getAdTitleTV() {
        long startMs = System.currentTimeMillis();
        // findViewById searches mAdContainer and all its descendants and returns null when no view
        // carries this ID.
        TextView titleView = mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getAdTagIV() {
        long startMs = System.currentTimeMillis();
        ImageView adTagIV = mAdContainer.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagIV;
    }

    @Override
    public TextView getBtnTV() {
        long startMs = System.currentTimeMillis();
        // getClickView returns this same view, so changing this ID also moves the click target.
        TextView titleView = mAdContainer.findViewById(R.id.default_btn);
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getDesTV() {
        long startMs = System.currentTimeMillis();
        // Subtitle text fills the description view, kept apart from the title view above.
        TextView desTv = mAdContainer.findViewById(R.id.ad_subtitle);
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desTv;
    }

    @Override
    public View getClickView() {
        long startMs = System.currentTimeMillis();
        // Delegates to getBtnTV, so only the button is returned as the click view, not the whole
        // card; a null button means a null click view.
        View parent = getBtnTV();
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parent;
    }

    @Override
    public ImageView getBannerIV() {
        long startMs = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No single banner image view exists in this style, so callers get null; banner media is
        // handled by the render set up in initBannerRender.
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long startMs = System.currentTimeMillis();
        // Returns a layout resource ID, not a view; every getter here assumes the IDs it searches
        // for exist under mAdContainer.
        int ssdk_native_ad_style_1=R.layout.ssdk_native_ad_style_1;
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ssdk_native_ad_style_1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMs = System.currentTimeMillis();
        // The group AdvancedBannerRender draws into; initBannerRender reaches it only through this
        // getter.
        ViewGroup viewGroup = mAdContainer.findViewById(R.id.advanced_view_container);
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public View getCloseBtn() {
        long startMs = System.currentTimeMillis();
        View viewById = mAdContainer.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    @Override
    public ImageView getIconIV() {
        long startMs = System.currentTimeMillis();
        ImageView adLogo = mAdContainer.findViewById(R.id.ad_icon);
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLogo;
    }

    @Override
    protected void initBannerRender() {
        long startMs = System.currentTimeMillis();
        // The render wraps whatever getBannerContainer returns when this runs, so that group must
        // already be reachable from mAdContainer; a null result is passed on as is.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getShakeContainer() {
        long startMs = System.currentTimeMillis();
        // Group that holds the shake view, looked up the same way as the other views.
        ViewGroup viewById = mAdContainer.findViewById(R.id.fl_shake_group);
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    @Override
    protected TextView getAdDiscountTV() {
        long startMs = System.currentTimeMillis();
        // Discount tag text view; unlike the other getters here it is protected rather than
        // public.
        TextView titleView = mAdContainer.findViewById(R.id.discount_tag);
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }
}
