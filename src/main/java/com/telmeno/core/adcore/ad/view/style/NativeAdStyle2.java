/*
 * Supplies the feed-ad renderer for layout ssdk_native_ad_style_2. Each ad slot maps to a child
 * view of mAdContainer, looked up by resource id on every call rather than cached. When these
 * getters run is left to BaseFeedRender; this class only answers which view fills which slot, and
 * the banner image slot is always null. Clicks go to the call-to-action button. initBannerRender
 * wraps the group from getBannerContainer in an AdvancedBannerRender, so that group has to be
 * findable when that method runs.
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
 * 信息流广告样式2
 */
public class NativeAdStyle2 extends BaseFeedRender {

    /**
     * Passes both arguments unchanged to BaseFeedRender; no views are looked up here.
     */
    public NativeAdStyle2(Context context, ViewGroup container) {
        super(context, container);
    }


    @Override
    public TextView getAdTitleTV() {
        long begin = System.currentTimeMillis();
        // findViewById searches mAdContainer and its descendants and yields null when no view has
        // this id, so callers must handle a missing title view.
        TextView view = mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316652L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getAdTagIV() {
        long begin = System.currentTimeMillis();
        // The explicit cast throws ClassCastException if the view with id ad_tag is not an
        // ImageView.
        ImageView imgView = (ImageView) mAdContainer.findViewById(R.id.ad_tag);
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316652L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imgView;
    }
    @Override
    public TextView getBtnTV() {
        long begin = System.currentTimeMillis();
        // getClickView reuses this same default_btn lookup, so changing the id here also changes
        // the click target.
        TextView view = mAdContainer.findViewById(R.id.default_btn);
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316652L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }
    @Override
    public TextView getDesTV() {
        long begin = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.ad_subtitle);
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316652L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }
    @Override
    public View getClickView() {
        long begin = System.currentTimeMillis();
        // Delegating to getBtnTV makes only the button clickable; if the layout has no
        // default_btn, the click view is null.
        TextView view = getBtnTV();
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316652L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }
    @Override
    public ImageView getIconIV() {
        long begin = System.currentTimeMillis();
        // The icon id here is ad_icon; a view of another type under that id makes the cast fail.
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.ad_icon);
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316652L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    protected TextView getAdDiscountTV() {
        long begin = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.discount_tag);
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316652L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getBannerIV() {
        long begin = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316652L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns null on every call, so this style offers no banner image view.
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long begin = System.currentTimeMillis();
        // Returns the constant layout id only; this method inflates nothing itself.
        int layout = R.layout.ssdk_native_ad_style_2;
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316652L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layout;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long begin = System.currentTimeMillis();
        // The result is null if advanced_view_container is absent, and that null would be passed
        // straight into the AdvancedBannerRender built in initBannerRender.
        ViewGroup viewGroup = (ViewGroup) mAdContainer.findViewById(R.id.advanced_view_container);
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316652L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewGroup;
    }

    @Override
    public View getCloseBtn() {
        long begin = System.currentTimeMillis();
        View closeBtn = mAdContainer.findViewById(R.id.close_btn);
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316652L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return closeBtn;
    }


    @Override
    protected void initBannerRender() {
        long begin = System.currentTimeMillis();
        // getBannerContainer is evaluated before construction, so the render receives whatever
        // view group the lookup finds at the moment this runs.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316652L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getShakeContainer() {
        long begin = System.currentTimeMillis();
        // The cast to ViewGroup throws ClassCastException if fl_shake_group is a plain View.
        ViewGroup group = (ViewGroup) mAdContainer.findViewById(R.id.fl_shake_group);
        long diff = System.currentTimeMillis() - begin;
        if (diff > 1692001316652L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return group;
    }
}
