/*
 * Sets horizontal gaps on each child of a RecyclerView. The left offset is startSpace for the
 * first item and space for every other item. The right offset is endSpace for the last item only.
 */
package com.syvetor.basis.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Spacing for a horizontal list: {@code space} between items, {@code startSpace} before the first, {@code endSpace} after the last. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int startSpace;
    private final int endSpace;

    public SpaceItemDecoration(int space, int startSpace, int endSpace) {
        this.space = space;
        this.startSpace = startSpace;
        this.endSpace = endSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        outRect.left = position == 0 ? startSpace : space;
        // With a count of 1, the single item gets both startSpace and endSpace. With no adapter,
        // count is 0, so no position matches count - 1.
        outRect.right = position == count - 1 ? endSpace : 0;
    }
}
