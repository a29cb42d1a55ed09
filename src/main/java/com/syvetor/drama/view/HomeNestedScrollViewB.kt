/*
 * A vertical ScrollView that acts as nested-scrolling parent for a list section below a header,
 * and splits vertical drags between itself and the scrolling child. On upward drags it scrolls
 * itself first in onNestedPreScroll and passes the rest to the child; once it can scroll no
 * further it marks the tab strip as pinned. On downward drags the child scrolls first, and
 * onNestedScroll hands the leftover distance back to this view and unpins the tab strip.
 * onInterceptTouchEvent takes a gesture only when its first move is mostly vertical and starts
 * above the list section.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import com.google.android.material.tabs.TabLayout
import com.syvetor.basis.utils.LogUtils
import com.syvetor.drama.R
import com.syvetor.drama.util.DimenUtils
import com.syvetor.vipgift.StringDecoder
import java.util.Base64
import kotlin.math.abs
import kotlin.math.max

class HomeNestedScrollViewB @JvmOverloads constructor(mContext: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0
) : ScrollView(mContext, attrs, defStyleAttr), NestedScrollingParent3 {
    val TAG = StringDecoder.decode(Base64.getDecoder().decode("q7LQ5cG3yo7d65or"), Base64.getDecoder().decode("6sqYhLXZwIeCn9LquI7fj5K9"))

    private var dramaTotalListLl: View? = null
    private var dramaTabLayout: TabLayout? = null
    private var dramaTabLl: View? = null

    /**
     * Last pinned state, so setTabOnTheTop changes the tab strip background only when the state
     * flips.
     */
    private var isTabOnTheTop = false

    private var mTopMargin: Int = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_88)

    private var mDownX = 0
    private var mDownY = 0
    /**
     * Set after the first MOVE of a gesture so the intercept decision is made once per gesture;
     * DOWN and UP clear it.
     */
    private var isInSameEvent = false
    private var dramaTabLayoutHeight = 0

    private var scaledTouchSlop = 0

    init {
        val configuration = ViewConfiguration.get(mContext)
        scaledTouchSlop = configuration.scaledTouchSlop
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Each lookup gives null if the inflated layout lacks that id, and every later use goes
        // through a null check.
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Making the list section exactly one viewport tall means that at maximum scroll it fills
        // the screen. The equality guard stops the layoutParams assignment from triggering another
        // layout pass with the same change; e.g. with measuredHeight 1800 and height WRAP_CONTENT
        // it is set to 1800 once and then left alone.
        dramaTotalListLl?.let { dramaTotalListLl ->
            dramaTotalListLl.layoutParams.let {
                if (it.height != measuredHeight) {
                    it.height = measuredHeight
                    dramaTotalListLl.layoutParams = it

                    LogUtils.log(
                        TAG,
                        StringDecoder.decode(
                            Base64.getDecoder().decode("4ryJqNifhIWrqOiQoeq4mOfOiOCulw=="),
                            Base64.getDecoder().decode("7oua34CumKyUoZuI")
                        ) + measuredHeight
                    )
                }
            }
        }

        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.measuredHeight
        }

        LogUtils.log(TAG, StringDecoder.decode(Base64.getDecoder().decode("4ryJqNifhIWrqOiQoeq4mOfOiOCulw=="), Base64.getDecoder().decode("gpCXm4WHsKyq2qaO")))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var intercept = false
        ev?.run {
            val currentX = x.toInt()
            val currentY = y.toInt()
            when (actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = currentX
                    mDownY = currentY
                    // 新的手势开始，重新判断是否拦截
                    isInSameEvent = false

                    // Lets ScrollView record the down event for its own drag handling; its result
                    // is discarded, so DOWN never intercepts here.
                    super.onInterceptTouchEvent(ev)
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!isInSameEvent) {
                        val moveY = currentY - mDownY
                        val moveX = currentX - mDownX

                        // Only a mostly vertical first move is considered, e.g. moveY 30 and moveX
                        // 10 passes, moveY 10 and moveX 30 does not.
                        if (abs(moveY) > abs(moveX)) {
                            dramaTotalListLl?.let { dramaTotalListLl ->
                                LogUtils.log(
                                    TAG,
                                    StringDecoder.decode(Base64.getDecoder().decode("74+Kq6yBs4yRm4uc74yejf2qupg="), Base64.getDecoder().decode("7rK63+6gsKqd")) + scrollY +
                                            StringDecoder.decode(Base64.getDecoder().decode("gKCy7uiUnNeFosiQ"), Base64.getDecoder().decode("8pCSnrPcm5TTjo2Q4Y2+kqiE")) + currentY +
                                            StringDecoder.decode(
                                                Base64.getDecoder().decode("5LiJpKyRn5ONkpXBvo2HgLSR"),
                                                Base64.getDecoder().decode("05GnrZiCmfKOnpGR")
                                            ) + dramaTotalListLl.top
                                )

                                // Touch y is relative to the visible top, so adding scrollY puts
                                // it in content coordinates like dramaTotalListLl.top. With
                                // scrollY 200 and y 300 the content position is 500; if the list
                                // top is 600 the touch is in the header and this view takes the
                                // drag itself, while touches inside the list reach the child and
                                // drive nested scrolling.
                                if (currentY + scrollY < dramaTotalListLl.top) {
                                    intercept = true
                                }
                            }
                        }

                        // Set whether or not it intercepted, so later moves of the same gesture
                        // are not re-evaluated.
                        isInSameEvent = true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
            }
        }

        return intercept
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // Not consuming flings leaves them entirely to the child; the parent then moves only
        // through the nested scroll callbacks.
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
    }


    /**
     * dyUnconsumed below zero with a child that can no longer move toward its start means the
     * child has reached its top, so this view scrolls back by the leftover and the tab strip is no
     * longer pinned. The overload above without the consumed array is left empty.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        //当向下滑动且子View已无法继续向下滑动时，由父类处理未消费的差值
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
                //处理父布局滑动
                onNestedScrollInternal(dyUnconsumed, consumed)
                setTabOnTheTop(false)
        }
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Accepts every nested scroll, on any axis and of either touch or fling type.
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }

    /**
     * Without the list section there is nothing to coordinate, so the child gets the whole delta.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl == null) {
            return
        }

        //当向上滑动时，父类优先处理滚动
        if (isScrollUp(dy)) {
            // scrollBy is clamped at the maximum scroll, so only the part this view can take is
            // recorded; e.g. dy 50 at scrollY 980 of a maximum 1000 consumes 20 and the child
            // receives 30.
            val onNestedScrollY = onNestedScrollInternal(dy, consumed)

            //当父类消费的差值不大于0时，说明Tab已到顶部
            if (onNestedScrollY <= 0) {
                // Pinned only when nothing at all was consumed, i.e. this view was already at its
                // maximum scroll; a partial 20 does not yet pin it.
                setTabOnTheTop(true)
            }
        }
    }

    /**
     * 内部处理嵌套滚动事件
     *
     * @param dy
     *
     * @return 父类Y轴消费的差值
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldScrollY = scrollY

        this.scrollBy(0, dy)

        // Measuring the real change, not trusting dy, is what accounts for the clamping in
        // scrollBy.
        val consumedY = scrollY - oldScrollY

        consumed?.let {
            // Added rather than assigned because the caller's array may already hold consumption
            // from elsewhere.
            it[1] += consumedY
        }

        return consumedY
    }

    /**
     * View是否还可以向上滑动
     */
    private fun viewCanScrollUp(child: View): Boolean {
        return child.canScrollVertically(1)
    }

    /**
     * View是否还可以向下滑动
     */
    private fun viewCanScrollDown(child: View): Boolean {
        // Direction -1 asks whether the child can still move toward its start, i.e. whether its
        // top has been reached.
        return child.canScrollVertically(-1)
    }

    /**
     * Tab是否已滑动到顶部显示
     */
    private fun isTabScrolledTop(): Boolean {
        return dramaTotalListLl?.run {
            getTabTopToWindow() <= mTopMargin
        } ?: false
    }

    /**
     * Tab还可以滑动的距离
     */
    private fun getTabCanScrollY(): Int {
        return max((getTabTopToWindow() - mTopMargin), 0)
    }

    /**
     * Tab距离Window顶部(非整屏)的距离
     */
    private val tabOutLocation = IntArray(2)

    private fun getTabTopToWindow(): Int {
        return dramaTotalListLl?.run {
            // Reuses the tabOutLocation array on every call; index 1 is the section's y in window
            // coordinates, and 0 is returned when the section is absent.
            this.getLocationInWindow(tabOutLocation)
            LogUtils.log(
                TAG,
                StringDecoder.decode(Base64.getDecoder().decode("74+Kq6yBs4yRm4uc74yejf2qupg="), Base64.getDecoder().decode("7rK63+6gsKqd")) + tabOutLocation[1]
            )
            tabOutLocation[1]
        } ?: 0
    }

    private fun setTabOnTheTop(isOnTop: Boolean) {
        if (isTabOnTheTop != isOnTop) {
            isTabOnTheTop = isOnTop
            LogUtils.log(TAG, StringDecoder.decode(Base64.getDecoder().decode("gJ7Cg5T+h5aTkp7BqImppw=="), Base64.getDecoder().decode("t66Frpyk6Y6Y0JS0")) + isTabOnTheTop)
            if (isTabOnTheTop) {
                dramaTabLl?.run {
                    setBackgroundResource(R.drawable.drama_tab_on_top_bg)
                }
            } else {
                dramaTabLl?.run {
                    background = null
                }
            }
        }
    }

    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        // The helper is created lazily on first use and then reused for accept and stop calls.
        mScrollingParentHelper ?: run {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }

        return mScrollingParentHelper
    }

    /**
     * 是否向下滑动
     */
    private fun isScrollDown(dy: Int): Boolean {
        // Negative dy means scrolling toward the start of the content; isScrollUp below treats
        // positive dy as the opposite direction.
        return dy < 0
    }

    /**
     * 是否向上滑动
     */
    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }
}
