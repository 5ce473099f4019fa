/*
 * Shows filter options as selectable labels and enforces single or multi choice on tap, without
 * holding a Context. Single choice goes through selectItem, which resets all flags and redraws
 * every row. Multi choice flips the tapped item and its label in place. listener is told of each
 * tap after the flags are updated, and nothing here disables taps.
 */
package com.mibetra.crm.adapter.office;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.bean.office.filter.FilterVisitItemBean;

import java.util.ArrayList;
import java.util.List;

public class FilterSelectItemAdapter extends RecyclerView.Adapter<FilterSelectItemAdapter.FilterDialogItemViewHolder> {
    public List<FilterVisitItemBean> items = new ArrayList<>();

    /**
     * Set by the constructor: false allows at most one selected item, and true lets each item
     * toggle on its own.
     */
    public boolean multiSelect;

    public FilterSelectItemAdapter(boolean multiSelect, List<FilterVisitItemBean> items, ItemSelectListener listener) {
        this.items = items;
        this.multiSelect = multiSelect;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final FilterDialogItemViewHolder holder, final int position) {
        final FilterVisitItemBean item = items.get(position);
        holder.item_filter_dialog_item_type.setText(item.getName());
        holder.item_filter_dialog_item_type.setSelected(items.get(position).isSelect());
        holder.item_filter_dialog_item_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!multiSelect) {
                    // An unselected item becomes the only selection; tapping the current selection
                    // clears all, so single choice can end with nothing chosen.
                    if (!item.isSelect()) {
                        selectItem(item);
                    } else {
                        selectItem(null);
                    }
                } else {
                    item.setSelect(!item.isSelect());
                    holder.item_filter_dialog_item_type.setSelected(item.isSelect());
                }
                // listener is read at tap time, and the index passed is the one captured when this
                // row was bound.
                listener.onItemSelected(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public FilterDialogItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, since this adapter stores none.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427463, parent, false);
        return new FilterDialogItemViewHolder(view);
    }

    public ItemSelectListener listener;

    public interface ItemSelectListener {
        void onItemSelected(FilterVisitItemBean item, int position);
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
        // All flags are false after this loop, so the toggle below always selects item, and null
        // leaves every option cleared.
        for (FilterVisitItemBean bean : items) {
            bean.setSelect(false);
        }
        if (item != null) {
            item.setSelect(!item.isSelect());
        }
        notifyDataSetChanged();
    }
}
