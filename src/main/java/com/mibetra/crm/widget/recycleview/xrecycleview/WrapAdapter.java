/*
 * Presents an inner adapter's rows between a list of header views and a list of footer objects, as
 * one list for a RecyclerView. Positions run headers first, then inner rows, then footers: with 2
 * headers, 5 inner rows and 1 footer, getItemCount gives 8, positions 0 and 1 are headers, 2 to 6
 * map to inner rows 0 to 4, and 7 is the footer. Header and footer rows get reserved negative view
 * types and holders wrapping the given views; every other row is created and bound by the inner
 * adapter at its shifted position. Grid and staggered layouts are made to stretch header and
 * footer rows across all spans.
 */
package com.mibetra.crm.widget.recycleview.xrecycleview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

public class WrapAdapter extends RecyclerView.Adapter {

    public RecyclerView.Adapter innerAdapter;
    public ArrayList<View> headers;
    public ArrayList<Object> footers;
    public int headerPosition = 0;

    public WrapAdapter(ArrayList<View> headers,
                       ArrayList<Object> footers,
                       RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        this.headers = headers;
        this.footers = footers;
    }

    public int getFootersCount() {
        return footers == null ? 0 : footers.size();
    }

    public int getHeadersCount() {
        return headers == null ? 0 : headers.size();
    }

    public boolean isFooterPosition(int position) {
        // Counts back from the end: the last footers.size() positions are footers, so in the 8-row
        // example only position 7 qualifies.
        return position < getItemCount() && position >= getItemCount() - footers.size();
    }

    public boolean isHeaderPosition(int position) {
        return position >= 0 && position < headers.size();
    }

    @Override
    public int getItemCount() {
        return innerAdapter != null ? getHeadersCount() + getFootersCount() + innerAdapter.getItemCount()
                : getHeadersCount() + getFootersCount();
    }

    @Override
    public long getItemId(int position) {
        if (innerAdapter != null && position >= getHeadersCount()) {
            int adjPosition = position - getHeadersCount();
            if (adjPosition < innerAdapter.getItemCount()) {
                return innerAdapter.getItemId(adjPosition);
            }
        }
        // Header and footer rows, and rows beyond the inner adapter's count, report -1 as their
        // id.
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // -4 and below: one view type per header, so a recycled header holder comes back only to
        // its own row.
        if (isHeaderPosition(position)) {
            return -4 - position;
            // -3: footer view type
        } else if (isFooterPosition(position)) {
            return -3;
        }

        // Only inner rows reach here; subtracting the header count turns wrapper position 3 into
        // inner position 1 when there are 2 headers.
        int adjPosition = position - getHeadersCount();
        if (innerAdapter != null) {
            if (adjPosition < innerAdapter.getItemCount())
                return innerAdapter.getItemViewType(adjPosition);
        }
        // Falls back to type 0 when there is no inner adapter or the shifted position runs past
        // it.
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer rows take the full span count, so each fills a whole grid
                    // line; inner rows take one span.
                    return (isHeaderPosition(position) || (isFooterPosition(position)))
                            ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (isHeaderPosition(position)) {
            // Header rows show their view as given, so binding leaves them untouched.
            return;
        }
        int adjPosition = position - getHeadersCount();
        if (innerAdapter != null) {
            // A footer position shifts to at least the inner item count, so this check also keeps
            // footer rows from reaching the inner adapter.
            if (adjPosition < innerAdapter.getItemCount()) {
                innerAdapter.onBindViewHolder(holder, adjPosition);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType <= -4) {
            // The view type names the header: -4 is the first, -5 the second.
            return new FixedViewHolder(headers.get(-4 - viewType));
        } else if (viewType == -3) {
            // Every footer row is built from the first footer object, which must be a View.
            return new FixedViewHolder((View) footers.get(0));
        }

        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    public class FixedViewHolder extends RecyclerView.ViewHolder {
        public FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Staggered layouts have no span lookup, so header and footer holders are marked
            // full-span as they attach, judged by their current layout position.
            if (isHeaderPosition(holder.getLayoutPosition()) || isFooterPosition(holder.getLayoutPosition())) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) params;
                p.setFullSpan(true);
            }
        }
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // The RecyclerView observes this wrapper. The inner adapter's notifications reach it
        // through AdapterDataObserverImpl, shifted past the headers.
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }

}
