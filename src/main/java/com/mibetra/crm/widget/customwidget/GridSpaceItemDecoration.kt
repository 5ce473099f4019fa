/*
 * Spaces RecyclerView grid cells so each column gets the same total horizontal inset, and every
 * row after the first is pushed down by rowSpacing.
 */
package com.mibetra.crm.widget.customwidget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**自定义的GridView分隔线  */
class GridSpaceItemDecoration
/**
 * @param spanCount 一共有多少列
 * @param rowSpacing 每行的间隔
 * @param spacing  列与列间距离
 */
(private val spanCount: Int, private val rowSpacing: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val vertSpanIndex = parent.getChildAdapterPosition(view)
        val column = vertSpanIndex % spanCount
        // Splits spacing across the columns, e.g. spanCount 3 and spacing 30 give left/right
        // insets of (0,20), (10,10) and (20,0). Rows are taken from the adapter position, so every
        // item is assumed to span one column.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        if (vertSpanIndex >= spanCount) {
            outRect.top = rowSpacing
        }
    }
}
