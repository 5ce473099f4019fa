/*
 * Row holder that caches child views by id, so repeated lookups during rebinding don't search the
 * row's view tree again.
 */
package com.mibetra.crm.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class AbsViewHolder extends RecyclerView.ViewHolder {

    public SparseArray<View> views;
    public AbsViewHolder(Context context, View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    /**
     * When an id is not found, null is stored, so the id is searched again on the next call. The
     * cast is unchecked, so a wrong type fails in the caller.
     */
    public final <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T)view;
    }

    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }


    public TextView findTextView(int ids){
        return getView(ids);
    }


}
