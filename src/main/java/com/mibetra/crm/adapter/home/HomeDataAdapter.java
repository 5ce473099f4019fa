/*
 * Shows home statistics as rows of name, value and unit, each taken from a HomeItemBean in the
 * list passed to the constructor. The value is passed through FilterUtils.formatMoney only when
 * the unit is "元". Other units show the raw data string.
 */
package com.mibetra.crm.adapter.home;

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
import com.mibetra.crm.bean.home.HomeItemBean;

import app.bootstrap.FilterUtils;

import java.util.List;

public class HomeDataAdapter extends RecyclerView.Adapter<HomeDataAdapter.HomeDataViewHolder> {

    public Context context;
    public List<HomeItemBean> items;

    public HomeDataAdapter(Context context, List<HomeItemBean> items) {
        this.context = context;
        // The list is kept by reference, so changes the caller makes to it appear only after the
        // caller notifies the adapter.
        this.items = items;
    }

    @NonNull
    @Override
    public HomeDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_data, parent, false);
        return new HomeDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeDataViewHolder holder, int position) {
        HomeItemBean itemBean = items.get(position);
        // getUnit must not return null because equals is called on it. The same unit text is also
        // shown unchanged in the unit view.
        if (itemBean.getUnit().equals("元")) {
            holder.item_home_data_number.setText(FilterUtils.formatMoney(itemBean.getData()));
        } else {
            holder.item_home_data_number.setText(itemBean.getData());
        }
        holder.item_home_data_type.setText(itemBean.getName());
        holder.item_home_data_unit.setText(itemBean.getUnit());

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    public class HomeDataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_home_data_number)
        public TextView item_home_data_number;
        @BindView(R.id.item_home_data_type)
        public TextView item_home_data_type;
        @BindView(R.id.item_home_data_unit)
        public TextView item_home_data_unit;

        public HomeDataViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
