/*
 * Adds half of spacing on each side of a RecyclerView item, so two neighbours together leave one
 * full spacing gap, and drops that half on the outer edges. Only grid and linear layout managers
 * are handled. The item's adapter position becomes a 1-based line index and cell index, and the
 * orientation decides which of those sets left/right and which sets top/bottom.
 */
package com.jalnedor.widget.utils.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration : RecyclerView.ItemDecoration() {
    var spacing = 0
    /**
     * When true, the last line of items keeps its trailing half spacing instead of getting 0.
     */
    var includeEdge = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lm = parent.layoutManager
        val orientation: Int
        val spanCount: Int
        if (lm != null) {
            if (spacing > 0) {
                // Grid must be tested first because GridLayoutManager extends LinearLayoutManager;
                // testing the other way round would treat every grid as one span.
                if ((lm is GridLayoutManager)) {
                    orientation = lm.orientation
                    spanCount = lm.spanCount
                } else {
                    if (lm is LinearLayoutManager) {
                        orientation = lm.orientation
                        spanCount = 1
                    } else {
                        return
                    }
                }

                val spanIndex = parent.getChildAdapterPosition(view)
                val itemCount = parent.adapter?.itemCount ?: 0
                val rowItemCount = spanCount
                // Ceiling division gives the number of lines, e.g. spanCount 3 and 7 items give
                // (7+2)/3 = 3; position 4 then lands on line (4+3)/3 = 2, cell 4%3+1 = 2.
                val columnCount = (itemCount + rowItemCount - 1) / rowItemCount
                val currentRow = (spanIndex + spanCount) / spanCount
                val currentColumn = spanIndex % spanCount + 1
                // Integer division, so an odd spacing such as 5 gives 2 per side and a gap of 4.
                val halfSpacing = spacing / 2
                val isFirstRow: Boolean
                val isLastRow: Boolean
                val isFirstColumn: Boolean
                val isLastColumn: Boolean
                if (orientation == RecyclerView.HORIZONTAL) {
                    isFirstRow = currentRow == 1
                    isLastRow = !includeEdge && currentRow == columnCount
                    isFirstColumn = currentColumn == 1
                    isLastColumn = currentColumn == rowItemCount
                } else {
                    isFirstRow = currentColumn == 1
                    isLastRow = currentColumn == rowItemCount
                    isFirstColumn = currentRow == 1
                    isLastColumn = !includeEdge && currentRow == columnCount
                }
                // Arguments are left, top, right, bottom; vertical lists zero the first and last
                // cell sideways and the first line on top.
                outRect.set(
                    if (isFirstRow) 0 else halfSpacing,
                    if (isFirstColumn) 0 else halfSpacing,
                    if (isLastRow) 0 else halfSpacing,
                    if (isLastColumn) 0 else halfSpacing
                )
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is SpacesItemDecoration) {
            other.spacing == spacing && other.includeEdge == includeEdge
        } else {
            super.equals(other)
        }
    }

    /**
     * Built from the same two fields equals compares, so equal decorations hash alike.
     */
    override fun hashCode(): Int = spacing * 31 + includeEdge.hashCode()
}
