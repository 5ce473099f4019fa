/*
 * Binds each ClientBlockBean to an item_client_block row and sends every tap to the
 * OnClientBlockActionListener given at construction. Keyword highlighting, the check box and the
 * action buttons rely on keyword, operate, bindCheck and bindButton from ClientOperateAdapter. The
 * selection flag lives on the bean itself, read and written through isSelected and setSelected.
 */
package com.mibetra.crm.adapter.office.block;

import android.content.Context;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.base.AbsViewHolder;
import com.mibetra.crm.adapter.office.ClientOperateAdapter;
import com.mibetra.crm.bean.office.block.ClientBlockBean;

import app.bootstrap.StringUtils;

/**
 * Blacklist rows: client name (keyword highlighted), phone, who blocked it and when, the block
 * reason, and the transfer, receive and assign buttons that the first page's operate_btn shows.
 * In select mode the buttons give way to a check box.
 */
public class ClientBlockAdapter extends ClientOperateAdapter<ClientBlockBean> {

    /**
     * Each callback gets the row's position and bean, except onReson, which gets only the bean.
     */
    public interface OnClientBlockActionListener {
        void onSelect(int position, ClientBlockBean clientBean);

        void onReson(ClientBlockBean clientBlock);

        void onTransfer(int position, ClientBlockBean clientBean);

        void onReceive(int position, ClientBlockBean clientBean);

        void onAssign(int position, ClientBlockBean clientBean);
    }

    /**
     * The click lambdas call this directly, so it has to be set before any row can be tapped.
     */
    public OnClientBlockActionListener listener;

    public ClientBlockAdapter(Context context, OnClientBlockActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_client_block;
    }

    @Override
    public void bindItem(AbsViewHolder holder, int position, ClientBlockBean bean) {
        StringUtils.setHighlightText(holder.findTextView(R.id.item_client_name), bean.getClient_name(), keyword);
        holder.findTextView(R.id.item_client_phone).setText(bean.getClient_mobile());
        holder.findTextView(R.id.item_option_info).setText(bean.getOperate_name());
        holder.findTextView(R.id.item_option_time).setText(bean.getOperate_time());
        holder.findTextView(R.id.item_option_reason).setText(bean.getSelect_name());
        // The details view asks for the block reason through onReson.
        holder.getView(R.id.item_option_details).setOnClickListener(v -> listener.onReson(bean));

        // The lambda runs when the row's check box is toggled, and reports the position and bean
        // through onSelect.
        bindCheck(holder.getView(R.id.item_client_check), bean, () -> listener.onSelect(position, bean));

        // While operate is unset, null is passed as the config for each of the three buttons, not
        // a button flag.
        bindButton(holder.findTextView(R.id.item_client_transfer), operate == null ? null : operate.transfer_btn,
                v -> listener.onTransfer(position, bean));
        bindButton(holder.findTextView(R.id.item_client_receive), operate == null ? null : operate.receive_btn,
                v -> listener.onReceive(position, bean));
        bindButton(holder.findTextView(R.id.item_client_dispatch), operate == null ? null : operate.assign_btn,
                v -> listener.onAssign(position, bean));
    }

    @Override
    protected boolean isSelected(ClientBlockBean item) {
        // The flag is kept on the bean, so a recycled row shows the right check state each time it
        // is bound.
        return item.isIs_select();
    }

    @Override
    protected void setSelected(ClientBlockBean item, boolean selected) {
        item.setIs_select(selected);
    }
}
