/*
 * Shows the options of one filter group as selectable labels and applies single-choice or
 * multi-choice rules when one is tapped. While clickable is false, a tap is ignored. Otherwise
 * single choice goes through selectItem, which resets every flag and redraws. Multi choice flips
 * only the tapped item and its label. In both modes listener is called after the flags have
 * changed.
 */
package com.mibetra.crm.adapter.office;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.bean.office.filter.FilterVisitItem1Bean;
import com.mibetra.crm.bean.office.filter.FilterVisitItemBean;

import java.util.List;

public class FilterDialogItemAdapter extends RecyclerView.Adapter<FilterDialogItemAdapter.FilterDialogItemViewHolder> {
    public List<FilterVisitItem1Bean> items;
    public Context context;

    /**
     * The constructor overwrites this default. True lets each item toggle on its own; false keeps
     * at most one item selected.
     */
    public boolean multiSelect = true;

    /**
     * Lets the owner freeze the options through setClickable without rebinding; taps then change
     * no flag and reach no listener.
     */
    public boolean clickable = true;

    public FilterDialogItemAdapter(Context context, boolean multiSelect, List<FilterVisitItem1Bean> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.multiSelect = multiSelect;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no options instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final FilterDialogItemViewHolder holder, final int position) {
        final FilterVisitItem1Bean item = items.get(position);
        holder.item_filter_dialog_item_type.setText(item.getName());
        // The label's selected state mirrors the item's flag, which lets the layout style chosen
        // options.
        holder.item_filter_dialog_item_type.setSelected(item.isSelect());
        holder.item_filter_dialog_item_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clickable)
                    return;

                if (!multiSelect) {
                    // Tapping an unselected item makes it the only selection; tapping the selected
                    // one clears every item and leaves none chosen.
                    if (!item.isSelect()) {
                        selectItem(item);
                    } else {
                        selectItem(null);
                    }
                } else {
                    // Only this item and its label change, so no full refresh is needed.
                    item.setSelect(!item.isSelect());
                    holder.item_filter_dialog_item_type.setSelected(item.isSelect());
                }
                // position is this item's index in items, captured when the row was bound.
                listener.onItemClick(item, position);
            }
        });
    }

    @NonNull
    @Override
    public FilterDialogItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131427463, parent, false);
        return new FilterDialogItemViewHolder(view);
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(FilterVisitItem1Bean item, int position);
    }

    public class FilterDialogItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_filter_dialog_item_type)
        public TextView item_filter_dialog_item_type;

        public FilterDialogItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // Clears every selection, then toggles the given item if there is one
    public void selectItem(FilterVisitItemBean item) {
        // Every flag is false after this loop, so the toggle below always turns item on. Passing
        // null therefore deselects everything.
        for (FilterVisitItemBean bean : items) {
            bean.setSelect(false);
        }
        if (item != null) {
            item.setSelect(!item.isSelect());
        }
        // Redraws every row so the previously chosen label loses its selected look too.
        notifyDataSetChanged();
    }
}
