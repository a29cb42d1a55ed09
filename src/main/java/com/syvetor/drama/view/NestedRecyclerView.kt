/*
 * A RecyclerView that keeps the standard touch and nested-scroll behaviour and adds logging around
 * it. Every override that logs passes its arguments unchanged to the RecyclerView implementation
 * and returns that result, so the logging does not change how the view behaves. Each log line is a
 * decoded label joined with the values involved, written through LogUtils under TAG. The two fling
 * overrides pass their calls straight through without logging.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.utils.LogUtils
import com.syvetor.drama.R
import com.syvetor.drama.util.DimenUtils
import com.syvetor.vipgift.StringDecoder

class NestedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Decoded once for each instance at construction, then shared by every log call in the class.
     */
    val TAG = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    // 最小的整体Top
    private var minTop = DimenUtils.dimenToPx(R.dimen.gz_dp_84)

    /**
     * super runs first, so the logged value is RecyclerView's own interception decision. That
     * decision is returned as is.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val handle = super.onInterceptTouchEvent(ev)
        // Only down, move and up are logged. Other actions, such as cancel or extra pointers, and
        // a null event fall through the when and write nothing.
        when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                LogUtils.log(
                    TAG,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + handle
                )
            }

            // A drag sends many move events, so this branch writes one line for each of them.
            MotionEvent.ACTION_MOVE -> {
                LogUtils.log(
                    TAG,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + handle
                )
            }

            MotionEvent.ACTION_UP -> {
                LogUtils.log(
                    TAG,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + handle
                )
            }
        }
        return handle
    }

    /**
     * The requested value is logged before it is passed on, so the line appears no matter what
     * super does with it.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        LogUtils.log(
            TAG,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
                    + enabled
        )
        super.setNestedScrollingEnabled(enabled)
    }

    /**
     * The value logged is the one read from super, so it matches exactly what callers receive.
     */
    override fun isNestedScrollingEnabled(): Boolean {
        val nestedScrollingEnabled = super.isNestedScrollingEnabled()
        LogUtils.log(
            TAG,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
                    + nestedScrollingEnabled
        )
        return nestedScrollingEnabled
    }

    /**
     * type tells touch-driven scrolling apart from non-touch scrolling such as a fling, which is
     * why the same axes can be logged twice with different types.
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        val startNestedScroll = super.startNestedScroll(axes, type)
        LogUtils.log(
            TAG,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
                    + axes
                    + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + type
                    + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + startNestedScroll
        )
        return startNestedScroll
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        // The requested deltas are logged before any parent sees them.
        LogUtils.log(
            TAG,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + dx
                    + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + dy
                    + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + type
        )
        // These are the array's contents on entry, before super lets the parent write its
        // consumption into it. For a fresh array this shows 0 and 0 even if the parent then takes
        // all of dy. After the call only the boolean is logged.
        if (consumed != null) {
            LogUtils.log(
                TAG,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + consumed[0]
                        + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + consumed[1]
            )
        }
        val dispatchNestedPreScroll =
            super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
        LogUtils.log(
            TAG,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + dispatchNestedPreScroll
        )
        return dispatchNestedPreScroll
    }

    /**
     * This overload has no type argument; the six-argument one below does. Which one runs depends
     * on the caller, and both log the same deltas and their result.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        LogUtils.log(
            TAG,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + dxConsumed + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + dyConsumed
                    + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + dxUnconsumed + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + dyUnconsumed
        )
        val dispatchNestedScroll =
            super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
        LogUtils.log(
            TAG,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + dispatchNestedScroll
        )
        return dispatchNestedScroll
    }

    /**
     * Same as the overload above, plus the touch or non-touch type, which is passed on unchanged.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        LogUtils.log(
            TAG,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + dxConsumed + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + dyConsumed
                    + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + dxUnconsumed + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + dyUnconsumed
                    + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + type
        )
        val dispatchNestedScroll = super.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        )
        LogUtils.log(
            TAG,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + dispatchNestedScroll
        )
        return dispatchNestedScroll
    }

    /**
     * Passes straight to RecyclerView with no logging, so flings do not show up in the log output.
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return super.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return super.dispatchNestedPreFling(velocityX, velocityY)
    }

}
