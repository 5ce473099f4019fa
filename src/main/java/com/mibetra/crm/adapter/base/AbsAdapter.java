/*
 * Base for adapters built on RecyclerSwipeAdapter that keep their own copy of the data and pass
 * each row to a subclass's bindItem. Subclasses supply the layout for each view type through
 * getLayoutId. onCreateViewHolder wraps each inflated row in an AbsViewHolder and hooks up click
 * handlers only when listeners are already set, so listeners must be set before rows are created.
 * Binding stores the row's position as the row view's tag, which the click handlers read back and
 * check against the list.
 */
package com.mibetra.crm.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import app.util.ToastUtilsKt;
import app.bootstrap.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsAdapter<T> extends RecyclerSwipeAdapter<AbsViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public OnItemClickListener clickListener;
    public OnItemLongClickListener longClickListener;
    public List<T> items;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * items is a list owned by the adapter. Lists passed in here, to setItems and to addItems are
     * copied into it element by element and are not kept by reference.
     */
    public AbsAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    public AbsAdapter(Context context, List<T> items) {
        this(context);
        if (EmptyUtils.isListEmpty(items)) {
            return;
        }

        this.items.addAll(items);

    }


    public abstract void bindItem(AbsViewHolder holder, int position, T items);

    public abstract int getLayoutId(int viewId);

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        // The position tag set here is what the click handlers read before they fall back to the
        // holder's adapter position.
        if (items.size() > 0) {
            holder.itemView.setTag(position);
            bindItem(holder, position, items.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final AbsViewHolder holder = new AbsViewHolder(context, inflater.inflate(getLayoutId(viewType), parent, false));
        if (clickListener != null) {
            holder.itemView.setOnClickListener(view -> handleItemClick(holder, view));
        }
        if (longClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> handleItemLongClick(holder, view));
        }

        return holder;
    }

    /**
     * The tag from the last bind takes priority, and the adapter position is used only when there
     * is no tag. Positions outside 0 to size-1 show a toast instead of calling the listener. For
     * example, with 3 items a position of 3 or -1 is refused.
     */
    private void handleItemClick(AbsViewHolder holder, View view) {
        int adapterPosition;
        Object tag = holder.itemView.getTag();
        if (tag instanceof Integer) {
            adapterPosition = Integer.parseInt(tag.toString());
        } else {
            adapterPosition = holder.getAdapterPosition();
        }

        if (adapterPosition > -1&&adapterPosition<items.size()) {
            clickListener.onItemClick(holder.itemView, adapterPosition);
        } else {
            ToastUtilsKt.showToast("数据异常请刷新后重试");
        }
    }

    /**
     * Uses the same position lookup as handleItemClick. It returns true, so the long press counts
     * as handled even when the position is refused.
     */
    private boolean handleItemLongClick(AbsViewHolder holder, View view) {
        int adapterPosition;
        Object tag = holder.itemView.getTag();
        if (tag instanceof Integer) {
            adapterPosition = Integer.parseInt(tag.toString());
        } else {
            adapterPosition = holder.getAdapterPosition();
        }

        if (adapterPosition > -1&&adapterPosition<items.size()) {
            longClickListener.onItemLongClick(holder.itemView, adapterPosition);
        } else {
            ToastUtilsKt.showToast("数据异常请刷新后重试");
        }
        return true;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Clears the list and then copies the new elements into it. A null argument leaves the adapter
     * empty.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        notifyDataSetChanged();

        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();

    }


    public void addItems(List<T> items) {
        if (items != null) {
            this.items.size();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Removes one row and rebinds the rows after it so that their position tags match the list
     * again. With 5 items, removing 2 calls notifyItemRemoved(2) and notifyItemRangeChanged(2, 2),
     * which rebinds the new rows 2 and 3. Out-of-range positions are ignored.
     */
    public void removeItem(int positon) {
        if (positon < 0 || positon >= items.size()) return;
        items.remove(positon);
        notifyItemRemoved(positon);
        notifyItemRangeChanged(positon, items.size() - positon);
    }
}
