/*
 * Shows a list of regions as rows, each with its name and a check mark on the selected one, and
 * reports taps to an owner through a Handler. Binding a row reads the selected flag of its
 * RegionBean to set the check mark's visibility and the text color. A tap rewrites the flags so
 * only the tapped region stays selected, then posts a message. The list passed to the constructor
 * is the one whose flags change, so the caller sees them.
 */
package com.mibetra.crm.adapter.office;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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

public class CitySelectorAdapter extends RecyclerView.Adapter<CitySelectorAdapter.CitySelectorViewHolder> {
    /**
     * The only constructor overwrites this empty default with the caller's list, so that list
     * backs the rows.
     */
    public List<RegionBean> regions = new ArrayList<>();
    public Context context;
    public Handler handler;

    public CitySelectorAdapter(Context context, List<RegionBean> regions,
                               Handler handler) {
        this.context = context;
        this.regions = regions;
        this.handler = handler;
    }

    @Override
    public void onBindViewHolder(@NonNull CitySelectorViewHolder holder, int position) {
        holder.item_city_selector_name.setText(regions.get(position).getRegion_name());

        if (regions.get(position).isSelected()) {
            holder.item_city_selector_check.setVisibility(View.VISIBLE);
            holder.item_city_selector_name.setTextColor(context.getResources().getColor(2131034239));
        } else {
            holder.item_city_selector_check.setVisibility(View.GONE);
            holder.item_city_selector_name.setTextColor(context.getResources().getColor(2131034241));
        }
        // The position is stored as the layout's tag so the click handler reads it back from the
        // clicked view.
        holder.item_city_selector_layout.setTag(position);
        holder.item_city_selector_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) v.getTag();
                // Exactly one region ends up selected: with 5 regions and tag 2, index 2 is set
                // true and 0, 1, 3 and 4 are set false.
                for (int i = 0; i < regions.size(); i++) {
                    if (i == tag) {
                        regions.get(i).setSelected(true);
                    } else {
                        regions.get(i).setSelected(false);
                    }
                }
                // Notify the owner which position was picked
                Message message = handler.obtainMessage();
                // The value 1 in what is the message kind and arg1 carries the tapped index. The
                // adapter calls no notify method here, so the check marks on screen change only
                // when the rows are bound again.
                message.what = 1;
                message.arg1 = tag;
                handler.sendMessage(message);
            }
        });

    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    @NonNull
    @Override
    public CitySelectorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(2131427450, parent, false);
        return new CitySelectorViewHolder(view);
    }

    public class CitySelectorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_city_selector_layout)
        public LinearLayout item_city_selector_layout;
        @BindView(R.id.item_city_selector_name)
        public TextView item_city_selector_name;
        @BindView(R.id.item_city_selector_check)
        public ImageView item_city_selector_check;

        public CitySelectorViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
