/*
 * Wraps an inner RecyclerView adapter in one flat position range: headers first, then either the
 * inner items or, when the inner adapter is empty and an empty view exists, a single empty slot,
 * then footers. getItemCount and the is*Position checks define these ranges. getItemViewType maps
 * each position to a negative wrapper type or to the inner type, and onCreateViewHolder maps the
 * type back to a view. Binding and ids go to the inner adapter with the position shifted by the
 * header count.
 */
package com.mibetra.crm.mrecyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.widget.refresh.LoadMoreView

/*
* 1、头部瀑布流FullSpan
* 2、空View布局
* 3、头部、尾部
*/
class WrapAdapter(
    private val headerViews: ArrayList<View>?,
    private val footerViews: ArrayList<LoadMoreView>?,
    private val innerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
    private val emptyView: View?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Negative types mark wrapper rows, with headers at TYPE_HEADER and below, so an inner adapter
     * returning -2, -3 or -5 or less would get its holders built as wrapper rows.
     */
    companion object {
        const val TYPE_HEADER = -5
        const val TYPE_HEADER_LOOP = -4
        const val TYPE_FOOTER = -3
        const val TYPE_DEFAULT = 0
        const val TYPE_EMPTY = -2
    }

    /**
     * Starts at 1 because header 0 is always served by TYPE_HEADER. Header holders are found by
     * their view type, not by this counter.
     */
    private var headerPosition = 1//头部视图循环position

    fun getFooterViewsCount(): Int {
        return footerViews?.size ?: 0
    }

    fun getHeaderViewsCount(): Int {
        return headerViews?.size ?: 0
    }

    /**
     * 是否是空View
     */
    fun isEmptyPosition(position: Int): Boolean {
        if (shouldShowEmptyView()) {
            val headerBottomPos = getHeaderViewsCount()
            return position == headerBottomPos
        }

        return false
    }

    override fun getItemCount(): Int {
        // With H headers, F footers and N inner items this is H + F + N, so H=2, F=1, N=0 with an
        // empty view gives 4.
        val count =
            if (innerAdapter != null) getHeaderViewsCount() + getFooterViewsCount() + innerAdapter.itemCount else getHeaderViewsCount() + getFooterViewsCount()

        // shouldShowEmptyView dereferences innerAdapter with !!, so the inner adapter must be
        // non-null whenever counts or positions are checked.
        return if (shouldShowEmptyView()) count + 1 else count
    }

    override fun getItemId(position: Int): Long {
        // 头部、尾部与空View的id为NO_ID
        if (innerAdapter != null && position >= getHeaderViewsCount()) {
            // Footer positions give adjPosition >= the inner count and so fall through to NO_ID.
            val adjPosition = position - getHeaderViewsCount()
            val adapterCount: Int = innerAdapter.itemCount
            if (adjPosition < adapterCount) {
                return innerAdapter.getItemId(adjPosition)
            }
        }
        return RecyclerView.NO_ID
    }

    override fun getItemViewType(position: Int): Int {
        // Order matters. Each header needs its own type so a recycled holder maps back to its own
        // view (headerViews[1] is TYPE_HEADER - 1), and the empty check runs before the footer and
        // inner checks.
        if (isFirstHeaderPosition(position)) {
            return TYPE_HEADER
        } else if (isHeaderPosition(position)) {
            // Header 2 gets -5 - 2 = -7, which onCreateViewHolder turns back into index 2.
            return TYPE_HEADER - position
        }

        if (isEmptyPosition(position)) {
            return TYPE_EMPTY
        }

        if (isFooterPosition(position)) {
            return TYPE_FOOTER
        }

        // Only inner positions reach this point; TYPE_DEFAULT covers a null inner adapter.
        val adjPosition = position - getHeaderViewsCount()
        val adapterCount: Int = innerAdapter?.itemCount ?: 0
        if (innerAdapter != null && adjPosition < adapterCount) {
            return innerAdapter.getItemViewType(adjPosition)
        }
        return TYPE_DEFAULT
    }

    /**
     * 是否是底部
     */
    fun isFooterPosition(position: Int): Boolean {
        // Footers are the last F positions: with 2 headers, 5 items and 1 footer, itemCount is 8
        // and only position 7 matches.
        return position < itemCount && position >= itemCount - getFooterViewsCount()
    }

    /**
     * 是否是header
     */
    fun isHeaderPosition(position: Int): Boolean {
        return position >= 0 && position < getHeaderViewsCount()
    }

    /**
     * 是否是第一个header
     */
    fun isFirstHeaderPosition(position: Int): Boolean {
        return getHeaderViewsCount() > 0 && position == 0
    }

    /**
     * 是否应该显示空View
     */
    fun shouldShowEmptyView(): Boolean {
        //Empty view will only be shown when the adapter is empty
        return innerAdapter!!.itemCount == 0 && emptyView != null
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Checked only when the adapter is attached, so a GridLayoutManager set afterwards gets no
        // lookup; any existing lookup is replaced.
        val recyclerViewLayoutManager = recyclerView.layoutManager
        if (recyclerViewLayoutManager is GridLayoutManager) {
            val gridLayoutManager = recyclerViewLayoutManager
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Wrapper rows take every span, e.g. all 3 of a 3-column grid; inner items
                    // always take 1.
                    return if (isHeaderPosition(position) || isFooterPosition(position) || isEmptyPosition(position)) {
                        gridLayoutManager.spanCount
                    } else 1
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and empty views have no position data to bind; footers pass this check but their
        // shifted position is past the inner range, so they are skipped below.
        if (isHeaderPosition(position) || isEmptyPosition(position)) {
            return
        }
        val adjPosition = position - getHeaderViewsCount()
        val adapterCount: Int = innerAdapter?.itemCount ?: 0
        if (innerAdapter != null && adjPosition < adapterCount) {
            innerAdapter.onBindViewHolder(holder, adjPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            val headerView = headerViews!![0]
            return HeaderFooterViewHolder(headerView)
        } else if (viewType < TYPE_HEADER) {
            // Inverse of TYPE_HEADER - position: type -6 maps to headerViews[1].
            val headerView = headerViews!![TYPE_HEADER - viewType]
            return HeaderFooterViewHolder(headerView)
        }

        if (viewType == TYPE_EMPTY) {
            return HeaderFooterViewHolder(emptyView!!)
        }

        if (viewType == TYPE_FOOTER) {
            // Every footer holder is built from the first footer view.
            val footerView: View = footerViews!![0] as View
            return HeaderFooterViewHolder(footerView)
        }

        return innerAdapter!!.onCreateViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        // Staggered grids have no span lookup, so wrapper rows are marked full width per holder as
        // it attaches, by its layout position.
        if (lp != null && lp is StaggeredGridLayoutManager.LayoutParams) {
            if (isHeaderPosition(holder.layoutPosition) || isFooterPosition(holder.layoutPosition) || isEmptyPosition(holder.layoutPosition)) {
                lp.isFullSpan = true
            }
        }
    }

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // The RecyclerView observes this wrapper. The inner adapter's notify calls reach it through
        // AdapterDataObserverImpl, shifted past the headers.
        super.registerAdapterDataObserver(observer)
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.unregisterAdapterDataObserver(observer)
    }

    inner class HeaderFooterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
