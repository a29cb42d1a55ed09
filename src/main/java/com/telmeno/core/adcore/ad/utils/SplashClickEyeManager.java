package com.telmeno.core.adcore.ad.utils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * The "click eye" of a CSJ splash: after the splash, its view may stay as a small floating view.
 * Keeps whether the splash may do so and moves its view into the container that shows it.
 */
public final class SplashClickEyeManager {
    /** Progress of the move of the splash view to its small form. */
    public interface AnimationCallback {
        void onAnimationStart(int duration);

        void onAnimationEnd();
    }

    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();
    private boolean supportClickEye;

    private SplashClickEyeManager() {
    }

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    /** The splash's ad and views; the move reads the view it is handed, so none is kept. */
    public void setSplashInfo(CSJSplashAd ad, View splashView, View decorView) {
    }

    public boolean isSupportClickEye() {
        return supportClickEye;
    }

    public void setSupportClickEye(boolean support) {
        supportClickEye = support;
    }

    /** Takes the splash view out of its screen; the callback's end shows the click-eye view in the container. */
    public void startClickEyeAnimation(View view, ViewGroup container, AnimationCallback callback) {
        callback.onAnimationStart(0);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        callback.onAnimationEnd();
    }

    public void clearSplashData() {
        supportClickEye = false;
    }
}
