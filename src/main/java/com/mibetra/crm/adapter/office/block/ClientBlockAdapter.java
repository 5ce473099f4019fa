package com.mibetra.crm.adapter.office.block;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.base.AbsViewHolder;
import com.mibetra.crm.bean.office.block.ClientBlockBean;
import com.mibetra.crm.bean.office.block.OperateBean;

import app.bootstrap.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Blacklist rows: client name (keyword highlighted), phone, who blocked it and when, the block
 * reason, and the transfer, receive and assign buttons that the first page's operate_btn shows.
 * In select mode the buttons give way to a check box.
 */
public class ClientBlockAdapter extends AbsAdapter<ClientBlockBean> {

    public interface OnClientBlockActionListener {
        void onSelect(int position, ClientBlockBean clientBean);

        void onReson(ClientBlockBean clientBlock);

        void onTransfer(int position, ClientBlockBean clientBean);

        void onReceive(int position, ClientBlockBean clientBean);

        void onAssign(int position, ClientBlockBean clientBean);
    }

    public OnClientBlockActionListener listener;
    public String keyword;
    public boolean selectMode = false;
    public OperateBean operateBtn;
    public boolean batchOperate = false;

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
        holder.getView(R.id.item_option_details).setOnClickListener(v -> listener.onReson(bean));

        View check = holder.getView(R.id.item_client_check);
        check.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        check.setSelected(bean.isIs_select());
        check.setOnClickListener(v -> {
            bean.setIs_select(!bean.isIs_select());
            check.setSelected(bean.isIs_select());
            listener.onSelect(position, bean);
        });

        bindButton(holder.findTextView(R.id.item_client_transfer), operateBtn == null ? null : operateBtn.transfer_btn,
                v -> listener.onTransfer(position, bean));
        bindButton(holder.findTextView(R.id.item_client_receive), operateBtn == null ? null : operateBtn.receive_btn,
                v -> listener.onReceive(position, bean));
        bindButton(holder.findTextView(R.id.item_client_dispatch), operateBtn == null ? null : operateBtn.assign_btn,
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

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode) {
            clearSelected();
        }
        notifyDataSetChanged();
    }

    public void setOperateInfo(OperateBean operateBtn, boolean batchOperate) {
        this.operateBtn = operateBtn;
        this.batchOperate = batchOperate;
        notifyDataSetChanged();
    }

    /**
     * The selected rows in list order.
     */
    public List<ClientBlockBean> getSelected() {
        List<ClientBlockBean> selected = new ArrayList<>();
        for (ClientBlockBean item : items) {
            if (item.isIs_select()) {
                selected.add(item);
            }
        }
        return selected;
    }

    public void clearSelected() {
        for (ClientBlockBean item : items) {
            item.setIs_select(false);
        }
        notifyDataSetChanged();
    }
}
