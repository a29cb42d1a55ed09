/*
 * Binds one interstitial ad layout to the views a BaseInteractionRender fills. The constructor
 * finds views in mAdContainer and starts two endless animations, a slow spin on the light
 * background and a fast pulse on the ad button. The button is kept in mAdBtn, and getBtnTV,
 * getClickView and setNativeDate all use that one view. The other getters look up their view by id
 * on every call, and return null for the title and banner image, which this layout does not offer.
 * setNativeDate lets the base class fill the views first and then replaces the button text, and
 * CountdownTimeRender writes the remaining time into the countdown view.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.AbstractAdPresenter;
import unnamed.BaseCountdownRenderer;
import unnamed.ViewUtils;

public class InteractionStyle5 extends BaseInteractionRender {


    /**
     * Looked up once in the constructor and never reassigned. It stays null when the layout has no
     * ad_btn, and in that case the pulse and the text override in setNativeDate are both skipped.
     */
    private TextView mAdBtn;

    /**
     * The super call has to come first, because mAdContainer comes from the base class. Each
     * lookup below needs a view with that id in mAdContainer, and an animation is simply not
     * started when its view is missing.
     */
    public InteractionStyle5(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        View lightBg = mAdContainer.findViewById(R.id.light_bg);
        if (lightBg != null) {
            // The pivot is half the view's own width and height, so the view spins about its
            // centre. It makes one full turn every 3000 ms at constant speed, because the
            // interpolator is linear, and it never stops.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);
        }

        mAdBtn = mAdContainer.findViewById(R.id.ad_btn);
        if (mAdBtn != null ){
            // The button scales from 70% to 105% about its centre. With REVERSE and INFINITE, each
            // 200 ms pass is followed by a 200 ms pass back, so one grow-and-shrink pulse takes
            // 400 ms.
            ScaleAnimation animation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            //反向重复
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setDuration(200);

            // setAnimation only attaches the animation to the view, and start() then makes it
            // begin on the next frame the view draws.
            mAdBtn.setAnimation(animation);

            //开始动画
            animation.start();
        }
    }
    @Override
    protected void initCountdownRender() {
        long startTime = System.currentTimeMillis();
        setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    @Nullable
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        TextView countdownTV = mAdContainer.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownTV;
    }

    @Override
    @Nullable
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View closeBtn = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    @Nullable
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @Nullable
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView adTagIV = mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagIV;
    }

    @Override
    @Nullable
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView adBtn = mAdBtn;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adBtn;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView desTV = mAdContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desTV;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        TextView adBtn = mAdBtn;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adBtn;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int layout = R.layout.ssdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = mAdContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    protected int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public void setNativeDate(AbstractAdPresenter<?> abstractAdPresenter) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(abstractAdPresenter);
        String iconUrl = abstractAdPresenter.getIconUrl();
        if (mAdBtn != null && iconUrl != null && iconUrl.length() > 2) {
            String btnTxt = abstractAdPresenter.getIconUrl().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only one trailing newline is removed. For example, "Go\n" becomes "Go", while in
            // "Go\n\n" only the last newline goes.
            if(btnTxt.lastIndexOf("\n") == btnTxt.length()-1){
                btnTxt = btnTxt.substring(0,btnTxt.length()-1);
            }
            mAdBtn.setText(btnTxt);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps no state of its own. The TextView given at construction is held by
     * BaseCountdownRenderer and read back through getTextView.
     */
    public static class CountdownTimeRender extends BaseCountdownRenderer {
        CountdownTimeRender(TextView countdown) {
            super(countdown);
        }

        @Override
        public void render(int progress) {
            long startTime = System.currentTimeMillis();
            TextView countdown = getTextView();
            if (countdown != null) {
                countdown.setText(Html.fromHtml(
                        String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), progress)));
            }

            if (progress < 0) {
                ViewUtils.hide(countdown);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001316645L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
