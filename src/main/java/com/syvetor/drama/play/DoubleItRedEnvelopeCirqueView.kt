/*
 * Draws a filled circle with a round-capped arc stroke on top, which sweeps clockwise from 12
 * o'clock as a ValueAnimator runs from 0 to 360. onLayout sets the centre, the radius and the arc
 * bounds. onDraw uses them together with sweepAngle, which the animator's update listener sets.
 * startAnimation must come first, because addRepeat, reduceRepeat, pause, resume and play act only
 * on the stored animator and do nothing while it is null. cancelAnimation sets a flag that makes
 * the listener drop later repeat and end notifications.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.drama.R
import com.syvetor.drama.util.DimenUtils
import com.syvetor.vipgift.StringDecoder
import unnamed.NoArgSupplier

class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val circlePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Lazy, so it is built on first draw, after onLayout has set centerX and centerY. The shader
     * keeps that first centre, so later size changes do not move the gradient.
     */
    private val arcPaint: Paint by lazy {
        val sweepGradient = SweepGradient(centerX, centerY, gradientColors, null)
        val rotateMatrix = Matrix()
        // A SweepGradient starts at 3 o'clock; rotating it -90 degrees about the centre aligns its
        // start with the arc's -90 start angle.
        rotateMatrix.setRotate(-90f, centerX, centerY)
        sweepGradient.setLocalMatrix(rotateMatrix)
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            shader = sweepGradient
        }
    }

    /**
     * Null until the first layout, and onDraw skips the arc while it is null.
     */
    private var arcRect: RectF? = null

    private var circleRadius = 0f
    private var centerX = 0f
    private var centerY = 0f

    private val strokeWidth = DimenUtils.getDimension(R.dimen.gz_dp_3)
    private val gradientColors = intArrayOf()
    private var sweepAngle = 0f
    private var animator: ValueAnimator? = null

    private var cancelled = false

    /**
     * @param seconds 动画时长（秒）
     * @param repeatCount 动画重复次数，小于0时不重复且时长固定为300毫秒
     * @param onRepeat 重复回调
     * @param onEnd 结束回调
     */
    fun startAnimation(seconds: Int, repeatCount: Int, onRepeat: NoArgSupplier<Unit>, onEnd: NoArgSupplier<Unit>) {
        // animatedFraction runs 0..1 within each repetition, so the arc restarts from empty on
        // every repeat; for example, fraction 0.25 draws a 90 degree arc.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener { animation ->
                sweepAngle = animation.animatedFraction * 360
                invalidate()
            }
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    // Once cancelAnimation has set the flag, repeat and end notifications that
                    // arrive later no longer reach the caller.
                    if (cancelled) return
                    onRepeat.invoke()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (cancelled) return
                    onEnd.invoke()
                }
            })
            // For example, seconds=5 and repeatCount=2 give 5000 ms per cycle, which is three
            // cycles or 15 s in total; repeatCount=-1 gives a single 300 ms run.
            var animDuration = seconds * 1000L
            if(repeatCount < 0) {
                animDuration = 300L
            } else {
                this.repeatCount = repeatCount
            }
            duration = animDuration
        }
        animator?.start()
    }

    /**
     * Adds one more cycle to the stored animator; does nothing before startAnimation.
     */
    fun addRepeat() {
        animator?.run {
            repeatCount += 1
        }
    }

    fun reduceRepeat() {
        animator?.run {
            repeatCount -= 1
            // Clamps at 0, because -1 is ValueAnimator.INFINITE and would make the animation loop
            // forever.
            repeatCount = if (repeatCount < 0) {
                0
            } else {
                repeatCount
            }
        }
    }

    fun pauseAnimation() {
        animator?.pause()
    }

    fun resumeAnimation() {
        animator?.resume()
    }

    /**
     * start() begins again from a zero sweep, unlike resumeAnimation, which continues from the
     * pause point.
     */
    fun playAnimation() {
        animator?.start()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width.toFloat() / 2
        centerY = height.toFloat() / 2
        // The radius is taken from the width only, so the circle fills a square view; the arc rect
        // uses both dimensions.
        circleRadius = (width.toFloat()) / 2
        // The rect is inset by half the stroke width on each side so that the stroke stays inside
        // the view bounds.
        arcRect = RectF(0f + strokeWidth / 2f, 0f + strokeWidth / 2f, width - strokeWidth / 2f, height - strokeWidth / 2f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.let { it ->
            it.drawCircle(centerX, centerY, circleRadius, circlePaint)
            arcRect?.let { rect ->
                it.drawArc(rect, -90f, sweepAngle, false, arcPaint)
            }
        }
    }

    /**
     * The flag is never cleared, so callbacks stay suppressed even if startAnimation is called
     * again on this view.
     */
    fun cancelAnimation() {
        animator?.cancel()
        cancelled = true
    }
}
