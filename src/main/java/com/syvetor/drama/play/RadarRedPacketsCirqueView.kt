/*
 * Shows a spinning radar image and calls back once per countdown cycle. start launches two endless
 * linear animators. The first is a 0–360 timer that draws nothing; each time it repeats, it calls
 * onRepeat. The second rotates the view six times per cycle. pause and resume act on both
 * animators. destory cancels both and sets a flag that the timer's listener checks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.syvetor.drama.R

import unnamed.NoArgSupplier

class RadarRedPacketsCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Set only by destory, so a repeat callback that arrives after cancelling skips onRepeat.
     */
    private var isDestory = false
    private var animator: ValueAnimator? = null
    private var onlyRotation: ValueAnimator? = null
    private var sweepAngle = 0f
    fun start(seconds: Int, time: Int, onRepeat: NoArgSupplier<Unit>) {
        val animation = ValueAnimator.ofFloat(0f, 360f)
        animation.interpolator = LinearInterpolator()
        animation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (isDestory) {
                    return
                }
            }

            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                if (isDestory) {
                    return
                }
                onRepeat.invoke()
            }
        })
        animation.repeatCount = ValueAnimator.INFINITE
        visibility = VISIBLE
        // One cycle lasts seconds times 1000 ms; seconds = 3 fires onRepeat every 3000 ms.
        animation.setDuration(seconds * 1000L).start()
        animator = animation

        startScanMode(seconds)
    }

    private fun startScanMode(seconds: Int) {
        // Cancelling the earlier rotator first stops a second start from leaving two animators
        // writing rotation.
        onlyRotation?.cancel()
        rotation = 0f
        visibility = VISIBLE


        // For seconds = 3 one turn takes 3000 / 6 = 500 ms; the division truncates, so seconds = 1
        // gives 166 ms.
        onlyRotation = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener { animation ->
                val progress = animation.animatedFraction * 360f
                sweepAngle = progress
                rotation = progress
            }
            interpolator = LinearInterpolator()
            // one full turn takes a sixth of the countdown cycle
            duration = (seconds * 1000 / 6L)
            repeatCount = ValueAnimator.INFINITE
        }.also {
            it.start()
        }
    }

    fun addCircle() {
        animator?.apply {
            repeatCount += 1
            start()
        }
    }

    fun subCircle() {
        animator?.apply {
            if (repeatCount - 1 < 0) {
                repeatCount = 0
            } else {
                repeatCount -= 1
            }
        }
    }


    fun pause() {
        onlyRotation?.pause()
        animator?.pause()
    }

    fun resume() {
        onlyRotation?.resume()
        animator?.resume()
    }

    fun destory() {
        onlyRotation?.cancel()
        animator?.cancel()
        isDestory = true
    }

    init {
        // FIT_XY stretches the drawable to the view bounds, ignoring aspect ratio.
        scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }
}
