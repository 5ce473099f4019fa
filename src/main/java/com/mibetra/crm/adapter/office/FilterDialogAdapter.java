/*
 * Lists filter groups, each row showing a group's key above a four-column grid of its options.
 * Every bind builds a fresh FilterDialogItemAdapter for the group's options. That adapter's taps
 * are forwarded to listener with the group index, the option index and the group's multi flag.
 * items, context and listener are public fields and no constructor sets them, so the owner must
 * assign all three before the list is shown.
 */
package com.mibetra.crm.adapter.office;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.bean.office.filter.FilterClientBean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem1Bean;
import com.mibetra.crm.widget.recycleview.CustomerRecycleView;

import java.util.List;

public class FilterDialogAdapter extends RecyclerView.Adapter<FilterDialogAdapter.FilterDialogViewHolder> {
    public List<FilterClientBean> items;
    public Context context;

    @Override
    public void onBindViewHolder(@NonNull FilterDialogViewHolder holder, final int position) {
        // multi is read per group, so single-choice and multi-choice groups can share one list.
        final List<FilterVisitItem1Bean> list = items.get(position).getList();
        final boolean multi = items.get(position).isMulti();
        holder.item_filter_dialog_type.setText(items.get(position).getKey());

        final FilterDialogItemAdapter adapter = new FilterDialogItemAdapter(context, multi, list, new FilterDialogItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(FilterVisitItem1Bean item, int itemPosition) {
                // position is the group index captured at bind time, and itemPosition is the
                // option's index inside that group.
                listener.onFilterSelected(item, position, itemPosition, multi);
            }
        });

        // A new layout manager and adapter are set on every bind, so a recycled row drops its old
        // grid and shows the options of the group now bound.
        holder.item_filter_dialog_recycle.setLayoutManager(new GridLayoutManager(context, 4));
        holder.item_filter_dialog_recycle.setAdapter(adapter);
    }

    @NonNull
    @Override
    public FilterDialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131427461, parent, false);
        return new FilterDialogViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FilterDialogViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_filter_dialog_type)
        public TextView item_filter_dialog_type;
        @BindView(R.id.item_filter_dialog_recycle)
        public CustomerRecycleView item_filter_dialog_recycle;

        public FilterDialogViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This field is read when a tap happens, not when a row is bound, so it can be assigned after
     * binding.
     */
    public FilterSelectListener listener;

    public interface FilterSelectListener {
        void onFilterSelected(FilterVisitItem1Bean item, int adapterIndex, int itemIndex, boolean multi);
    }

}
