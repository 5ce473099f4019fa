/*
 * Shows a subordinate's goal, loaded by the GOAL_ID extra, as a list of per-organisation targets
 * under a header with the totals. init sets up the XRecyclerView and its adapter, then asks
 * TargetDetail to load. onDetailLoaded inflates the header, fills it and the footer total, copies
 * the goal list into items, and attaches a sticky section decoration that reads the same items
 * list. The loaded detail is kept so the save button can pass it to TargetUpdateActivity when the
 * detail allows updating.
 */
package com.mibetra.crm.activity.office.target;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.adapter.office.target.TargetAddAdapter;
import com.mibetra.crm.adapter.office.target.TargetDetailAdapter;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.filter.FilterItemBean;
import com.mibetra.crm.bean.office.target.TargetDetailBean;
import com.mibetra.crm.bean.office.target.TargetItemBean;
import com.mibetra.crm.widget.dialog.IndicatorDialog;
import com.mibetra.crm.widget.recycleview.xrecycleview.XRecyclerView;
import com.mibetra.crm.widget.stickyheader.StickySectionDecoration;

import app.bootstrap.FilterUtils;
import model.page.PageState;
import app.office.target.TargetDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 下属目标详情页面包含目标总分配
 */
public class TargetDetailActivity extends BaseActivity implements TargetAddAdapter.OnTargetChangeListener, IndicatorDialog.OnItemSelectedListener, TargetDetail.TargetDetailCallback {

    @BindView(R.id.toolbar_back)
    public ImageView toolbar_back;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_right)
    public TextView toolbar_right;
    @BindView(R.id.finish_sum)
    public TextView finish_sum;
    @BindView(R.id.save)
    public TextView save;

    @BindView(R.id.rv)
    public XRecyclerView rv;

    /**
     * Created in init; onDetailLoaded relies on it already being attached to rv.
     */
    public TargetDetailAdapter adapter;

    public TargetDetailBean detail;
    //目标ID
    public String goalId;

    /**
     * Header view kept so onItemSelected can rewrite its text later; null until the detail has
     * loaded.
     */
    public TextView targetSell;

    //目标类型列表
    public List<FilterItemBean> filterItems = new ArrayList<FilterItemBean>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_target_detail);
        ButterKnife.bind(this);
        init();

    }

    @Override
    public void init() {
        super.init();

        goalId=getIntent().getStringExtra("GOAL_ID");

        toolbar_title.setText("目标详情");
        toolbar_right.setVisibility(View.GONE);

        // The adapter and layout manager are set before the request is sent, so the callback hands
        // items to an adapter that is already attached.
        adapter = new TargetDetailAdapter(TargetDetailActivity.this);
        rv.setLayoutManager(new LinearLayoutManager(TargetDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);

        //获取详情
        TargetDetail.getTargetDetail(TargetDetailActivity.this,goalId,TargetDetailActivity.this);

    }


    @OnClick({R.id.toolbar_back, R.id.save})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.save:
                Intent it = new Intent(TargetDetailActivity.this,TargetUpdateActivity.class);
                // Passes whatever detail is loaded, which is null before onDetailLoaded has
                // received data.
                it.putExtra("TARGET_DETAIL",detail);
                FilterUtils.startActivitySafely(TargetDetailActivity.this, it);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the adapter and by sectionCallback, so list positions and section lookups stay
     * aligned as long as both read this one list.
     */
    public List<TargetItemBean> items = new ArrayList<>();

    @Override
    public void onDetailLoaded(BaseEntity<TargetDetailBean> entity) {

        // Only a response with data builds the header; an empty data field leaves the list and the
        // save button as they were.
        if(entity.data!=null){

            View header = getLayoutInflater().inflate(R.layout.layout_target_header, null, false);

            TextView target_total = (TextView) header.findViewById(R.id.finish_num);
            TextView finish_rate = (TextView) header.findViewById(R.id.finish_rate);
            targetSell = (TextView) header.findViewById(R.id.target_sell);
            TextView target_date = (TextView) header.findViewById(R.id.target_date);
            TextView target_branch = (TextView) header.findViewById(2131231960);
            TextView target_sum = (TextView) header.findViewById(R.id.target_sum);
            // The header occupies position 0 of the recycler view, which is why sectionCallback
            // subtracts one to reach items.
            rv.addHeaderView(header);

            detail = entity.data;

            finish_rate.setText(detail.getCompletion_rate());
            target_total.setText(FilterUtils.formatMoney(detail.getActual_amount())+"元");

            finish_sum.setText("总计："+ FilterUtils.formatMoney(detail.getSubordinate_target_amount())+"元");

            targetSell.setText(detail.getGoal_type_name());
            target_date.setText(detail.getPeriod_text());
            target_sum.setText(FilterUtils.formatMoney(detail.getTarget_amount())+"元");
            target_branch.setText(detail.getOrg_name());

            items.addAll(detail.getGoal_list());
            adapter.setItems(items);
            rv.addItemDecoration(new StickySectionDecoration(TargetDetailActivity.this, sectionCallback));

            // update_button decides whether the user may open the edit screen from here.
            if(detail.isUpdate_button()){
                save.setVisibility(View.VISIBLE);
            }else{
                save.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void onError(Throwable error) {
        handleError(error);
    }

    @Override
    public void onItemSelected(int index) {
        // The guard is needed because the header, and so targetSell, exists only after the detail
        // has loaded. The index must also be valid for filterItems.
        if(targetSell!=null){
            targetSell.setText(filterItems.get(index).getName());
        }
    }

    public StickySectionDecoration.SectionCallback sectionCallback = new StickySectionDecoration.SectionCallback() {
        @Override
        public PageState getSection(int position) {
            // Position 0 is the header and gets a fixed 总目标 section. For a position p above 0, the
            // section is the organisation of items[p-1], so position 3 reads the third entry's org
            // id and name.
            if(position>0){
                TargetItemBean field = items.get(position-1);
                String sectionId = field.getOrg_id();
                PageState state = new PageState(sectionId,field.getOrg_name());
                state.setIndex(0);
                return state;
            }else{
                PageState state = new PageState("","总目标");
                state.setIndex(0);
                return state;
            }

        }
    };

    @Override
    public void onValueChanged(String orgId, String money) {

    }

    @Override
    public void onItemChanged(int type) {
    }


}
