/*
 * Fills in the view hooks of BaseInteractionRender for the ssdk_interction_style_13 ad layout.
 * Each getter looks up one view by id in mAdContainer every time it is called, rather than caching
 * it. The countdown text and banner image getters return null, so this style has neither, while
 * the icon, title, subtitle, tag, action text, close and click views each come from their own id.
 * The one extra step is in initBannerRender: after the base setup, it resizes a status bar
 * placeholder view to the height reported by StatusBarUtils. getImageStyle reports the fixed value
 * 1.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.StatusBarUtils;

public class InteractionStyle13 extends BaseInteractionRender {

    public InteractionStyle13(Context context, ViewGroup container) {
        super(context, container);
    }


    @Override
    public TextView getCountdownTV() {
        long _start = System.currentTimeMillis();
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316644L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Returns null, so this style offers no countdown text view for a timer to draw into.
        return null;
    }

    @Override
    public View getCloseBtn() {
        long _start = System.currentTimeMillis();
        // Uses naive_interction_ad_close_btn rather than the close_btn id that styles 12 and 14
        // look up, so the layout must define this exact id.
        View v =  mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316644L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return v;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long _start = System.currentTimeMillis();
        ViewGroup v = mAdContainer.findViewById(R.id.advanced_view_container);
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316644L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return v;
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
        TextView v =mAdContainer.findViewById(R.id.naive_interction_title_tv);

        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316644L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return v;
    }

    @Override
    public ImageView getAdTagIV() {
        long _start = System.currentTimeMillis();
        ImageView v = mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316644L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return v;
    }

    @Override
    public TextView getBtnTV() {
        long _start = System.currentTimeMillis();
        TextView v = mAdContainer.findViewById(R.id.tv_action_text);
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316644L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return v;
    }

    @Override
    public TextView getDesTV() {
        long _start = System.currentTimeMillis();
        TextView v = mAdContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316644L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return v;
    }

    @Override
    public View getClickView() {
        long _start = System.currentTimeMillis();
        // The click target is its own view, separate from the action text view that getBtnTV
        // returns.
        View v = mAdContainer.findViewById(R.id.naive_interction_ad_click_btn);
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
        // Each id looked up in this class must exist in this layout. Otherwise the getter returns
        // null, and initBannerRender would fail when it reads the layout params of the missing
        // status bar view.
        int i= R.layout.ssdk_interction_style_13;
        long i1 = System.currentTimeMillis() - _start;
        if (i1 > 1692001316644L) {
            System.out.println(i1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return i;
    }

    @Override
    protected void initBannerRender() {
        long _start = System.currentTimeMillis();
        // super runs first, so the base banner setup is in place before the placeholder is
        // resized; this override only adds a step after it.
        super.initBannerRender();
        // the status bar placeholder takes the system status bar's height
        View v = mAdContainer.findViewById(R.id.tv_status_bar);
        // Writes the height straight into the view's existing LayoutParams object without any
        // further call, so the new height applies when the view is next laid out.
        v.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getContext().getResources());
        long i = System.currentTimeMillis() - _start;
        if (i > 1692001316644L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    protected int getImageStyle() {
        long _start = System.currentTimeMillis();
        long i1 = System.currentTimeMillis() - _start;
        if (i1 > 1692001316644L) {
            System.out.println(i1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return  1;
    }


}
