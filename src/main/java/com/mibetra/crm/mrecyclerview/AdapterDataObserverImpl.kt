package com.mibetra.crm.mrecyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * Forwards each change from the inner adapter to the wrapping adapter. Positions and counts are
 * passed on unchanged.
 */
class AdapterDataObserverImpl(
    private val mWrapAdapter: RecyclerView.Adapter<*>
): RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        // A full data reset on the inner adapter rebinds every row of the wrapper, including
        // header and footer rows.
        mWrapAdapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(startPosition: Int, itemCount: Int) {
        mWrapAdapter.notifyItemRangeChanged(startPosition, itemCount)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        mWrapAdapter.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        mWrapAdapter.notifyItemRangeRemoved(positionStart, itemCount)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        mWrapAdapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemRangeChanged(startPosition: Int, itemCount: Int, payload: Any?) {
        mWrapAdapter.notifyItemRangeChanged(startPosition, itemCount, payload)
    }
}
