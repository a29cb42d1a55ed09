/*
 * Renders a feed ad in the ssdk_video_draw_style_layout and hands its views to the base class by
 * id. Images are drawn by a plain AdvancedBannerRender whose image style comes from getDrawStyle,
 * which subclasses can override. The action button is styled with a gradient background and an
 * optional text colour. Both are held in fields set through setBtnBackgroundColors and
 * setBtnTextColor, and both are applied each time getBtnTV is called, so they take effect only for
 * calls made after they are set. This style has no close button and no separate banner image view.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.UnitConverter;

public class VideoDrawStyle extends BaseFeedRender{

    /**
     * Default gradient pair, used until setBtnBackgroundColors replaces it.
     */
    private int[] colors = {-703155, -3656204};
    /**
     * Parsed once when the object is built; setBtnTextColor replaces it, and getBtnTV skips the
     * value 0.
     */
    private int btnTextColor = Color.parseColor(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    public VideoDrawStyle(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Two or more colours are stored as the given array, not a copy. One colour becomes a flat
     * pair, so {c} turns into {c, c}. A null or empty array is ignored and the previous colours
     * stay.
     */
    public void setBtnBackgroundColors(int[] colors){
        long startTime = System.currentTimeMillis();
        if (colors != null  && colors.length > 1){
            this.colors = colors;
        } else if (colors != null && colors.length == 1){
            this.colors = new int[]{colors[0], colors[0]};
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316661L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A value of 0 turns the override off in getBtnTV. Fully transparent black is also 0, so it
     * cannot be set as a text colour.
     */
    public void setBtnTextColor(int color){
        long startTime = System.currentTimeMillis();
        btnTextColor = color;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316661L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike SplashStyle, no backdrop is derived from the bitmap; only the image style varies.
     */
    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer());
        bannerRender.setImageStyle(getDrawStyle());
        setBannerRender(bannerRender);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316661L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView)mAdContainer.findViewById(R.id.ad_title);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316661L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView)mAdContainer.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316661L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Builds a new drawable on each call: a bottom-left to top-right gradient over the stored
     * colours with 22 dp rounded corners, converted to pixels. It replaces whatever background the
     * button had in the layout.
     */
    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView)mAdContainer.findViewById(R.id.ad_btn);
        // Guards against arrays with fewer than two colours; setBtnBackgroundColors never stores
        // such an array, but the field is not final.
        if (colors!=null && colors.length>1){
            GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
            background.setCornerRadius(UnitConverter.dpToPixels(22F));
            background.setShape(GradientDrawable.RECTANGLE);
            textView.setBackground(background);
        }
        // 0 means no override, so the layout's own text colour stays.
        if (btnTextColor != 0){
            textView.setTextColor(btnTextColor);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316661L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView)mAdContainer.findViewById(R.id.ad_des);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316661L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView)mAdContainer.findViewById(R.id.ad_icon);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316661L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View clickView = mAdContainer.findViewById(R.id.click_view);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316661L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    /**
     * No dedicated image view; images are drawn by the banner render into getBannerContainer.
     */
    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316661L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int ssdk_video_draw_style_layout = R.layout.ssdk_video_draw_style_layout;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316661L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ssdk_video_draw_style_layout;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) mAdContainer.findViewById(R.id.ad_view_container);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316661L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * This style offers no close button.
     */
    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316661L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Image style passed to the banner render.
     */
    protected int getDrawStyle(){
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316661L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Read once in initBannerRender, so an overriding subclass changes the style of the whole
        // render; SplashStyle passes 1 instead.
        return 2;
    }
}
