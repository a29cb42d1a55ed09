/*
 * Sets a TextView to the formatted sum of two numeric strings plus a suffix when an animation
 * ends, so the final text is the exact total rather than a trimmed intermediate frame.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import com.syvetor.drama.util.NumberUtils

class CountTextEndListener(
    private val valueA: String,
    private val valueB: String,
    private val textView: TextView,
    private val suffix: String,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val balanceNum = NumberUtils.formatSum(valueA, valueB)
        textView.text = balanceNum + suffix
    }

}
