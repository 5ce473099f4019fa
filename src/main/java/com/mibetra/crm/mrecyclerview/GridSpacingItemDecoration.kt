/*
 * Gives grid items equal gaps by splitting spacing between each column's left and right insets,
 * and adds outer margins when includeEdge is set.
 */
package com.mibetra.crm.mrecyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration : RecyclerView.ItemDecoration() {
    var spanCount = 0
    private var includeEdge = false
    var spacing = 0
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        // item column
        val column = position % spanCount
        if (includeEdge) {
            // Example: spacing 30 and spanCount 3 give left/right of 30/10, 20/20 and 10/30 for
            // columns 0 to 2, so every gap, edges included, is 30.
            outRect.left =
                spacing - column * spacing / spanCount
            outRect.right = (column + 1) *
                    spacing / spanCount

            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            // Example without edges: spacing 30 and spanCount 3 give left/right of 0/20, 10/10 and
            // 20/0, so the outer sides get no margin.
            outRect.left =
                column * spacing / spanCount
            outRect.right = spacing -
                    (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}
