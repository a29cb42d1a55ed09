package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.annotation.LayoutRes;

/**
 * A dialog shown with its theme's window animation; its view is the layout it names and
 * init() binds it. callDismiss() is the close path that subclasses extend.
 */
public abstract class AnimationDialog extends Dialog {

    public AnimationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @LayoutRes
    protected abstract int getLayoutResource();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        init();
    }

    /**
     * The close path: runs once the dialog has gone (after dismiss() and its exit animation);
     * subclasses extend it. Called directly, it closes the dialog.
     */
    public void callDismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    /** Animation played on the content when shown; null for none. */
    protected AnimationSet getInAnimation() {
        return null;
    }

    /** Animation played on the content before it goes; null for none. */
    protected AnimationSet getOutAnimation() {
        return null;
    }

    private boolean dismissing;

    @Override
    public void show() {
        super.show();
        dismissing = false;
        AnimationSet in = getInAnimation();
        View content = findViewById(android.R.id.content);
        if (in != null && content != null) {
            content.startAnimation(in);
        }
    }

    @Override
    public void dismiss() {
        if (dismissing || !isShowing()) {
            return;
        }
        AnimationSet out = getOutAnimation();
        View content = findViewById(android.R.id.content);
        if (out == null || content == null) {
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
        content.startAnimation(out);
    }

    /** Closes at once, then runs {@link #callDismiss()}. */
    public void dismissNoAnimation() {
        dismissing = false;
        if (isShowing()) {
            super.dismiss();
            callDismiss();
        }
    }
}
