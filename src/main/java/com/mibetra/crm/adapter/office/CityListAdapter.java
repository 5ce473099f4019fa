/*
 * Feeds an expandable list in which each group is a CityBean headed by its key and each child is
 * one of that group's CityBean.DataBean city names. Group and child views are reused through a
 * holder stored in the view tag. A tap on a child's name casts the context to CityListActivity and
 * calls returnSelectedCity with that city name, so the adapter must be created with that activity
 * as its context.
 */
package com.mibetra.crm.adapter.office;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.office.client.CityListActivity;
import com.mibetra.crm.bean.office.client.CityBean;

import java.util.List;

public class CityListAdapter extends BaseExpandableListAdapter{

    public List<CityBean> cities=null;
    public Context context;

    public CityListAdapter (Context context, List<CityBean> cities){
        this.context=context;
        this.cities=cities;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ChildViewHolder viewHolder = null;

        // A null convertView is inflated and given a new holder in its tag. Otherwise the holder
        // is taken from the tag. This relies on reused views having been created by this same
        // method.
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_city_name, viewGroup, false);
            viewHolder = new ChildViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ChildViewHolder)view.getTag();
        }

        // i is the group index and i1 is the child index within that group's data list.
        final CityBean.DataBean dataBean = cities.get(i).getData().get(i1);
        viewHolder.item_city_list_name.setText(dataBean.getCity_name());
        // The cast throws ClassCastException if the context is not a CityListActivity.
        viewHolder.item_city_list_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CityListActivity) context).returnSelectedCity(dataBean.getCity_name());
            }
        });
        return view;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        HeadViewHolder viewHolder = null;

        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_contact_list_pinned_head, viewGroup,false);
            viewHolder = new HeadViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder = (HeadViewHolder) view.getTag();
        }
        viewHolder.pinned_head_item_letter.setText(cities.get(i).getKey());
        // Removes any click listener from the header letter view.
        viewHolder.pinned_head_item_letter.setOnClickListener(null);

        return view;
    }


    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children report themselves as not selectable. Picking a city works through the name
        // view's own click listener instead.
        return false;
    }

    @Override
    public Object getChild(int i, int i1) {
        return cities.get(i).getData().get(i1);
    }

    @Override
    public Object getGroup(int i) {
        return cities.get(i);
    }

    @Override
    public long getChildId(int i, int i1) {
        // Ids are plain indexes, so they are only unique within a group. This is consistent with
        // hasStableIds returning false.
        return i1;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getChildrenCount(int i) {
        // Each group's data list must not be null, or the count and the child lookups throw.
        return cities.get(i).getData().size();
    }

    @Override
    public int getGroupCount() {
        return cities.size();
    }

    public class ChildViewHolder{
        @BindView(R.id.item_city_list_name)
        public TextView item_city_list_name;

        public ChildViewHolder(View view){
          ButterKnife.bind(this,view);
        }
    }
    public class HeadViewHolder{
        @BindView(R.id.pinned_head_item_letter)
        public TextView pinned_head_item_letter;

        public HeadViewHolder(View view){
          ButterKnife.bind(this,view);
        }
    }
}
