/*
 * Static helpers that build or start view animations: view-animation sets for fade-scale and slide
 * in or out, an animator chain with a caller listener, a shared-element transition bundle, a
 * height change driven by a value animator, and a short horizontal shake. Each builder returns a
 * fresh set that the caller must start on a view itself; the animator-based helpers start their
 * animation immediately. The interpolators held in static fields are shared by every call that
 * uses them.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 动画资源相关
 */
public class TransitionAnimations {

	public TransitionAnimations() {
		// Only static helpers are offered, so constructing an instance always throws.
		throw new UnsupportedOperationException(
			com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
    private static BounceInterpolator mBounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 makes the overshoot past the end value stronger than the default interpolator.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4.f);

	public static AnimationSet createFadeScaleIn(Context context) {
		AnimationSet as = new AnimationSet(context, null);

		AlphaAnimation alphaAni = new AlphaAnimation(0.0f, 1.0f);
		// Scales from 80% to full size around the view's centre (pivot 0.5 of its own width and
		// height).
		ScaleAnimation scaleAni = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		alphaAni.setDuration(100);
		scaleAni.setDuration(150);

		as.addAnimation(alphaAni);
		as.addAnimation(scaleAni);
		// The bounce is set on the set itself, after both children were added.
		as.setInterpolator(new BounceInterpolator());

		return as;
	}

	public static AnimationSet createBounceScaleIn(Context context) {
		AnimationSet as = new AnimationSet(context, null);

		AlphaAnimation alphaAni = new AlphaAnimation(0.0f, 1.0f);
		ScaleAnimation scaleAni = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAni.setDuration(3000);
		// Fill-after keeps the view at full scale once the 3000 ms bounce ends instead of snapping
		// back.
		scaleAni.setFillAfter(true);
		scaleAni.setFillBefore(false);
		scaleAni.setInterpolator(new BounceInterpolator());

		// Only the scale is added, so the view bounces in without fading.
		as.addAnimation(scaleAni);
		
		return as;
	}

	public static AnimationSet createFadeScaleOut(Context context) {
		AnimationSet as = new AnimationSet(context, null);

		AlphaAnimation alphaAni = new AlphaAnimation(1.0f, 0.0f);
		ScaleAnimation scaleAni = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		alphaAni.setDuration(100);
		scaleAni.setDuration(150);

		as.addAnimation(alphaAni);
		as.addAnimation(scaleAni);

		as.setInterpolator(new OvershootInterpolator());

		return as;
	}

	public static AnimationSet createSlideInFromBottom(Context context) {
		AnimationSet as = new AnimationSet(context, null);

		// Y starts one full view height below (1.0 relative to self) and ends at its laid-out
		// position over 250 ms.
		TranslateAnimation trans = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
				0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f);

		trans.setDuration(250);

		as.addAnimation(trans);

		return as;
	}

	public static AnimationSet createSlideOutToBottom(Context context) {
		AnimationSet as = new AnimationSet(context, null);

		// Mirror of the slide-in: moves from the laid-out position down by one view height.
		TranslateAnimation trans = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
				0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 1.0f);

		trans.setDuration(250);

		as.addAnimation(trans);

		return as;
	}

	public static void playAnimatorSequence(TextView target,
			AnimatorListenerAdapter listener) {
		AnimatorSet set = new AnimatorSet();

		ObjectAnimator firstAni = ObjectAnimator.ofFloat(target, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
				new float[] { 0.0f, 360.0f });
		firstAni.setDuration(250);
		firstAni.setInterpolator(accelerateInterpolator);

		ObjectAnimator secondAni = ObjectAnimator.ofFloat(target, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), new float[] {
				0.2f, 1.0f });
		secondAni.setDuration(250);
		secondAni.setInterpolator(overshootInterpolator);

		ObjectAnimator thirdAni = ObjectAnimator.ofFloat(target, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), new float[] {
				0.2f, 1.0f });
		thirdAni.setDuration(250);
		thirdAni.setInterpolator(overshootInterpolator);
		// The listener is attached only to the third animator, so callbacks such as end arrive
		// when the final scale step finishes.
		thirdAni.addListener(listener);

		// The first animator runs alone for 250 ms, then the second and third run together for
		// another 250 ms, 500 ms in all.
		set.play(secondAni).with(thirdAni).after(firstAni);
		set.start();
	}

	/**
	 * 從 View 轉場
	 * @param source
	 * @param target
	 */
	public static Bundle makeSceneTransitionBundle(Activity source, View target, String transitionName) {
		List<Pair<View, String>> pairs = new ArrayList<Pair<View, String>>();
		// A null target leaves the list empty, giving a transition with no shared element.
		if (target != null) {
			pairs.add(Pair.create(target, transitionName));
		}
		return ActivityOptionsCompat.makeSceneTransitionAnimation(source,
				pairs.toArray(new Pair[pairs.size()])).toBundle();
	}

	/**
	 * 動態改變高度
	 * @param view
	 * @param height
	 */
	public static void animateHeight(final View view,
			final int height, long duration, Animator.AnimatorListener l) {
		// Read once at call time; a view not yet laid out reports 0 and the change starts from 0.
		final int origonHeight = view.getHeight();
		ValueAnimator p = ValueAnimator.ofInt(1, 100);
		p.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Maps the 1..100 progress to a fraction 0.01..1.0; e.g. from 200 to 400 px, a
				// value of 50 gives f 0.5 and height 200 + 0.5 × 200 = 300.
				float f = (int) animation.getAnimatedValue() / 100f;
				IntEvaluator evaluator = new IntEvaluator();
				view.getLayoutParams().height = evaluator.evaluate(f,
						origonHeight, height);
				// Writing the layout param alone does not resize the view; the layout request
				// makes the new height apply on this frame.
				view.requestLayout();
			}
		});
		if (l != null) {
			p.addListener(l);
		}
		p.setDuration(duration).start();
	}

	public static void shake(View view) {
		// Moves up to 5 px left; repeat 3 with reverse runs it four times (left, back, left,
		// back), so the view ends where it began after 400 ms.
		TranslateAnimation animation = new TranslateAnimation(0f, -5f, 0f, 0f);
		animation.setInterpolator(new OvershootInterpolator());
		animation.setDuration(100);
		animation.setRepeatCount(3);
		animation.setRepeatMode(Animation.REVERSE);
		view.startAnimation(animation);
	}
}
