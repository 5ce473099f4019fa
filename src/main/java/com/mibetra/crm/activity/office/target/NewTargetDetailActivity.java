/*
 * Reads a goal id from the intent, asks TargetDetail for that target's detail, and fills a
 * vertical list when it arrives. onCreate sets the layout, binds the views and then calls init.
 * init attaches an empty adapter and starts the request. onDetailLoaded stores detailBean, fills
 * the adapter and adds sticky section headers. Both headerProvider and the edit click read that
 * stored detailBean.
 */
package com.mibetra.crm.activity.office.target;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.adapter.office.target.NewTargetDetailAdapter;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.target.TargetDetailBean;
import com.mibetra.crm.bean.office.target.TargetItemBean;
import com.mibetra.crm.widget.dialog.IndicatorDialog;
import com.mibetra.crm.widget.stickyheader.StickySectionDecoration;

import app.office.target.TargetDetail;
import app.bootstrap.FilterUtils;
import model.page.PageState;

/**
 * Shows one target's detail as a list with sticky section headers. The data arrives through the
 * TargetDetail callbacks below.
 */
public class NewTargetDetailActivity extends BaseActivity implements
        IndicatorDialog.OnItemSelectedListener, TargetDetail.TargetDetailCallback {
    @BindView(2131231562)
    public ImageView toolbar_back;
    @BindView(2131231567)
    public TextView toolbar_title;
    @BindView(2131231565)
    public TextView toolbar_right;
    @BindView(2131231044)
    public Group group;
    @BindView(2131231433)
    public RecyclerView rv;
    /**
     * 目标ID
     */
    public String goalId;


    public NewTargetDetailAdapter adapter;
    /**
     * 目标详情
     */
    public TargetDetailBean detailBean;


    @Override
    public void init() {
        super.init();
        Intent intent = getIntent();
        // goalId comes only from the "GOAL_ID" extra and is passed to getTargetDetail unchanged,
        // null included.
        goalId = intent.getStringExtra("GOAL_ID");
        toolbar_title.setText("目标详情");
        toolbar_right.setVisibility(View.GONE);
        // The adapter is attached empty, so the list exists before any data arrives.
        adapter = new NewTargetDetailAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
        // Passing this as the callback means the result comes back through onDetailLoaded or
        // onError.
        TargetDetail.getTargetDetail(this, goalId, this);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The layout must be set before bind, and bind must run before init, which uses the
        // bound views.
        setContentView(R.layout.activity_target_detail_new);
        ButterKnife.bind(this);
        init();
    }






    @OnClick
    public void onClickView(View v) {
        // Ids are matched as literal numbers: 2131231562 is the one the binding uses for
        // toolbar_back, and 2131231437 is the view the binding wires only for clicks.
        switch (v.getId()) {
            case 2131231562:
                onBackPressed();
                break;
            case 2131231437:
                // detailBean is set only once a detail has loaded, so a click before that puts
                // null under TARGET_DETAIL.
                Intent intent = new Intent(NewTargetDetailActivity.this, TargetUpdateActivity.class);
                intent.putExtra("TARGET_DETAIL", detailBean);
                FilterUtils.startActivitySafely(NewTargetDetailActivity.this, intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Throwable error) {
        handleError(error);
    }

    @Override
    public void onDetailLoaded(BaseEntity<TargetDetailBean> entity) {
        TargetDetailBean bean = entity.data;
        if (bean != null) {
            detailBean = bean;
            adapter.setDetail(detailBean);
            adapter.setItems(detailBean.getGoal_list());
            adapter.notifyDataSetChanged();
            // The decoration is added only after detailBean is set, which headerProvider relies
            // on, since it reads goal_list with no null check.
            rv.addItemDecoration(new StickySectionDecoration(this, headerProvider));
            // The group is visible only when the loaded detail reports isUpdate_button as true.
            if (detailBean.isUpdate_button()) {
                group.setVisibility(View.VISIBLE);
            } else {
                group.setVisibility(View.GONE);
            }

        }
    }

    public StickySectionDecoration.SectionCallback headerProvider = new StickySectionDecoration.SectionCallback() {

        @Override
        public PageState getSection(int pos) {
            // pos is the adapter position: 0 is the header row, labelled as the overall target,
            // and pos N is goal_list entry N - 1, labelled by org name, all at level 0.
            PageState header;
            if (pos == 0) {
                header = new PageState("", "总目标");
            } else {
                // For pos 3 this reads goal_list index 2; pos must not exceed goal_list's size, or
                // get throws.
                TargetItemBean targetItemBean = detailBean.getGoal_list().get(pos - 1);
                header = new PageState(targetItemBean.getOrg_id(), targetItemBean.getOrg_name());
            }
            header.setIndex(0);
            return header;
        }
    };



    @Override
    public void onItemSelected(int position) {

    }
}
