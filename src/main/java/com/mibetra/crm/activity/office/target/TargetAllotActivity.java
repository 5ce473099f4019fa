/*
 * Shows a goal assigned to the current user and lets the user go on to allot it; the goal is
 * fetched by the id passed in the GOAL_ID extra. init asks TargetDetailToMe to load the detail,
 * with this activity as the callback. onDetailLoaded fills the header fields and, based on the
 * detail's assign flag, shows either the allot panel or the completion panel. The loaded detail is
 * kept in targetDetail and handed to TargetAddAllotActivity when the allot button is tapped.
 */
package com.mibetra.crm.activity.office.target;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.bean.TypeBean;
import com.mibetra.crm.bean.office.target.TargetDetailToMeBean;
import com.mibetra.crm.widget.dialog.IndicatorDialog;

import app.bootstrap.EmptyUtils;
import app.bootstrap.FilterUtils;
import app.office.target.TargetDetailToMe;

import java.util.ArrayList;
import java.util.List;

/**
 * 目标分配页面
 */
public class TargetAllotActivity extends BaseActivity implements TargetDetailToMe.DetailToMeCallback,IndicatorDialog.OnItemSelectedListener{

    @BindView(R.id.toolbar_back)
    public ImageView toolbar_back;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_right)
    public TextView toolbar_right;


    @BindView(R.id.target_sell)
    public TextView target_sell;
    @BindView(R.id.target_date)
    public TextView target_date;
    @BindView(R.id.target_sum)
    public TextView target_sum;
    @BindView(R.id.target_branch)
    public TextView target_branch;

    @BindView(R.id.allot_target)
    public TextView allot_target;
    @BindView(R.id.allot_view)
    public LinearLayout allot_view;

    @BindView(R.id.finish_rate)
    public TextView finish_rate;
    @BindView(R.id.finish_num)
    public TextView finish_num;
    @BindView(R.id.view_finish)
    public LinearLayout view_finish;

    //目标类型列表
    public List<TypeBean> typeList = new ArrayList<TypeBean>();
    //目标ID
    public String goalId;
    //详情到我
    public TargetDetailToMeBean targetDetail;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_target_allot);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must precede init, which writes to them.
        ButterKnife.bind(this);
        init();

    }

    @Override
    public void init() {
        super.init();

        // Null when the extra is absent; it is passed on to the loader unchanged.
        goalId=getIntent().getStringExtra("GOAL_ID");

        toolbar_title.setText("目标详情");
        toolbar_right.setVisibility(View.GONE);

        TargetDetailToMe.getTargetDetailToMe(TargetAllotActivity.this,goalId,TargetAllotActivity.this);

        allot_target.setText("分配目标");

    }

    @OnClick({R.id.toolbar_back, R.id.allot_target})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.allot_target:
                openTargetAddActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetailToMeLoaded(TargetDetailToMeBean bean) {

        // A null bean leaves the screen as laid out and targetDetail unset.
        if(bean!=null){
            targetDetail = bean;

            target_sell.setText(bean.getPeriod_type_name());
            target_date.setText(bean.getPeriod_text());
            target_sum.setText(FilterUtils.formatMoney(bean.getTarget_amount()));
            target_branch.setText(bean.getOrg_name());

            // An assignable goal shows the allot panel. Otherwise the completion rate and the
            // actual amount, with the 元 suffix, are shown in the finish panel instead.
            if(targetDetail.isAssign_button()){
                allot_view.setVisibility(View.VISIBLE);
                view_finish.setVisibility(View.GONE);
            }else{
                finish_rate.setText(bean.getCompletion_rate());
                finish_num.setText(FilterUtils.formatMoney(bean.getActual_amount())+"元");

                view_finish.setVisibility(View.VISIBLE);
                allot_view.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onError(Throwable error) {
        handleError(error);
    }

    public final void openTargetAddActivity(){
        Intent it = new Intent(TargetAllotActivity.this,TargetAddAllotActivity.class);
        // If the detail has not loaded yet, this puts null under TARGET_DETAIL, so
        // TargetAddAllotActivity receives no detail.
        it.putExtra("TARGET_DETAIL",targetDetail);
        FilterUtils.startActivitySafely(TargetAllotActivity.this, it);
    }

    @Override
    public void onItemSelected(int index) {
        // Opens the allot screen only when typeList holds entries; the selected index is not
        // consulted.
        if(!EmptyUtils.isListEmpty(typeList)){


            openTargetAddActivity();

        }
    }

}
