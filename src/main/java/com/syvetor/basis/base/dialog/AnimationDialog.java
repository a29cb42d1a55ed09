package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * Dialog whose content plays an enter animation on show and an exit animation before it is
 * dismissed; {@link #callDismiss()} runs once the dialog has really gone.
 */
public abstract class AnimationDialog extends Dialog {
    private View contentView;
    private boolean dismissing;

    public AnimationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract int getLayoutResource();

    protected void init() {
    }

    protected void callDismiss() {
    }

    protected AnimationSet getInAnimation() {
        return null;
    }

    protected AnimationSet getOutAnimation() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        contentView = findViewById(android.R.id.content);
        init();
    }

    @Override
    public void show() {
        super.show();
        dismissing = false;
        AnimationSet in = getInAnimation();
        if (in != null && contentView != null) {
            contentView.startAnimation(in);
        }
    }

    @Override
    public void dismiss() {
        if (dismissing || !isShowing()) {
            return;
        }
        AnimationSet out = getOutAnimation();
        if (out == null || contentView == null) {
            dismissNoAnimation();
            return;
        }
        dismissing = true;
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                dismissNoAnimation();
            }
        });
        contentView.startAnimation(out);
    }

    public void dismissNoAnimation() {
        dismissing = false;
        if (isShowing()) {
            super.dismiss();
            callDismiss();
        }
    }
}
