/*
 * Binds the ssdk_native_ad_style_6 layout to the BaseFeedRender hooks by returning its resource id
 * and finding its child views inside the inherited mAdContainer. The ids used here (icon_img,
 * ad_title, ad_tag, btn, des_tv) differ from the other styles, so the layout and this class must
 * change together. Banner content goes through an AdvancedBannerRender built on fl_ad_img rather
 * than an ImageView. getShakeContainer is not overridden, so whatever BaseFeedRender supplies for
 * it applies to this style.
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

public class NativeAdStyle6 extends BaseFeedRender {

    /**
     * Creates the banner render around getBannerContainer(); it relies on fl_ad_img being present
     * in mAdContainer, otherwise the render receives a null container.
     */
    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Forwards context and container to BaseFeedRender unchanged; no extra state is set up here.
     */
    public NativeAdStyle6(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Every id read by the getters below has to exist in this layout, or the getter yields null.
     */
    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return R.layout.ssdk_native_ad_style_6;
    }

    /**
     * Uses icon_img, not the iv_ad_icon id of the neighbouring styles; the cast throws
     * ClassCastException if that view is not an ImageView.
     */
    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
       return (ImageView) mAdContainer.findViewById(R.id.icon_img);
    }

    /**
     * Title text comes from ad_title, a separate view from the des_tv description.
     */
    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return (TextView) mAdContainer.findViewById(R.id.ad_title);
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return (ImageView) mAdContainer.findViewById(R.id.ad_tag);
    }

    /**
     * The btn view is also what getClickView hands back, so changing this id changes the click
     * target too.
     */
    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return (TextView) mAdContainer.findViewById(R.id.btn);
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return (TextView) mAdContainer.findViewById(R.id.des_tv);
    }

    /**
     * Delegates to getBtnTV() instead of its own lookup, so the click view always matches the
     * button view and each call costs one findViewById.
     */
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return getBtnTV();
    }

    /**
     * This style exposes no banner ImageView; banner drawing goes through the
     * AdvancedBannerRender, and callers must handle null.
     */
    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    /**
     * Same group that initBannerRender wraps, so its id decides where the banner appears.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return (ViewGroup) mAdContainer.findViewById(R.id.fl_ad_img);
    }

    /**
     * close_btn is returned uncast, so any view type works for it.
     */
    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1692001316657L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return mAdContainer.findViewById(R.id.close_btn);
    }
}
