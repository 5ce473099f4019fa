/*
 * Renders target records with a title, cycle, creation time and assignment status, plus a
 * completion block when goal_status is above 1. The title first tries to fit the goal title and
 * the highlighted amount on one line. A one-shot pre-draw check then moves the amount into a
 * separate detail view if the combined text wraps.
 */
package com.mibetra.crm.adapter.office.target;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bootstrap.FilterUtils;

import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.base.AbsViewHolder;
import com.mibetra.crm.bean.office.visit.TargetRecordBean;

public class TargetRecordAdapter extends AbsAdapter<TargetRecordBean> {

    public TargetRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int itemType) {
        return 2131427491;
    }

    @Override
    public void bindItem(AbsViewHolder holder, int position, TargetRecordBean record) {
        final TextView titleTextView = (TextView) holder.getView(2131231970);
        final TextView detailTextView = (TextView) holder.getView(2131231964);
        TextView cycleTextView = (TextView) holder.getView(2131231966);
        TextView createTimeTextView = (TextView) holder.getView(2131231969);

        // The formatted amount follows the goal title inside a blue font tag, so both share one
        // line when space allows.
        titleTextView.setText(Html.fromHtml(record.goal_title + "<font color='#1467FF'>" + FilterUtils.formatMoney(record.target_amount) + "</font>"));
        titleTextView.setMaxLines(2);
        // After layout but before drawing, the line count shows whether the combined title
        // wrapped. The listener removes itself first so it runs once per bind.
        titleTextView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                titleTextView.getViewTreeObserver().removeOnPreDrawListener(this);
                // More than one line splits the content: the title keeps only goal_title and the
                // detail view shows the formatted amount. One line hides the detail view.
                if (titleTextView.getLineCount() > 1) {
                    detailTextView.setVisibility(View.VISIBLE);
                    titleTextView.setText(record.goal_title);
                    detailTextView.setText(FilterUtils.formatMoney(record.target_amount));
                } else {
                    detailTextView.setVisibility(View.GONE);
                }
                // Returning true lets the current frame draw.
                return true;
            }
        });

        cycleTextView.setText("周期:" + record.period_text);
        createTimeTextView.setText("创建时间:" + record.created_at);

        LinearLayout layout = (LinearLayout) holder.getView(2131231358);
        // A goal_status of 2 or more shows the completion rate and completed amount, while 0 or 1
        // hides the whole block.
        if (record.goal_status > 1) {
            layout.setVisibility(View.VISIBLE);
            TextView tv1 = (TextView) holder.getView(2131231962);
            tv1.setText("完成率:" + record.completion_rate);
            TextView tv = (TextView) holder.getView(2131231961);
            tv.setText("完成额:" + FilterUtils.formatMoney(record.actual_amount) + "元");
        } else {
            layout.setVisibility(View.GONE);
        }
        TextView assignView = (TextView) holder.getView(2131231965);

        // A null or empty is_assign clears the text. "0" shows unassigned in red, and
        // any other value shows assigned.
        if (record.is_assign != null && !record.is_assign.equals("")) {
            if (record.is_assign.equals("0")) {
                assignView.setText(Html.fromHtml("分配状态：<font color='#FF5059'>未分配" + "</font>"));
            } else {
                assignView.setText("分配状态：已分配");//分配状态：0-未分配，1-已分配
            }
        } else {
            assignView.setText("");
        }
    }
}
