/*
 * A RecyclerView that wraps the adapter it is given in a WrapAdapter sharing this view's header
 * and footer lists, so added headers and an optional loading footer appear around the adapter's
 * rows. The caller's adapter stays in originalAdapter, and its changes reach the wrapper through
 * an AdapterDataObserverImpl registered when the wrapper is built.
 */
package com.mibetra.crm.widget.recycleview.xrecycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class XRecyclerView extends RecyclerView {
    public Context context;
    /**
     * These lists are handed to WrapAdapter by reference. Header changes made after setAdapter
     * change the wrapper's row counts without a notify; footer changes notify the list.
     */
    public ArrayList<View> headerViews = new ArrayList<>();
    public ArrayList<Object> footerViews = new ArrayList<>();
    public Adapter originalAdapter;
    public WrapAdapter wrapAdapter;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void showFooter() {
        // Clearing first keeps at most one footer, since the wrapper builds every footer row from
        // the first entry.
        footerViews.clear();
        LoadingMoreFooter footer = new LoadingMoreFooter(context);
        footerViews.add(footer);
        if (wrapAdapter != null) {
            // Notifying the caller's adapter goes through the registered observer, which forwards
            // a full data-set change to the wrapper so its footer count is read again.
            originalAdapter.notifyDataSetChanged();
        }
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    public final void init(Context context) {
        this.context = context;
    }

    public void hideFooter() {
        footerViews.clear();
        if (wrapAdapter != null) {
            originalAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter previousAdapter = originalAdapter;
        originalAdapter = adapter;
        // The wrapper is built on the first call and rebuilt whenever a different adapter is set.
        if (wrapAdapter == null || (adapter != null && adapter != previousAdapter)) {
            wrapAdapter = new WrapAdapter(headerViews, footerViews, adapter);
            originalAdapter.registerAdapterDataObserver(new AdapterDataObserverImpl(wrapAdapter));
        }
        // The RecyclerView always gets the wrapper, never the caller's adapter directly; setting
        // the same adapter again reuses the existing wrapper.
        super.setAdapter(wrapAdapter);
    }


    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // The lookup is installed here only once an adapter is set; when the layout manager comes
        // first, WrapAdapter installs an equivalent lookup as it is attached.
        if (originalAdapter != null) {
            if (layout instanceof GridLayoutManager) {
                final GridLayoutManager glm = (GridLayoutManager) layout;
                glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return (getWrapAdapter(XRecyclerView.this).isHeaderPosition(position)
                                || getWrapAdapter(XRecyclerView.this).isFooterPosition(position))
                                ? glm.getSpanCount() : 1;
                    }
                });
            }
        }
    }

    public void setVisibilityFootView(boolean userData) {
        if (userData) {
            showFooter();
        } else {
            hideFooter();
        }
    }

    public static WrapAdapter getWrapAdapter(XRecyclerView xRecyclerView) {
        return xRecyclerView.wrapAdapter;
    }
}
