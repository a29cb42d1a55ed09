/*
 * Turns the scroll view's stream of offset changes into one start call and one stop call per burst
 * of scrolling, for a single listener. The first change while not scrolling sets the flag and
 * fires onScrollStart. Every change re-posts the shared stop Runnable, which clears the flag and
 * fires onScrollStop.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * ScrollView that reports when scrolling starts and when it has come to rest
 * (no scroll change for [STOP_DELAY_MS]).
 */
class ScrollStateScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    interface ScrollStateListener {
        fun onScrollStart()

        fun onScrollStop()
    }

    private var scrollStateListener: ScrollStateListener? = null
    private var scrolling = false

    private val stopCheck = Runnable {
        scrolling = false
        scrollStateListener?.onScrollStop()
    }

    fun setScrollStateListener(listener: ScrollStateListener?) {
        scrollStateListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (!scrolling) {
            scrolling = true
            scrollStateListener?.onScrollStart()
        }
        // Removing first keeps only one check queued. For example, with changes 30 ms apart the
        // stop keeps moving, and it fires 100 ms after the last change.
        removeCallbacks(stopCheck)
        postDelayed(stopCheck, STOP_DELAY_MS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(stopCheck)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val STOP_DELAY_MS = 100L
    }
}
