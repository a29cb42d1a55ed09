/*
 * Binds each MainTab to a gz_drama_main_tab_item row, setting the title and choosing color and
 * icon by isSelected; a change of selection shows only once the row is bound again.
 */
package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R

/**
 * 底部主页tab栏适配器
 */
class MainTabAdapter :
    BaseQuickAdapter<MainTab, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {
    override fun convert(holder: BaseViewHolder, item: MainTab) {
        holder.apply {
            setText(R.id.drama_tab_text, item.title)
            setTextColor(
                R.id.drama_tab_text,
                if (item.isSelected) item.selectedColor else item.unselectedColor
            )
            setImageResource(
                R.id.drama_tab_icon,
                if (item.isSelected) item.selectedIcon else item.unselectedIcon
            )
        }
    }
}
