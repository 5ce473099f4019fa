package com.mibetra.crm.adapter.office.client;

import android.content.Context;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.base.AbsViewHolder;
import com.mibetra.crm.bean.office.client.ClientBean;

import app.bootstrap.StringUtils;

/**
 * Client picker rows: name (with the search keyword highlighted), phone and distance. A tap is
 * handled by the fragment's item click.
 */
public class ClientAdapter extends AbsAdapter<ClientBean> {

    public String keyword;

    public ClientAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_client;
    }

    @Override
    public void bindItem(AbsViewHolder holder, int position, ClientBean bean) {
        StringUtils.setHighlightText(holder.findTextView(R.id.item_client_name), bean.client_name, keyword);
        holder.findTextView(R.id.item_client_phone).setText(bean.client_mobile);
        holder.findTextView(R.id.item_client_distance).setText(bean.distance);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
