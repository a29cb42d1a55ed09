/*
 * Holds the display state for one bottom tab: the fragment to show, a title, and a color and icon
 * pair for each state, of which the adapter picks one by isSelected. Equality covers the display
 * fields but not fragment, so tabs that look the same but carry different fragments compare equal.
 */
package com.syvetor.drama.main

import androidx.fragment.app.Fragment

/**
 * 主页tab栏数据Bean
 */
class MainTab constructor(var fragment: Fragment) {
    //是否选中
    var isSelected = false

    //标题
    var title: String? = null

    //选中字体颜色
    var selectedColor = 0

    //非选中字体颜色
    var unselectedColor = 0

    //非选中图标
    var unselectedIcon = 0

    //选中图标
    var selectedIcon = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MainTab

        if (isSelected != other.isSelected) return false
        if (title != other.title) return false
        if (selectedColor != other.selectedColor) return false
        if (unselectedColor != other.unselectedColor) return false
        if (unselectedIcon != other.unselectedIcon) return false
        if (selectedIcon != other.selectedIcon) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal tabs hash alike; changing a field changes the
        // hash.
        var result = isSelected.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + selectedColor
        result = 31 * result + unselectedColor
        result = 31 * result + unselectedIcon
        result = 31 * result + selectedIcon
        return result
    }
}
