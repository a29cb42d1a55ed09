/*
 * Draws a round-capped arc that starts at the top and sweeps clockwise in proportion to a progress
 * value clamped to 0..1. Callers move it by calling setProgress, which redraws the view. The
 * ValueAnimator is only held so it can be cancelled when the view is detached.
 */
package com.telmeno.core.adcore.ad.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise with the progress (0..1); the animator driving it stops when the view leaves the window. */
public class CircleProgressView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    /**
     * Kept in step with the paint's stroke width by setProgressWidth, because onDraw insets by it.
     */
    private float progressWidth = 4f;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(progressWidth);
    }

    public void setProgressColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProgressWidth(float width) {
        progressWidth = width;
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgress(float progress) {
        // Out-of-range values are clamped, e.g. 1.5 becomes 1 and -0.2 becomes 0.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Cancelling here stops the animator from running on for a view that is no longer
            // shown.
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A half-stroke inset keeps the ring and its round caps inside the view bounds.
        float half = progressWidth / 2f;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // -90 degrees is twelve o'clock; progress 0.25 sweeps 90 degrees to three o'clock.
        canvas.drawArc(oval, -90f, 360f * progress, false, paint);
    }
}
