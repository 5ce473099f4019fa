package com.mibetra.crm.adapter.office.client;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.base.AbsViewHolder;
import com.mibetra.crm.bean.office.block.OperateBean;
import com.mibetra.crm.bean.office.client.ClientBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Private client rows: name, phone, seller, days without follow-up, distance, and the call,
 * transfer and assign buttons that the first page's operate_btn shows. In select mode the buttons
 * give way to a check box.
 */
public class MyClientAdapter extends AbsAdapter<ClientBean> {

    public interface OnMyClientActionListener {
        void onSelect(int position, ClientBean itemBean);

        void onCall(int position, ClientBean itemBean);

        void onAssign(int position, ClientBean itemBean);

        void onTransfer(int position, ClientBean itemBean);
    }

    public OnMyClientActionListener listener;
    public boolean selectMode = false;
    public OperateBean operate;
    public boolean showBatch = false;

    public MyClientAdapter(Context context, OnMyClientActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_client;
    }

    @Override
    public void bindItem(AbsViewHolder holder, int position, ClientBean bean) {
        holder.findTextView(R.id.item_client_name).setText(bean.client_name);
        holder.findTextView(R.id.item_client_phone).setText(bean.client_mobile);
        holder.findTextView(R.id.item_client_captain).setText(bean.seller_name);
        holder.findTextView(R.id.item_client_day).setText(bean.unfollow_days + "天未跟进");
        holder.findTextView(R.id.item_client_distance).setText(bean.distance);

        View check = holder.getView(R.id.item_client_check);
        check.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        check.setSelected(bean.is_select);
        check.setOnClickListener(v -> {
            bean.is_select = !bean.is_select;
            check.setSelected(bean.is_select);
            listener.onSelect(position, bean);
        });

        // Calling also needs the row's own call_power.
        bindButton(holder.findTextView(R.id.item_client_call), operate == null || !bean.call_power ? null : operate.dial_btn,
                v -> listener.onCall(position, bean));
        bindButton(holder.findTextView(R.id.item_client_transfer), operate == null ? null : operate.transfer_btn,
                v -> listener.onTransfer(position, bean));
        bindButton(holder.findTextView(R.id.item_client_dispatch), operate == null ? null : operate.assign_btn,
                v -> listener.onAssign(position, bean));
    }

    /**
     * A button shows only outside select mode, when the server sent it with show set.
     */
    private void bindButton(TextView button, OperateBean.OperateItemBean item, View.OnClickListener onClick) {
        if (!selectMode && item != null && item.show) {
            button.setVisibility(View.VISIBLE);
            button.setText(item.btn_name);
            button.setOnClickListener(onClick);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode) {
            clearSelected();
        }
        notifyDataSetChanged();
    }

    public void setOperateInfo(OperateBean operate, boolean showBatch) {
        this.operate = operate;
        this.showBatch = showBatch;
        notifyDataSetChanged();
    }

    /**
     * The selected rows in list order.
     */
    public List<ClientBean> getSelected() {
        List<ClientBean> selected = new ArrayList<>();
        for (ClientBean item : items) {
            if (item.is_select) {
                selected.add(item);
            }
        }
        return selected;
    }

    public void clearSelected() {
        for (ClientBean item : items) {
            item.is_select = false;
        }
        notifyDataSetChanged();
    }
}
