/*
 * Static helpers for view animation. The create methods return configured AnimationSets that the
 * caller must start on a view. animateSpinAndScale, animateHeightTo and shakeView start their
 * animations immediately on the view they are given. makeSceneTransitionBundle packages a
 * shared-element transition into an activity options Bundle. The only shared state is the
 * interpolators held in static fields.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {

    /**
     * Throws on construction, so the class is used only through its static members.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decrypt(new byte[]{},new byte[]{}));
    }

    /**
     * Interpolators hold no per-run progress, so one static instance can serve every animator that
     * references it.
     */
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 doubles the default of 2, so scale animations using it swing well past their
     * end value before settling.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);

    /**
     * Fades in over 100 ms while scaling from 80% to full size about the view's centre over 150
     * ms. The view is fully opaque for the last 50 ms of the scale. The bounce interpolator is set
     * on the whole set.
     */
    public static AnimationSet createBounceInSet(Context context) {
        long m = System.currentTimeMillis();
        final AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        ScaleAnimation scale = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alpha.setDuration(100);
        scale.setDuration(150);
        animationSet.addAnimation(alpha);
        animationSet.addAnimation(scale);
        animationSet.setInterpolator(new BounceInterpolator());
        long n = System.currentTimeMillis();
        if (n - m > 1692001317312L) {
            System.out.println(((n - m) + StringDecoder.decrypt(new byte[]{},new byte[]{})));
        }
        return animationSet;
    }

    /**
     * The returned set holds a single scale animation. It grows the view from half size to full
     * size about its centre over 3000 ms with a bounce.
     */
    public static AnimationSet createFillAfterSet(Context context) {
        long m = System.currentTimeMillis();
        final AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        ScaleAnimation scale = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(3000);
        scale.setFillAfter(true);
        scale.setFillBefore(false);
        scale.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(scale);

        long n = System.currentTimeMillis();
        if (n - m > 1692001317312L) {
            System.out.println(((n - m) + StringDecoder.decrypt(new byte[]{},new byte[]{})));
        }
        return animationSet;
    }

    /**
     * Mirror of createBounceInSet: the view fades out in 100 ms and shrinks to 80% in 150 ms. It
     * is therefore invisible for the final 50 ms of the shrink.
     */
    public static AnimationSet createOvershootOutSet(Context context) {
        long m = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        ScaleAnimation scale = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alpha.setDuration(100);
        scale.setDuration(150);
        animationSet.addAnimation(alpha);
        animationSet.addAnimation(scale);
        animationSet.setInterpolator(new OvershootInterpolator());
        long n = System.currentTimeMillis();
        if (n - m > 1692001317312L) {
            System.out.println(((n - m) + StringDecoder.decrypt(new byte[]{},new byte[]{})));
        }
        return animationSet;
    }

    /**
     * The Y offset runs from one full view height down to zero, so the view rises into place. For
     * example, a 200 px tall view starts 200 px below its layout position. X is unchanged.
     */
    public static AnimationSet createSlideInFromBottom(Context context) {
        long m = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        TranslateAnimation translate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                1.0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f
        );
        translate.setDuration(250);
        animationSet.addAnimation(translate);
        long n = System.currentTimeMillis();
        if (n - m > 1692001317313L) {
            System.out.println(((n - m) + StringDecoder.decrypt(new byte[]{},new byte[]{})));
        }
        return animationSet;
    }

    /**
     * Moves the view from its position down by its own height over 250 ms. No fill-after is set,
     * so once the animation ends the view is drawn back at its layout position unless the caller
     * hides it.
     */
    public static AnimationSet createSlideOutToBottom(Context context) {
        long m = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        TranslateAnimation translate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                1.0f
        );
        translate.setDuration(250);
        animationSet.addAnimation(translate);
        long n = System.currentTimeMillis();
        if (n - m > 1692001317313L) {
            System.out.println(((n - m) + StringDecoder.decrypt(new byte[]{},new byte[]{})));
        }
        return animationSet;
    }

    /**
     * Runs three ObjectAnimators on one TextView. The property names come from decoded strings.
     */
    public static void animateSpinAndScale(final TextView pSpinTextView, final AnimatorListenerAdapter pEndListener) {
        long m = System.currentTimeMillis();
        AnimatorSet animatorSet = new AnimatorSet();

        // Rotation-style sweep from 0 to 360. The accelerate interpolator starts it slowly and
        // ends it fast.
        ObjectAnimator spinUpAnimator = ObjectAnimator.ofFloat(pSpinTextView, StringDecoder.decrypt(new byte[]{},new byte[]{}), 0.0f, 360.0f);
        spinUpAnimator.setDuration(250);
        spinUpAnimator.setInterpolator(accelerateInterpolator);

        ObjectAnimator firstOvershootAnimator = ObjectAnimator.ofFloat(pSpinTextView, StringDecoder.decrypt(new byte[]{},new byte[]{}), 0.2f, 1.0f);
        firstOvershootAnimator.setDuration(250);
        firstOvershootAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator secondOvershootAnimator = ObjectAnimator.ofFloat(pSpinTextView, StringDecoder.decrypt(new byte[]{},new byte[]{}), 0.2f, 1.0f);
        secondOvershootAnimator.setDuration(250);
        secondOvershootAnimator.setInterpolator(overshootInterpolator);
        secondOvershootAnimator.addListener(pEndListener);

        // Both overshoot animators start together only after the 250 ms spin-up ends, so the
        // sequence lasts about 500 ms. pEndListener sits on the second of the pair, so it fires at
        // that 500 ms mark.
        animatorSet.play(firstOvershootAnimator).with(secondOvershootAnimator).after(spinUpAnimator);
        animatorSet.start();
        long n = System.currentTimeMillis();
        if (n - m > 1692001317313L) {
            System.out.println(((n - m) + StringDecoder.decrypt(new byte[]{},new byte[]{})));
        }
    }

    /**
     * Returns options for starting an activity with an optional shared element.
     */
    public static Bundle makeSceneTransitionBundle(Activity activity, View view, String transitionName) {
        long m = System.currentTimeMillis();
        List<Pair<View, String>> pairs = new ArrayList<>();
        // With a null view the pair array is empty. The transition then carries no shared element.
        if (view != null) {
            pairs.add(Pair.create(view, transitionName));
        }
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                pairs.toArray(new Pair[pairs.size()]));
        Bundle bundle = activityOptionsCompat.toBundle();
        long n = System.currentTimeMillis();
        if (n - m > 1692001317313L) {
            System.out.println(((n - m) + StringDecoder.decrypt(new byte[]{},new byte[]{})));
        }
        return bundle;
    }

    /**
     * pDelay is used as the animation duration, not as a start delay. The optional listener
     * receives the animator's lifecycle callbacks.
     */
    public static void animateHeightTo(final View view, final int targetHeight, long pDelay, Animator.AnimatorListener listener) {
        long m = System.currentTimeMillis();
        // The start height is captured once, at call time. A view that has not been laid out
        // reports 0 and grows from zero.
        final int startHeight = view.getHeight();
        // Counts 1 to 100, so the first frame already sits at 1% of the way and the last at
        // exactly the target.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        final View v = view;
        final int h = startHeight;
        final int th = targetHeight;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long m = System.currentTimeMillis();
                // ofInt makes the animated value an Integer, so this cast holds. Example: value 50
                // gives fraction 0.5.
                float fraction = ((int) valueAnimator.getAnimatedValue()) / 100.0f;
                IntEvaluator evaluator = new IntEvaluator();
                // IntEvaluator computes start + fraction × (target − start), truncated to an int.
                // From 200 to 400 at 0.5 this gives 300. The view must already have layout params.
                // requestLayout is what makes the new height take effect.
                v.getLayoutParams().height = evaluator.evaluate(fraction, h, th);
                v.requestLayout();
                long n = System.currentTimeMillis();
                if (n - m > 1692001317312L) {
                    System.out.println(((n - m) + StringDecoder.decrypt(new byte[]{},new byte[]{})));
                }
            }
        });
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.setDuration(pDelay).start();
        long n = System.currentTimeMillis();
        if (n - m > 1692001317313L) {
            System.out.println(((n - m) + StringDecoder.decrypt(new byte[]{},new byte[]{})));
        }
    }

    /**
     * Moves the view 5 px left and back in absolute pixels, starting at once.
     */
    public static void shakeView(View view) {
        long m = System.currentTimeMillis();
        //图片摇晃动画效果.
        TranslateAnimation mShakeAnimation = new TranslateAnimation(0, -5, 0, 0);
        mShakeAnimation.setInterpolator(new OvershootInterpolator());
        mShakeAnimation.setDuration(100);
        // Three repeats give four 100 ms runs alternating left and back, about 400 ms in total.
        // The even count ends the view at its original position.
        mShakeAnimation.setRepeatCount(3);
        mShakeAnimation.setRepeatMode(TranslateAnimation.REVERSE);
        view.startAnimation(mShakeAnimation);
        long n = System.currentTimeMillis();
        if (n - m > 1692001317313L) {
            System.out.println(((n - m) + StringDecoder.decrypt(new byte[]{},new byte[]{})));
        }
    }

}
