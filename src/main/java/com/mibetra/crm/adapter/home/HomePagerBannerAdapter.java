/*
 * Builds one banner page per HomeItemDataBean, each inflated fresh with a title, a message, a
 * target amount, a finished amount and a progress bar set from the completion rate.
 * instantiateItem adds the view to the container and returns it as the page key. isViewFromObject
 * compares that key by identity, and destroyItem removes the same view again. Pages whose item has
 * a target open a target screen when tapped, and other pages get no click handler.
 */
package com.mibetra.crm.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.mibetra.crm.activity.office.target.TargetAllotActivity;
import com.mibetra.crm.activity.office.target.TargetDetailActivity;
import com.mibetra.crm.bean.home.HomeDataBean;
import com.mibetra.crm.widget.MySeekBarBar;

import app.bootstrap.FilterUtils;

import java.util.List;

public class HomePagerBannerAdapter extends PagerAdapter {
    public List<HomeDataBean.HomeItemDataBean> items;

    public HomePagerBannerAdapter(Context context, List<HomeDataBean.HomeItemDataBean> items) {
        this.items = items;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return items==null?0:items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        HomeDataBean.HomeItemDataBean itemBean = items.get(position);

        View view = LayoutInflater.from(container.getContext()).inflate(2131427467, null);

        MySeekBarBar seekbar_layout = view.findViewById(2131231250);
        TextView tv_banner_title = view.findViewById(2131231253);
        TextView tv_banner_content = view.findViewById(2131231252);
        TextView tv_banner_total = view.findViewById(2131231254);
        TextView tv_banner_finish = view.findViewById(2131231251);
        tv_banner_title.setText(itemBean.getTitle());
        /*进度条设置不可点击*/
        seekbar_layout.setTouch(false);
        if (itemBean.isHas_target()) {
            tv_banner_content.setText(itemBean.getFighting_message());
            //有目标
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The captured bean is read at tap time. is_myself picks TargetAllotActivity,
                    // otherwise TargetDetailActivity is used, and both receive the goal id under
                    // GOAL_ID.
                    if (itemBean.isIs_myself()){
                        intent.setClass(container.getContext(), TargetAllotActivity.class);
                    }else {
                        intent.setClass(container.getContext(), TargetDetailActivity.class);
                    }

                    intent.putExtra("GOAL_ID", itemBean.getGoal_id());

                    FilterUtils.startActivitySafely(container.getContext(),intent);
                }
            });
        } else {
            tv_banner_content.setText(itemBean.getMessage());
        }
        // Both amounts go through formatMoney. The cast to int below drops any fraction of the
        // completion rate toward zero.
        tv_banner_total.setText(FilterUtils.formatMoney(itemBean.getTarget_amount()));
        tv_banner_finish.setText(FilterUtils.formatMoney(itemBean.getActual_amount()));
        seekbar_layout.setProgress((int) itemBean.getCompletion_rate());
        // The page must be added to the container before it is returned, because the pager later
        // compares and removes this same view.
        container.addView(view);
        return view;
    }
}
