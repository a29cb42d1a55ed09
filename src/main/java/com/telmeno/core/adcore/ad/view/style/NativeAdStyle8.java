/*
 * Binds one native feed-ad layout to the view slots that the BaseFeedRender base class asks for.
 * The base class owns mAdContainer, and each getter finds its slot with findViewById on that
 * container at call time, with no caching, so a getter returns null if the layout lacks that id.
 * Slots that this layout has no view for return null without any lookup. A marquee view found in
 * the constructor starts hidden and is later shown or hidden by setDisplayMarquee. The banner area
 * gets an AdvancedBannerRender built over the container from getBannerContainer. Every method
 * reads System.currentTimeMillis around its body and prints the elapsed time only when it passes a
 * fixed threshold, and no returned value depends on this.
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

import unnamed.ViewUtils;

public class NativeAdStyle8 extends BaseFeedRender {
    /**
     * Found once in the constructor and kept, while the other views are found again on each getter
     * call; it is null when the layout has no adMarqueeView.
     */
    private final View mAdMarqueeView;
    public NativeAdStyle8(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // Runs after super(...), so mAdContainer is read only once the base constructor has
        // returned; the field is final, so this is its only assignment.
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        // The guard means the constructor never hides a missing view, and a marquee that is
        // present stays hidden until setDisplayMarquee asks for it.
        if (mAdMarqueeView != null) {
            ViewUtils.hide(mAdMarqueeView);
        }
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        long time = System.currentTimeMillis();
        // The base class gets the flag first, then the marquee is set to match: shown for true,
        // hidden for false. Unlike the constructor, this path has no null check of its own.
        super.setDisplayMarquee(displayMarquee);
        if (displayMarquee) {
            ViewUtils.show(mAdMarqueeView);
        } else {
            ViewUtils.hide(mAdMarqueeView);
        }
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316658L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void initBannerRender() {
        long time = System.currentTimeMillis();
        // The render wraps the fl_ad_img view returned by getBannerContainer; if that lookup gives
        // null, the render is built over null.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316658L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long time = System.currentTimeMillis();
        // The getters below search mAdContainer for their ids, so they resolve only when this
        // layout's views are inside that container.
        int result = R.layout.ssdk_native_ad_style_8;
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316658L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconIV() {
        long time = System.currentTimeMillis();
        // This style has no icon slot, so null is returned without a lookup; the title and
        // banner-image getters work the same way.
        ImageView result = null;
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316658L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getAdTitleTV() {
        long time = System.currentTimeMillis();
        TextView result = null;
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316658L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdTagIV() {
        long time = System.currentTimeMillis();
        // The explicit cast throws ClassCastException if iv_tag is not an ImageView; findViewById
        // gives null when the id is absent.
        ImageView result = (ImageView)mAdContainer.findViewById(R.id.iv_tag);
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316658L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getBtnTV() {
        long time = System.currentTimeMillis();
        TextView result = (TextView) mAdContainer.findViewById(R.id.tv_ad_btn);
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316658L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDesTV() {
        long time = System.currentTimeMillis();
        // The description slot is filled from the view with id tv_ad_title; there is no separate
        // description view.
        TextView result = (TextView) mAdContainer.findViewById(R.id.tv_ad_title);
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316658L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getClickView() {
        long time = System.currentTimeMillis();
        // This is the same id as getBtnTV, so only the button text is the click target, not the
        // whole container.
        View result = mAdContainer.findViewById(R.id.tv_ad_btn);
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316658L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getBannerIV() {
        long time = System.currentTimeMillis();
        ImageView result = null;
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316658L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        // initBannerRender hands this same container to AdvancedBannerRender.
        ViewGroup result = (ViewGroup)mAdContainer.findViewById(R.id.fl_ad_img);
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316658L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseBtn() {
        long time = System.currentTimeMillis();
        View result = mAdContainer.findViewById(R.id.close_btn);
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316658L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getShakeContainer() {
        long time = System.currentTimeMillis();
        ViewGroup result = (ViewGroup)mAdContainer.findViewById(R.id.fl_shake_group);
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316658L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    protected TextView getAdDiscountTV() {
        long time = System.currentTimeMillis();
        // Unlike the public slot getters, this one is protected, so only this class hierarchy can
        // ask for it; it is null when the layout has no discount_tag.
        TextView result = mAdContainer.findViewById(R.id.discount_tag);
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316658L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
