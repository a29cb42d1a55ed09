package com.syvetor.drama.util

import android.view.View

/**
 * 视图矩形辅助工具类，负责获取视图在窗口中的位置和尺寸信息。
 */
object ViewRectHelper {

    /**
     * 获取视图在窗口中的矩形区域。
     * 
     * @param v 目标视图
     * @return 包含 [x, y, width, height] 的数组，如果视图尺寸无效则返回 null
     */
    fun getWindowRect(v: View): IntArray? {
        val location = IntArray(2)
        if (v.getWidth() <= 0 || v.getHeight() <= 0) {
            return null
        }
        v.getLocationInWindow(location)
        return intArrayOf(location[0], location[1], v.getWidth(), v.getHeight())
    }
}
