/*
 * Binds CommonClientBean rows into item_client_common and sends receive, assign and selection
 * changes to the OnClientActionListener given at construction. Operate settings come in through
 * setOperateConfig, which hands them to the base adapter's setOperateInfo. Selection lives on each
 * bean's is_select flag. getSelectedClients and clearSelection expose the base adapter's selected
 * list, so a screen can run a batch action on the chosen rows and then reset them.
 */
package com.mibetra.crm.adapter.office.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.base.AbsViewHolder;
import com.mibetra.crm.adapter.office.ClientOperateAdapter;
import com.mibetra.crm.bean.office.block.OperateBean;
import com.mibetra.crm.bean.office.client.CommonClientBean;

import app.bootstrap.StringUtils;

import java.util.List;

/**
 * Public client rows: name (keyword highlighted), phone, inflow time, the give-up reason where the
 * row asks for it, and the receive and assign buttons that the first page's operate_btn shows. In
 * select mode the buttons give way to a check box.
 */
public class ClientCommonAdapter extends ClientOperateAdapter<CommonClientBean> {

    public interface OnClientActionListener {
        void onReceiveClick(int position, CommonClientBean client);

        void onAssignClick(int position, CommonClientBean client);

        /**
         * Gets the number of selected rows after a toggle, not the row position.
         */
        void onSelectChanged(int count, CommonClientBean client);
    }

    public OnClientActionListener listener;

    public ClientCommonAdapter(Context context, OnClientActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_client_common;
    }

    @Override
    public void bindItem(AbsViewHolder holder, int position, CommonClientBean bean) {
        StringUtils.setHighlightText(holder.findTextView(R.id.item_client_name), bean.getClient_name(), keyword);
        holder.findTextView(R.id.item_client_phone).setText(bean.getClient_mobile());
        holder.findTextView(R.id.item_client_data).setText(bean.getInflow_time());

        TextView reason = holder.findTextView(R.id.item_give_up_reason);
        // The reason shows only when the row asks for a remark and carries give_up_json. Every
        // other case sets GONE, which also hides a reason left over on a recycled view.
        if (bean.isIs_show_remark() && bean.getGive_up_json() != null) {
            reason.setVisibility(View.VISIBLE);
            reason.setText(bean.getGive_up_json().getSelect_name());
        } else {
            reason.setVisibility(View.GONE);
        }

        // The selected count is worked out when the callback runs, from the whole list, not just
        // this row.
        bindCheck(holder.getView(R.id.item_client_check), bean,
                () -> listener.onSelectChanged(getSelectedClients().size(), bean));

        // Only receive and assign are bound here. When operate is null, both get a null config.
        bindButton(holder.findTextView(R.id.item_client_receive), operate == null ? null : operate.receive_btn,
                v -> listener.onReceiveClick(position, bean));
        bindButton(holder.findTextView(R.id.item_client_dispatch), operate == null ? null : operate.assign_btn,
                v -> listener.onAssignClick(position, bean));
    }

    @Override
    protected boolean isSelected(CommonClientBean item) {
        return item.isIs_select();
    }

    @Override
    protected void setSelected(CommonClientBean item, boolean selected) {
        item.setIs_select(selected);
    }

    /**
     * batchOperation is passed straight to setOperateInfo together with the operate config.
     */
    public void setOperateConfig(OperateBean operate, boolean batchOperation) {
        setOperateInfo(operate, batchOperation);
    }

    /**
     * The selected rows in list order.
     */
    public List<CommonClientBean> getSelectedClients() {
        // Delegates to the base adapter's getSelected.
        return getSelected();
    }

    public void clearSelection() {
        // Delegates to clearSelected, which resets the selection held by the base adapter.
        clearSelected();
    }
}
