/*
 * Shows each TargetItemBean as a row of completion rate, achieved amount and allocated amount. The
 * two amounts are passed through FilterUtils.formatMoney and given the 元 suffix.
 */
package com.mibetra.crm.adapter.office.target;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.bootstrap.FilterUtils;

import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.base.AbsViewHolder;
import com.mibetra.crm.bean.office.target.TargetItemBean;

/**
 * 个人总目标详情adapter
 */
public class TargetDetailAdapter extends AbsAdapter<TargetItemBean> {

    public TargetDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int itemType) {
        return 2131427488;
    }

    @Override
    public void bindItem(AbsViewHolder holder, int position, TargetItemBean bean) {
        TextView completionRateTextView = (TextView) holder.getView(2131231962);
        TextView achievedAmountTextView = (TextView) holder.getView(2131231961);
        TextView allocatedAmountTextView = (TextView) holder.getView(2131231968);


        // Only the last row shows this extra view. Both branches set visibility because holders
        // are reused, and a view left visible by an earlier row would otherwise stay visible.
        if(position == getItemCount() - 1) {
            holder.getView(2131230869).setVisibility(View.VISIBLE);
        } else {
            holder.getView(2131230869).setVisibility(View.GONE);
        }

        // The completion rate is shown exactly as delivered, with no formatting.
        completionRateTextView.setText(bean.getCompletion_rate());
        achievedAmountTextView.setText(FilterUtils.formatMoney(bean.getActual_amount()) + "元");
        allocatedAmountTextView.setText(FilterUtils.formatMoney(bean.getTarget_amount()) + "元");
    }
}
