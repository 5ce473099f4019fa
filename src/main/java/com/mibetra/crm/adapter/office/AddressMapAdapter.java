/*
 * Lists location search results from the caller's LocationBean list. Each row shows the name and a
 * combined address. A tap on the row layout passes the bean and its bind-time position to
 * AddressSelectListener.onSelect. Every row uses the single item_map_search layout.
 */
package com.mibetra.crm.adapter.office;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.bean.LocationBean;

import java.util.List;

//自定义地图适配器
public class AddressMapAdapter extends RecyclerView.Adapter<AddressMapAdapter.ViewHolder>{

    public List<LocationBean> locations;
    public Context context;
    public AddressSelectListener listener;

    public AddressMapAdapter(Context context, List<LocationBean> locations, AddressSelectListener listener){
        this.context=context;
        this.locations=locations;
        this.listener=listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final LocationBean locationBean = locations.get(position);
        holder.map_search_name.setText(locationBean.getName());
        // The three parts are joined with no separator: city "A", county "B" and address "C" give
        // "ABC". By Java string concatenation, a null part prints as "null".
        holder.map_search_address.setText(locationBean.getCity() + locationBean.getCounty() + locationBean.getAddress());

        holder.map_search_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both locationBean and position are captured at bind time. A list change without
                // a rebind still reports the old bean and index.
                listener.onSelect(locationBean,position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_map_search,viewGroup,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // There is no null check here, unlike getItemCount in AddImageAdapter, so the list passed
        // in must not be null.
        return locations.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.map_search_layout)
        public RelativeLayout map_search_layout;
        @BindView(R.id.map_search_name)
        public TextView map_search_name;
        @BindView(R.id.map_search_address)
        public TextView map_search_address;
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Implemented by the screen that owns this adapter, which receives the picked location.
     */
    public interface AddressSelectListener{
        void onSelect(LocationBean locationBean, int position);
    }
}
