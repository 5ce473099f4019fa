/*
 * The recycler view's setAdapter registers this on the inner adapter, so changes reported by the
 * inner adapter reach the wrapper adapter that RecyclerView actually displays.
 */
package com.mibetra.crm.mrecyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * Forwards each change from the inner adapter to the wrapping adapter. Positions are shifted past
 * the wrapper's headers; counts are passed on unchanged.
 */
class AdapterDataObserverImpl(
    private val mWrapAdapter: RecyclerView.Adapter<*>
): RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        mWrapAdapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(startPosition: Int, itemCount: Int) {
        mWrapAdapter.notifyItemRangeChanged(startPosition + headers(), itemCount)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        mWrapAdapter.notifyItemRangeInserted(positionStart + headers(), itemCount)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        mWrapAdapter.notifyItemRangeRemoved(positionStart + headers(), itemCount)
    }

    /**
     * The wrapper is told about a single-item move; for example, an inner move from 2 to 5 with
     * one header becomes notifyItemMoved(3, 6).
     */
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        mWrapAdapter.notifyItemMoved(fromPosition + headers(), toPosition + headers())
    }

    override fun onItemRangeChanged(startPosition: Int, itemCount: Int, payload: Any?) {
        mWrapAdapter.notifyItemRangeChanged(startPosition + headers(), itemCount, payload)
    }

    /**
     * The cast runs on every call, so the wrapped adapter must be a WrapAdapter or a
     * ClassCastException is thrown.
     */
    private fun headers(): Int = (mWrapAdapter as WrapAdapter).getHeaderViewsCount()
}
