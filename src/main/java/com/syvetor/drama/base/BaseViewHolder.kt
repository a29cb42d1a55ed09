/*
 * Reports a module-show event for a drama list item once its view is fully on screen. onBind
 * stores the item, and onBind, onScrollStop and onResume each call trackModuleShow.
 * trackModuleShow posts its check to the item view, so the check runs later on the UI thread
 * instead of inside the calling method. The check needs the holder's layout position to be inside
 * the LinearLayoutManager's visible range and the view's local visible rect to reach its measured
 * height. The recyclerView field must be set by the caller, otherwise the check always fails.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.utils.LogUtils
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.vipgift.StringDecoder
import unnamed.TipReporter

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    var recyclerView: RecyclerView? = null
    protected var dramaItem: DramaProgress? = null
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    protected var moduleName: String? = null
    protected var moduleOrder = 0
    /**
     * Set to false after the first passing check and never set back, so each holder instance
     * reports at most once, even when it is bound again.
     */
    private var callOnBindTrackModuleShow = true


    open fun onBind(
        item: DramaProgress,
        position: Int
    ) {
        dramaItem = item
        trackModuleShow()
    }

    fun trackModuleShow() {
        itemView.post {
            if (callOnBindTrackModuleShow
                && dramaItem != null
                && checkViewFullVisible()
            ) {
                if(checkViewFullVisible()){
                    TipReporter.trackSimpleEvent(dramaItem, moduleName, moduleOrder)
                }
                callOnBindTrackModuleShow = false
            }
        }
    }

    fun onScrollStop() {
        trackModuleShow()
    }

    open fun onResume(){
        trackModuleShow()
    }
    /**
     * Needs the list check first, then the local visible rect's bottom must reach measuredHeight.
     * For example, with measuredHeight 300, a bottom of 300 passes and a bottom of 250 (clipped)
     * fails. A measuredHeight of 0 always fails.
     */
    fun checkViewFullVisible(): Boolean {
        // 首先检查View是否在List中可见
        if (!checkViewInListVisible()) {
            return false
        }

        val visibleRect = Rect()
        val isVisible = itemView.getLocalVisibleRect(visibleRect)
        LogUtils.a(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isVisible)
        if (isVisible) {
            val visibleHeight = visibleRect.height()
            val bottom = visibleRect.bottom
            LogUtils.a(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bottom)
            val measuredHeight = itemView.measuredHeight
            LogUtils.a(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight)
            if (measuredHeight > 0 && bottom >= measuredHeight) {
                LogUtils.a(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return true
            }
        }

        LogUtils.a(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return false
    }
    /**
     * 检查当前View是否在List中可见
     */
    fun checkViewInListVisible(): Boolean {
        if (recyclerView == null) {
            return false
        }
        // Only a LinearLayoutManager gives the first and last visible positions, so any other
        // manager makes the item count as not visible.
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
            ?: return false

        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        val currentPosition = layoutPosition

        LogUtils.a(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstVisiblePosition)
        LogUtils.a(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastVisiblePosition)
        LogUtils.a(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPosition)

        // -1 is RecyclerView.NO_POSITION, which the holder has while it is not laid out.
        if (currentPosition == -1) {
            return false
        }

        // 位于最后一个可见项之前的项视为可见
        if (lastVisiblePosition > currentPosition) {
            return true
        }

        // 在可见范围内的项都可见
        return currentPosition >= firstVisiblePosition && currentPosition <= lastVisiblePosition
    }

}
