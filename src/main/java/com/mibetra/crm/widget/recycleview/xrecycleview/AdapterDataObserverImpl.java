package com.mibetra.crm.widget.recycleview.xrecycleview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Relays every change event of the observed adapter to the wrapper held here, with positions
 * shifted past the wrapper's headers, so the wrapper redraws when the adapter it wraps changes.
 */
public class AdapterDataObserverImpl extends RecyclerView.AdapterDataObserver{

    public RecyclerView.Adapter adapter;

    public AdapterDataObserverImpl(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        adapter.notifyItemRangeChanged(positionStart + headers(), itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart + headers(), itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Only one move from fromPosition to toPosition is reported; itemCount is not passed on.
        adapter.notifyItemMoved(fromPosition + headers(), toPosition + headers());
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart + headers(), itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        adapter.notifyItemRangeChanged(positionStart + headers(), itemCount, payload);
    }

    private int headers() {
        return ((WrapAdapter) adapter).getHeadersCount();
    }
}
