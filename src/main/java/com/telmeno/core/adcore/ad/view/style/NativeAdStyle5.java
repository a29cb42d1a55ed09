/*
 * Binds the ssdk_native_ad_style_5 layout to the BaseFeedRender hooks. It reports the layout
 * resource id and finds each child view by id inside the inherited mAdContainer. Banner content
 * does not go through an ImageView: initBannerRender wraps the fl_ad_img group in an
 * AdvancedBannerRender, and getBannerIV gives back null. Every getter runs a fresh findViewById on
 * each call, so the result matches what mAdContainer holds at that moment.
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

public class NativeAdStyle5 extends BaseFeedRender {


    /**
     * Builds the banner render on the group returned by getBannerContainer(), so fl_ad_img has to
     * be findable in mAdContainer when this runs. If it is not, AdvancedBannerRender is
     * constructed with a null container.
     */
    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    /**
     * Hands both arguments straight to BaseFeedRender; this class declares no fields of its own,
     * so construction adds nothing beyond the base class.
     */
    public NativeAdStyle5(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Layout resource that must contain every id looked up below. If an id is dropped from this
     * layout, findViewById returns null and so does the matching getter.
     */
    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return R.layout.ssdk_native_ad_style_5;
    }

    /**
     * The cast runs on every call. If iv_ad_icon is declared as a non-ImageView in the layout,
     * this throws ClassCastException.
     */
    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return (ImageView) mAdContainer.findViewById(R.id.iv_ad_icon);
    }

    /**
     * The title text view is the one with id tv_ad_icon_name. The id tv_ad_title feeds getDesTV,
     * so swapping them swaps which text lands where.
     */
    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return (TextView) mAdContainer.findViewById(R.id.tv_ad_icon_name);
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return (ImageView) mAdContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return (TextView) mAdContainer.findViewById(R.id.tv_ad_btn);
    }

    /**
     * Description comes from tv_ad_title, paired with getAdTitleTV reading tv_ad_icon_name.
     */
    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return (TextView) mAdContainer.findViewById(R.id.tv_ad_title);
    }

    /**
     * Looks up tv_ad_btn directly, the same view getBtnTV returns, so the click target offered is
     * the button itself rather than the whole container.
     */
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return mAdContainer.findViewById(R.id.tv_ad_btn);
    }

    /**
     * No standalone banner ImageView exists in this style; images are handled by the
     * AdvancedBannerRender built on fl_ad_img, so any caller must cope with null here.
     */
    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    /**
     * Also the group handed to AdvancedBannerRender in initBannerRender, so changing this id moves
     * where the banner is drawn.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return (ViewGroup) mAdContainer.findViewById(R.id.fl_ad_img);
    }

    /**
     * Returned as a plain View with no cast, so close_btn may be any view type in the layout.
     */
    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return mAdContainer.findViewById(R.id.close_btn);
    }

    /**
     * A null result means the current layout has no fl_shake_group; the cast to ViewGroup fails if
     * that id names a non-group view.
     */
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return (ViewGroup) mAdContainer.findViewById(R.id.fl_shake_group);
    }


}
