/*
 * Shows RegionBean entries as a single-choice list. A selected region shows its check icon and
 * app_blue text, and the others hide the icon and use the default text color. A tap marks the
 * tapped region selected, clears every other one in the shared list, and then calls the listener
 * with that index. The adapter does not refresh itself, so the highlight only changes when rows
 * are bound again.
 */
package com.mibetra.crm.adapter.office;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.bean.office.client.RegionBean;

import java.util.ArrayList;
import java.util.List;

public class CityNoTownSelectorAdapter extends RecyclerView.Adapter<CityNoTownSelectorAdapter.CitySelectorViewHolder>{

    /**
     * The empty list is replaced by whatever the constructor receives, including null.
     */
    public List<RegionBean> regions=new ArrayList<>();
    public Context context;
    public OnItemSelectListener listener;

    public CityNoTownSelectorAdapter(Context context, List<RegionBean> regions, OnItemSelectListener listener){
        this.context=context;
        this.regions=regions;
        this.listener=listener;
    }

    @Override
    public void onBindViewHolder(@NonNull CitySelectorViewHolder holder, final int position) {
        holder.item_city_selector_name.setText(regions.get(position).getRegion_name());
        // Both branches set the icon and color, so a reused holder never keeps the look of the
        // previous region.
        if (regions.get(position).isSelected()) {
            holder.item_city_selector_check.setVisibility(View.VISIBLE);
            holder.item_city_selector_name.setTextColor(context.getResources().getColor(R.color.app_blue));
        } else {
            holder.item_city_selector_check.setVisibility(View.GONE);
            holder.item_city_selector_name.setTextColor(context.getResources().getColor(R.color.text_color_default));
        }
        // The position is kept in the view's tag and read back on click. Each rebind writes a
        // fresh value into it.
        holder.item_city_selector_layout.setTag(position);
        holder.item_city_selector_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int p=(int)(v.getTag());
                // Example: with three regions and a tap at p = 1, the flags become false, true,
                // false. Any earlier selection is cleared.
                for (int i=0; i<regions.size(); i++) {
                    if (i == p){
                        regions.get(i).setSelected(true);
                    } else {
                        regions.get(i).setSelected(false);
                    }
                }
                // The flags are updated before the callback, so the listener already sees the new
                // selection.
                listener.onSelect(p);
            }
        });
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    @NonNull
    @Override
    public CitySelectorViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_city_selector,viewGroup,false);
        CitySelectorViewHolder viewHolder=new CitySelectorViewHolder(view);
        return viewHolder;
    }

    public class CitySelectorViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_city_selector_layout)
        public LinearLayout item_city_selector_layout;
        @BindView(R.id.item_city_selector_name)
        public TextView item_city_selector_name;
        @BindView(R.id.item_city_selector_check)
        public ImageView item_city_selector_check;

        public CitySelectorViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public interface OnItemSelectListener{
        void onSelect(int position);
    }
}
