/*
 * Inner sides get half the configured space, so two neighbouring items together make the full gap.
 * With spanCount 3 and left/right 20, column 0 gets left 20 and right 10, column 1 gets 10 and 10,
 * and column 2 gets 10 and 20.
 */
package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing for a grid: top/bottom around every item, left on the first column, right on the last. */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val spanSizeTop: Int,
    private val spanSizeBottom: Int,
    private val spanSizeLeft: Int,
    private val spanSizeRight: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val column = position % spanCount
        outRect.top = spanSizeTop
        outRect.bottom = spanSizeBottom
        outRect.left = if (column == 0) spanSizeLeft else spanSizeLeft / 2
        outRect.right = if (column == spanCount - 1) spanSizeRight else spanSizeRight / 2
    }
}
