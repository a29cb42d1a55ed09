/*
 * Binds an interstitial layout to BaseInteractionRender by looking up each element by id in
 * mAdContainer. Compared with InteractionStyle10, it returns null for the icon, the title and the
 * banner image. Its bottom button pulses between 0.9 and 1.0 rather than up to 1.05. The
 * constructor stores that button as the click view, and getBtnTV looks up the same id.
 * setNativeDate writes the presenter's getIconUrl() value into it after the base class runs.
 * getImageStyle returns 1, and the banner container is advanced_view_container.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.AbstractAdPresenter;

public class InteractionStyle11 extends BaseInteractionRender{

    /**
     * Found once in the constructor and used for the pulse, the click view and setNativeDate. A
     * missing id makes the constructor throw NullPointerException when it sets the animation.
     */
    private final TextView mBottomBtn;
    public InteractionStyle11(Context context,ViewGroup adContainer) {
        // Must run before the lookup below, which reads mAdContainer.
        super(context,adContainer);
        mBottomBtn = (TextView)mAdContainer.findViewById(R.id.bottom_btn);
        // 底部按钮循环缩放的呼吸动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f,1.0f,0.9f,1.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        // Scales between 0.9 and 1.0 about the centre, so the button never grows past its laid-out
        // size; each 200 ms leg reverses endlessly.
        scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200L);
        mBottomBtn.setAnimation(scaleAnimation);
        // Marks the attached animation to begin on the next drawn frame.
        scaleAnimation.start();
    }

    @Override
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only if the measured span exceeds this constant.
        if (elapsed > 1692001316643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no icon, so callers get null.
        return null;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no title view either, so any code using this getter must handle null.
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        // Same id as mBottomBtn, so the button text, the click view and setNativeDate all act on
        // one TextView.
        TextView view = (TextView) mAdContainer.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        // The description uses a different id from InteractionStyle10's subtitle.
        TextView view = (TextView) mAdContainer.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Returns the stored button, so clicks go to the pulsing view.
        TextView bottomBtn = this.mBottomBtn;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomBtn;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no standalone banner ImageView here.
        return null;
    }

    @Override public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int layout = R.layout.ssdk_interction_style_11;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }


    @Override public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The cast requires this view to be a ViewGroup in the layout.
        ViewGroup group = (ViewGroup) mAdContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override public void setNativeDate(AbstractAdPresenter<?> adPresenter) {
        long startTime = System.currentTimeMillis();
        // Because this runs before the write below, the bottom button ends up holding getIconUrl()
        // even if the base class set its text through getBtnTV.
        super.setNativeDate(adPresenter);
        if (adPresenter != null){
            // Skipped for a null presenter, which leaves the button text unchanged.
            mBottomBtn.setText(adPresenter.getIconUrl());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override protected int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Constant 1, the same as InteractionStyle10.
        return 1;
    }

}
