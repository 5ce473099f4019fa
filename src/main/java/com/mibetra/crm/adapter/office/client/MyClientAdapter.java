/*
 * Binds ClientBean rows into the same item_my_client layout that ClientAdapter uses, and fills in
 * the seller, follow-up and distance fields. Taps go to the OnMyClientActionListener passed at
 * construction, with the row's position and bean. Button visibility comes from operate in
 * ClientOperateAdapter, and selection is stored on the bean's is_select field.
 */
package com.mibetra.crm.adapter.office.client;

import android.content.Context;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.base.AbsViewHolder;
import com.mibetra.crm.adapter.office.ClientOperateAdapter;
import com.mibetra.crm.bean.office.client.ClientBean;

/**
 * Private client rows: name, phone, seller, days without follow-up, distance, and the call,
 * transfer and assign buttons that the first page's operate_btn shows. In select mode the buttons
 * give way to a check box.
 */
public class MyClientAdapter extends ClientOperateAdapter<ClientBean> {

    /**
     * The four callbacks always get both the adapter position and the bound bean.
     */
    public interface OnMyClientActionListener {
        void onSelect(int position, ClientBean itemBean);

        void onCall(int position, ClientBean itemBean);

        void onAssign(int position, ClientBean itemBean);

        void onTransfer(int position, ClientBean itemBean);
    }

    public OnMyClientActionListener listener;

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
        // The day count is joined to a fixed Chinese suffix, so an unfollow_days of 3 shows as
        // "3天未跟进".
        holder.findTextView(R.id.item_client_day).setText(bean.unfollow_days + "天未跟进");
        holder.findTextView(R.id.item_client_distance).setText(bean.distance);

        // The check box toggle reports the row through onSelect.
        bindCheck(holder.getView(R.id.item_client_check), bean, () -> listener.onSelect(position, bean));

        // Calling also needs the row's own call_power.
        bindButton(holder.findTextView(R.id.item_client_call), operate == null || !bean.call_power ? null : operate.dial_btn,
                v -> listener.onCall(position, bean));
        // Transfer and assign depend only on operate. Unlike the call button, they do not depend
        // on the row's own call_power.
        bindButton(holder.findTextView(R.id.item_client_transfer), operate == null ? null : operate.transfer_btn,
                v -> listener.onTransfer(position, bean));
        bindButton(holder.findTextView(R.id.item_client_dispatch), operate == null ? null : operate.assign_btn,
                v -> listener.onAssign(position, bean));
    }

    @Override
    protected boolean isSelected(ClientBean item) {
        // Selection is read from the bean, so it stays with the data and not with the recycled
        // view.
        return item.is_select;
    }

    @Override
    protected void setSelected(ClientBean item, boolean selected) {
        item.is_select = selected;
    }
}
