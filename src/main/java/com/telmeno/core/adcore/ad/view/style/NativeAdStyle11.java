/*
 * Supplies the views of a native feed ad layout with a marquee view, leaving the icon, title and
 * banner image getters empty. Construction looks up the marquee once, applies the style number and
 * colors chosen for it, then hides it until setDisplayMarquee shows it. Both the button and
 * click-target getters resolve tv_ad_btn, the description getter resolves tv_ad_title, and banner
 * media flows through an AdvancedBannerRender over fl_ad_img. Every other getter searches
 * mAdContainer again on each call.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.AdMarqueeView;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.ViewUtils;

public class NativeAdStyle11 extends BaseFeedRender {

    /**
     * Set once at construction and reused by setDisplayMarquee; null when the layout has no
     * adMarqueeView, which skips all styling.
     */
    private final View mAdMarqueeView;

    public NativeAdStyle11(Context context, ViewGroup adContainer, int adMarqueeViewStyle) {
        super(context, adContainer);
        // Runs after super, so mAdContainer must already be usable here.
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        // The casts below require that the view with this ID is an AdMarqueeView; any other type
        // throws ClassCastException.
        if(null != mAdMarqueeView){
            ((AdMarqueeView)mAdMarqueeView).setMarqueeStyle(adMarqueeViewStyle);
            // Style 2 sets a two-entry array with one color repeated; style 3 sets two groups of
            // three colors; other style numbers set no colors here.
            if(adMarqueeViewStyle == 2){
                ((AdMarqueeView)mAdMarqueeView).setMarqueeColors(new int[]{0xFFFFCC00, 0xFFFFCC00});
            }else if(adMarqueeViewStyle == 3){
                ((AdMarqueeView)mAdMarqueeView).setMarqueeColorGroups(new int[]{0xFFFF639F, 0xFFF74DFF, 0xFF9471FD}, new int[]{0xFFA4F4AB, 0xFFF3FF32, 0xFFFFA85F});
            }
            // Starts hidden so it only appears after setDisplayMarquee.
            ViewUtils.hide(mAdMarqueeView);
        }

    }

    @Override
    public void setDisplayMarquee(boolean display) {
        long startMs = System.currentTimeMillis();
        // Base handling of the flag comes first, then the marquee kept from the constructor is
        // made visible.
        super.setDisplayMarquee(display);
        ViewUtils.show(mAdMarqueeView);
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void initBannerRender() {
        long startMs = System.currentTimeMillis();
        // The render is built over the current fl_ad_img group; if that lookup is null, null is
        // what the render receives.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long startMs = System.currentTimeMillis();
        // Layout resource ID; the getters here depend on its views being under mAdContainer.
        int ssdk_native_ad_style_11=R.layout.ssdk_native_ad_style_11;
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ssdk_native_ad_style_11;
    }

    @Override
    public ImageView getIconIV() {
        long startMs = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon view exists here; the result is always null.
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        long startMs = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null; the tv_ad_title view is handed out by getDesTV instead.
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long startMs = System.currentTimeMillis();
        ImageView iv_tag = mAdContainer.findViewById(R.id.iv_tag);
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iv_tag;
    }

    @Override
    public TextView getBtnTV() {
        long startMs = System.currentTimeMillis();
        // getClickView resolves the same ID independently, so changing one lookup means changing
        // the other.
        TextView tv_ad_btn = mAdContainer.findViewById(R.id.tv_ad_btn);
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv_ad_btn;
    }

    @Override
    public TextView getDesTV() {
        long startMs = System.currentTimeMillis();
        // The description getter returns the view carrying the title ID.
        TextView titleView = mAdContainer.findViewById(R.id.tv_ad_title);
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public View getClickView() {
        long startMs = System.currentTimeMillis();
        // Resolves the button ID again rather than calling getBtnTV, so the click target is the
        // button alone.
        View viewById = mAdContainer.findViewById(R.id.tv_ad_btn);
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    @Override
    public ImageView getBannerIV() {
        long startMs = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null; banner content reaches the screen through the render from
        // initBannerRender.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMs = System.currentTimeMillis();
        // Group the AdvancedBannerRender draws banner media into.
        ViewGroup fl_ad_img = mAdContainer.findViewById(R.id.fl_ad_img);
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fl_ad_img;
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
    public ViewGroup getShakeContainer() {
        long startMs = System.currentTimeMillis();
        // Shake group lookup; null if the layout lacks fl_shake_group.
        ViewGroup viewById = mAdContainer.findViewById(R.id.fl_shake_group);
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1692001316649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

}
