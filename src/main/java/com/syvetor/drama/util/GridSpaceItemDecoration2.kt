/*
 * With spanCount 3 and horizontalSpace 30, column 0 gets left 0 and right 20, column 1 gets 10 and
 * 10, and column 2 gets 20 and 0, so each item gives up 20 px and every gap between columns is 30.
 */
package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even spacing for a grid: [horizontalSpace] between columns, [verticalSpace] between rows, none at the outer edges. */
class GridSpaceItemDecoration2(
    private val spanCount: Int,
    private val horizontalSpace: Int,
    private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val column = position % spanCount
        outRect.left = column * horizontalSpace / spanCount
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount
        // Only items after the first row get a top gap; bottom is left unset, so the last row has
        // none below it.
        outRect.top = if (position >= spanCount) verticalSpace else 0
    }
}
