/*
 * Shows each city's recording configuration: the city name, one inflated row per configured
 * keyword, and a button that opens AddKeywordsActivity. That activity receives the whole
 * TelephoneConfigBean as the city extra. The context must be a BaseActivity, because the result is
 * requested through it with request code 1, and that activity receives the result.
 */
package com.mibetra.crm.adapter.office.telephone;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bootstrap.EmptyUtils;

import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.activity.office.telephone.AddKeywordsActivity;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.base.AbsViewHolder;
import com.mibetra.crm.bean.office.telephone.TelephoneConfigBean;

import java.util.List;

public class RecordSettingAdapter extends AbsAdapter<TelephoneConfigBean> {

    public RecordSettingAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int itemType) {
        return 2131427479;
    }


    @Override
    public void bindItem(AbsViewHolder holder, int position,final  TelephoneConfigBean config) {

        LinearLayout container = (LinearLayout) holder.getView(2131231289);
        // The container is emptied first because holders are reused. Without this, keywords from a
        // city bound earlier would remain ahead of the new ones.
        container.removeAllViews();
        if(!EmptyUtils.isListEmpty(config.getList())){
            List<TelephoneConfigBean.ListBean> list = config.getList();
            for(int i=0;i<list.size();i++){
                // Each keyword row is inflated with no parent and then added to the container.
                View convertView = LayoutInflater.from(context).inflate(2131427480, null);
                ((TextView)convertView.findViewById(2131231290)).setText(list.get(i).getKeyword());
                ((LinearLayout)holder.getView(2131231289)).addView(convertView);
            }

        }
        ((TextView)holder.getView(2131231288)).setText(config.getCity_name());
        holder.getView(2131231291).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent  = new Intent(context,AddKeywordsActivity.class);
                    intent.putExtra("city",config);
                    ((BaseActivity) context).startActivityForResult(intent,1);
                }
            });
    }
}
