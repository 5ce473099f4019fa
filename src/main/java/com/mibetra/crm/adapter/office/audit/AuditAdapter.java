/*
 * Fills one approval-list row per ApprovalBean through the AbsAdapter base, which supplies context
 * and the holder lookups used here. bindItem writes the type, status, client, sponsor and time
 * texts. The current_status string then decides the status colour and which of the
 * current-approver, finish-time and waiting-time parts are shown. Row clicks pass through
 * ClickThrottle to handleClick, which hands the position and bean to the listener given at
 * construction.
 */
package com.mibetra.crm.adapter.office.audit;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.base.AbsViewHolder;
import com.mibetra.crm.bean.office.audit.ApprovalBean;

import app.bootstrap.StringUtils;
import app.util.click.ClickThrottle;

public class AuditAdapter extends AbsAdapter<ApprovalBean> {
    /**
     * Must not be null, since handleClick calls it without a check.
     */
    public ApprovalClickListener listener;

    public AuditAdapter(Context context, ApprovalClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_audit;
    }

    /**
     * A single view type, so every row is inflated from item_audit.
     */
    @Override
    public int getItemViewType(int type) {
        return 0;
    }

    @Override
    public void bindItem(AbsViewHolder holder, int position, ApprovalBean item) {
        ((TextView) holder.getView(R.id.tv_type)).setText(item.getSub_type_name());
        ((TextView) holder.getView(R.id.tv_audit_state)).setText(item.getCurrent_status_name());
        ((TextView) holder.getView(R.id.tv_client_name)).setText(item.getClient_name());

        // Status "-1" and "1" share col_E74C3C, "0" uses col_2385F2 and "2" uses col_999999. "3",
        // any other value and null fall back to R.color.text. Putting the constant first keeps a
        // null status from throwing.
        if (String.valueOf(-1).equals(item.getCurrent_status())) {
            ((TextView) holder.getView(R.id.tv_audit_state)).setTextColor(context.getResources().getColor(R.color.col_E74C3C));
        } else if (String.valueOf(0).equals(item.getCurrent_status())) {
            //审核中
            ((TextView) holder.getView(R.id.tv_audit_state)).setTextColor(context.getResources().getColor(R.color.col_2385F2));
        } else if (String.valueOf(1).equals(item.getCurrent_status())) {
            ((TextView) holder.getView(R.id.tv_audit_state)).setTextColor(context.getResources().getColor(R.color.col_E74C3C));
        } else if (String.valueOf(2).equals(item.getCurrent_status())) {
            ((TextView) holder.getView(R.id.tv_audit_state)).setTextColor(context.getResources().getColor(R.color.col_999999));
        } else if (String.valueOf(3).equals(item.getCurrent_status())) {
            ((TextView) holder.getView(R.id.tv_audit_state)).setTextColor(context.getResources().getColor(R.color.text));
        } else {
            ((TextView) holder.getView(R.id.tv_audit_state)).setTextColor(context.getResources().getColor(R.color.text));
        }
        holder.findTextView(R.id.tv_user_name).setText(item.getSponsor_name());
        // From here the status is compared null-safely as well. Only status "0"
        // shows the current approver.
        if ("0".equals(item.getCurrent_status())) {//审批中
            holder.getView(R.id.layout_current).setVisibility(View.VISIBLE);
            holder.findTextView(R.id.tv_current).setText(item.getCurrent_approval_name());
        } else {
            holder.getView(R.id.layout_current).setVisibility(View.GONE);
        }
        holder.findTextView(R.id.tv_time).setText(item.getSponsor_time());


        // The finish time is shown for every status except "0", including a null status.
        if ("0".equals(item.getCurrent_status())) {
            //审核中
            holder.getView(R.id.ll_finish_time).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_finish_time).setVisibility(View.VISIBLE);
            holder.findTextView(R.id.tv_finish_time).setText(item.getTransfer_finish_time());
        }

        // The wait text needs both status "0" and a non-empty wait time; for example, a wait time
        // of "3" shows 已等待3天.
        if ("0".equals(item.getCurrent_status()) && !StringUtils.isEmpty(item.getWait_time())) {
            //审核中
            holder.findTextView(R.id.tv_wait).setVisibility(View.VISIBLE);
            holder.findTextView(R.id.tv_wait).setText("已等待" + item.getWait_time() + "天");
        } else {
            holder.findTextView(R.id.tv_wait).setVisibility(View.GONE);
        }

        // Clicks go through ClickThrottle's default throttling, and the lambda captures this
        // bind's position and item.
        ClickThrottle.throttleClicksDefault(holder.getView(R.id.layout_item), view -> handleClick(position, item, view));
    }

    private void handleClick(int position, ApprovalBean item, View view) {
        listener.onItemClick(position, item);
    }

    /**
     * Implemented by the owner to react to a tapped row, given its adapter position and bean.
     */
    public interface ApprovalClickListener {
        void onItemClick(int position, ApprovalBean bean);
    }
}
