/*
 * Binds FollowBean rows into item_follow_record, showing seller, type with description, and
 * creation time. Two flags decide the client-name view: showClientName sets whether it appears at
 * all, and detailPermission sets whether tapping it calls onClientClick with the client id. Each
 * flag's setter rebinds every row.
 */
package com.mibetra.crm.adapter.office.follow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.base.AbsViewHolder;
import com.mibetra.crm.bean.office.follow.FollowBean;

/**
 * Follow-up rows: seller, follow type and content, time, and the client name, which shows only
 * where the list asks for it and opens the client when the user may see details.
 */
public class FollowRecordAdapter extends AbsAdapter<FollowBean> {

    public interface OnClientNameClickListener {
        void onClientClick(String clientId);
    }

    public OnClientNameClickListener listener;
    /**
     * Both flags default to false, so the client name stays hidden until setShowClientName(true).
     */
    public boolean detailPermission = false;
    public boolean showClientName = false;

    public FollowRecordAdapter(Context context, OnClientNameClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_follow_record;
    }

    @Override
    public void bindItem(AbsViewHolder holder, int position, FollowBean bean) {
        holder.findTextView(R.id.item_name).setText(bean.getSeller_name());
        // Type and description are joined by two spaces into one text.
        holder.findTextView(R.id.tv_follow_client_desc).setText(bean.getFollow_type_desc() + "  " + bean.getFollow_desc());
        holder.findTextView(R.id.tv_follow_time).setText(bean.getCreated_at());

        TextView client = holder.findTextView(R.id.tv_follow_client);
        if (showClientName) {
            client.setVisibility(View.VISIBLE);
            client.setText(bean.getClient_name());
            // Without permission the listener is set to null, which drops a listener left over on
            // a recycled view.
            client.setOnClickListener(detailPermission ? v -> listener.onClientClick(bean.getClient_id()) : null);
        } else {
            client.setVisibility(View.GONE);
        }
    }

    public void setDetailPermission(boolean detailPermission) {
        this.detailPermission = detailPermission;
        // Rebinds every row so that shown rows pick up the new permission.
        notifyDataSetChanged();
    }

    public void setShowClientName(boolean showClientName) {
        this.showClientName = showClientName;
        notifyDataSetChanged();
    }
}
