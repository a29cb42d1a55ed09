/*
 * Renders a full-screen splash ad whose countdown ring closes the ad by itself after three
 * seconds. Each getter looks up a view by id in mAdContainer, which is inflated from
 * getAdContainerLayout. initBannerRender wraps an AdvancedBannerRender so each bitmap it shows is
 * also blurred into the backdrop mBg. setNativeDate looks up the ring, the close button and the
 * backdrop, builds the animator and hands control to the base class. It then calls loading, which
 * posts loadSuccess to the banner container so the container's measured size can decide whether
 * mBg shows before the countdown starts. destroy detaches and drops the animator.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.CircleProgressView2;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import java.util.concurrent.TimeUnit;

import unnamed.AbstractAdPresenter;
import unnamed.ViewUtils;

public class SplashStyle extends BaseFeedRender {

    /**
     * Ring whose progress is driven from 0 to 1 by mAnimator.
     */
    private CircleProgressView2 mProgress;
    private View mClose;
    /**
     * Blurred copy of the banner image behind the ad; loadSuccess shows it only for containers
     * taller than 16:9.
     */
    private ImageView mBg;
    /**
     * Null until setNativeDate builds it and again after destroy, which is why loadSuccess and
     * destroy test it first.
     */
    private ValueAnimator mAnimator;

    public SplashStyle(Context context, ViewGroup container) {
        super(context, container);
    }


    /**
     * Uses an anonymous AdvancedBannerRender subclass so that the backdrop is refreshed from the
     * same bitmap the banner shows.
     */
    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer()){
            @Override
            protected void tryAndShow(Bitmap bitmap, ImageView imageView) {
                long startTime = System.currentTimeMillis();
                super.tryAndShow(bitmap, imageView);
                // The base render has already drawn the bitmap, so a blur failure costs only the
                // backdrop; blurBitmap returns null on any exception, and the else branch then
                // hides mBg.
                Bitmap blurBitmap = blurBitmap(imageView.getContext(), bitmap);
                if(blurBitmap != null) {
                    // CENTER_CROP scales the blurred bitmap to cover the whole backdrop, cropping
                    // whichever side overflows.
                    mBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mBg.setImageBitmap(blurBitmap);
                } else {
                    ViewUtils.hide(mBg);
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1692001316659L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Image style 1 is fixed for splash; VideoDrawStyle takes its style from getDrawStyle
        // instead.
        bannerRender.setImageStyle(1);
        setBannerRender(bannerRender);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316660L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Views are looked up before super.setNativeDate, so getCloseBtn already returns the real
     * close button while the base class runs.
     */
    @Override
    public void setNativeDate(AbstractAdPresenter<?> presenter) {
        long startTime = System.currentTimeMillis();
        mProgress = (CircleProgressView2) mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        mClose = mAdContainer.findViewById(R.id.close_btn);
        mBg = (ImageView) mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = mProgress.getContext();
        // The close button is inset by half the ring's stroke width on every side. For example, 8
        // px gives a 4 px margin, and 7 px gives (int) 3.5 = 3 px.
        int widthOfProgress = context.getResources().getDimensionPixelOffset(R.dimen.ssdk_splash_style_close_progress_width);
        mProgress.setProgressColor(ContextCompat.getColor(context, R.color.ssdk_splash_style_close_progress_color));
        mProgress.setProgressWidth((float) widthOfProgress);
        ViewGroup.LayoutParams lp = mClose.getLayoutParams();
        // Margins are applied only when the parent's layout params support them; otherwise the
        // button keeps its layout position.
        if (lp instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams) lp).setMargins((int)(widthOfProgress/2f),(int)(widthOfProgress/2f),(int)(widthOfProgress/2f),(int)(widthOfProgress/2f));
            mClose.setLayoutParams(lp);
        }
        // The animated value runs from 0 to 1 over the duration set below, and each frame passes
        // it straight to the ring.
        mAnimator = ValueAnimator.ofFloat(0,1);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long startTime = System.currentTimeMillis();
                // getAnimatedValue returns a boxed Float for ofFloat animators, so the cast
                // unboxes it.
                float progress = (float) valueAnimator.getAnimatedValue();
                mProgress.setProgress(progress);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1692001316659L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                long startTime = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1692001316660L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                long startTime = System.currentTimeMillis();
                mClose.performClick();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1692001316660L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                long startTime = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1692001316660L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                long startTime = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1692001316660L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Three seconds, 3000 ms.
        mAnimator.setDuration(TimeUnit.SECONDS.toMillis(3));
        // The base class binds the ad data before the ring gets its animator and before loading
        // schedules the countdown.
        super.setNativeDate(presenter);
        mProgress.setAnimator(mAnimator);
        loading();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316660L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks the view up again on each call; none of these getters cache their result.
     */
    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316660L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) mAdContainer.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316660L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) mAdContainer.findViewById(R.id.default_btn);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316660L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) mAdContainer.findViewById(R.id.ad_subtitle);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316660L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) mAdContainer.findViewById(R.id.ad_icon);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316660L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The whole "other" layout is the clickable area; loading makes this same view visible.
     */
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View layoutOther = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316660L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutOther;
    }

    /**
     * No dedicated banner image view; images go through the banner render into getBannerContainer
     * instead.
     */
    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316660L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int ssdk_splash_style_layout_1 = R.layout.ssdk_splash_style_layout_1;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316660L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ssdk_splash_style_layout_1;
    }

    /**
     * The same container is given to AdvancedBannerRender and used by loading to post loadSuccess.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) mAdContainer.findViewById(R.id.fl_ad_img);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316660L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Returns the field set in setNativeDate, so it is null before that call.
     */
    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316660L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mClose;
    }

    /**
     * Copies the input into a same-sized ARGB_8888 bitmap blurred with radius 5, then paints a
     * cover colour over it. Any exception, including one from the allocations or from parseColor,
     * yields null.
     */
    protected Bitmap blurBitmap(Context context, Bitmap bitmap){
        long startTime = System.currentTimeMillis();
        Bitmap outputBitmap = null;
        RenderScript rs = null;
        try {
            outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            final float BLUR_RADIUS = 5f;
            // A new RenderScript context is created on each call; the finally block destroys it on
            // both the success and the failure path.
            rs = RenderScript.create(context.getApplicationContext());
            Allocation inAlloc = Allocation.createFromBitmap(rs, bitmap);
            Allocation outAlloc = Allocation.createFromBitmap(rs, outputBitmap);
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)); // Element use RGBA
            script.setRadius(BLUR_RADIUS);
            script.setInput(inAlloc);
            script.forEach(outAlloc);
            // The script writes into an Allocation, so the result has to be copied back into the
            // bitmap before it is drawn on.
            outAlloc.copyTo(outputBitmap);
            Canvas canvas = new Canvas(outputBitmap);
            // drawColor uses the default SRC_OVER blend, so a translucent colour tints the blur
            // instead of replacing it; a string parseColor rejects throws and ends in the null
            // return.
            int coverColor = Color.parseColor(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            canvas.drawColor(coverColor);
            return outputBitmap;
        } catch (Exception e){
            return null;
        } finally {
            if (rs!=null){
                rs.destroy();
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1692001316660L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Makes the click area visible now but defers loadSuccess through post to a later turn of the
     * main thread, by which time the container has normally been measured.
     */
    protected void loading() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = getBannerContainer();
        mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                loadSuccess();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1692001316660L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316660L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Height divided by width decides the backdrop. At 1080x2340 the ratio is 2.17 > 1.78, so mBg
     * is shown; at 1080x1920 it is exactly 16/9, which is not greater, so mBg is hidden. A zero
     * width gives Infinity (shown), and zero for both sides gives NaN (hidden).
     */
    protected void loadSuccess() {
        long startTime = System.currentTimeMillis();
        // show the background only when the container is taller than 16:9
        if (mAdContainer != null){
            float scale = mAdContainer.getMeasuredHeight() * 1.0f / mAdContainer.getMeasuredWidth();
            if (scale > 16f/9f){
                ViewUtils.show(mBg);
            } else {
                ViewUtils.hide(mBg);
            }
        }
        // After destroy the animator is null, so a loadSuccess still queued from loading does not
        // start the countdown.
        if (mAnimator != null){
            mAnimator.start();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316660L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listeners are removed before cancel because cancelling a running animator also calls
     * onAnimationEnd, which would otherwise click the close button.
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (mAnimator != null){
            mAnimator.removeAllUpdateListeners();
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1692001316660L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
