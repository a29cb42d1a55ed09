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

import kotlin.math.abs

/**
 * Makes a header area and a list container scroll as one: the list's nested scrolling first drives
 * this ScrollView until it can scroll no further, which pins the tab row, and gives scrolling back
 * to it once the list reaches its own start.
 */
class HomeNestedScrollView @JvmOverloads constructor(context: Context,attrs: AttributeSet?=null,defStyleAttr: Int=0
    ): ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Reused buffer that getLocationInWindow fills with x then y, so reading the tab position
     * allocates nothing.
     */
    private val tabOutLocation = IntArray(2)
    private var dramaTotalListLl:View?=null
    private var dramaTabLayout:TabLayout?=null
    /**
     * Tracks the pinned state, so the tab background changes only when the state actually flips.
     */
    private var isTabOnTheTop = false
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    /**
     * Pixel offset from the window top that the tab helpers compare the list container's window
     * position against.
     */
    private var mTopMargin = DimenUtils.getPixelSize(R.dimen.gz_dp_88)
    private var dramaTabLayoutHeight = 0
    private var scaledTouchSlop = 0
    /**
     * Set after the first MOVE of a gesture is judged and cleared on UP, so each gesture makes the
     * intercept decision once.
     */
    private var isInSameEvent=false
    private var mDownX = 0
    private var mDownY = 0
    init {
        val viewConfiguration: ViewConfiguration = ViewConfiguration.get(context)
        scaledTouchSlop = viewConfiguration.scaledTouchSlop
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout=findViewById(R.id.drama_tab_layout)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures normally first, so measuredHeight is final before the list container is sized
        // from it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.run {
            val layoutParams=layoutParams
            // Giving the list container exactly this view's height lets it fill the viewport once
            // scrolled fully. The inequality check avoids reassigning layout params, and
            // requesting another layout, on every measure pass.
            if(layoutParams.height != this@HomeNestedScrollView.measuredHeight){
                layoutParams.height=this@HomeNestedScrollView.measuredHeight
                this.layoutParams=layoutParams
                LogUtils.log(TAG,StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this@HomeNestedScrollView.measuredHeight)
            }
        }
        dramaTabLayout?.run {
            dramaTabLayoutHeight=measuredHeight
        }
        LogUtils.log(TAG,StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var intercept = false
        ev?.run {
            val x = this.x.toInt()
            val y = this.y.toInt()
            when (this.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = x
                    mDownY = y
                    // Passed to ScrollView so its own gesture state sees the DOWN. Its return
                    // value is dropped, so DOWN is never intercepted here.
                    super.onInterceptTouchEvent(this)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!isInSameEvent) {
                        val diffY = y - mDownY
                        val diffX = x - mDownX
                        if (abs(diffY) > abs(diffX)) {
                            dramaTotalListLl?.let {
                                LogUtils.log(
                                    TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY
                                            + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y
                                            + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.top
                                )
                                // scrollY + y turns the touch into content coordinates. Example:
                                // scrollY 200, y 100, list top 500 gives 300 < 500, so a mostly
                                // vertical drag starting on the header is taken by this view.
                                if (scrollY + y < it.top) {
                                    intercept = true
                                }
                            }
                        }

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
    /**
     * Accepts every nested scroll, whatever the axes or input type.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper().onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        dramaTotalListLl ?: return
        // A positive dy moves content upward, so this view scrolls before the child does.
        if (isScrollUp(dy)) {
            val consumedY = onNestedScrollInternal(dy, consumed)
            // Zero consumed means scrollBy was clamped at the bottom, so the list container fills
            // the viewport and the tab counts as pinned.
            if (consumedY <= 0) {
                //parent已无法继续滚动，Tab已吸顶
                setTabOnTheTop(true)
            }
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        // Only when the child could not use a downward scroll and can no longer scroll toward its
        // start does this view scroll back and unpin the tab.
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            onNestedScrollInternal(dyUnconsumed, consumed);
            setTabOnTheTop(false)
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
    }

    private fun setTabOnTheTop(onTheTop: Boolean) {
        if(isTabOnTheTop != onTheTop){
            isTabOnTheTop = onTheTop
            LogUtils.log(TAG,StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop)
            if(onTheTop){
                dramaTabLayout?.run {
                    this.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
                }
            }else{
                dramaTabLayout?.run {
                    this.background = null
                }
            }
        }
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper().onStopNestedScroll(target, type)
    }

    /**
     * Reports what this view actually scrolled and adds it to consumed[1], so the child receives
     * only the rest. Example: scrollY 100, maximum 300, dy 50 moves to 150 and consumes 50; at 300
     * the same dy consumes 0.
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldScrollY = scrollY
        scrollBy(0, dy) //执行滚动，scrollBy中内部会判断dy的边界值，所以这里不用判断dy的合法性
        val myConsumed = scrollY - oldScrollY
        consumed?.let {
            it[1] += myConsumed
        }
        return myConsumed
    }

    private fun viewCanScrollUp(view: View) = view.canScrollVertically(SCROLL_DIRECTION_DOWN)

    private fun viewCanScrollDown(view: View) = view.canScrollVertically(SCROLL_DIRECTION_UP)

    private fun isTabScrolledTop() = dramaTotalListLl != null && getTabTopToWindow() <= mTopMargin

    /**
     * Remaining distance before the list container reaches mTopMargin, never below zero.
     */
    private fun getTabCanScrollY() = Math.max(getTabTopToWindow() - mTopMargin, 0)

    /**
     * Returns the container's y in window coordinates, or 0 when the container is absent.
     */
    private fun getTabTopToWindow(): Int {
        dramaTotalListLl?.run {
            this.getLocationInWindow(tabOutLocation)
            LogUtils.log(TAG,StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1])
            return tabOutLocation[1]
        }
        return 0
    }

    /**
     * Lazily creates the helper that records accepted and stopped nested scroll axes.
     */
    private fun getScrollingParentHelper(): NestedScrollingParentHelper {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper!!
    }

    /**
     * Negative dy means content moves downward, toward its start.
     */
    private fun isScrollDown(dy: Int) = dy < 0

    private fun isScrollUp(dy: Int) = dy > 0

    companion object {
        /**
         * Direction values passed to View.canScrollVertically: negative checks scrolling toward
         * the start, positive toward the end.
         */
        private const val SCROLL_DIRECTION_UP = -1
        private const val SCROLL_DIRECTION_DOWN = 1

    }
}
