/*
 * Shows a paged list of goal records and fetches each page through TargetRecord.getTargetRecords,
 * passing the filter name, scene, goal filter, page, filter array and scene condition. Results
 * come back in onRecordsLoaded or onError. initData reads the list type and scene from the
 * arguments that newInstance stores, then sets up the empty view and initial state. Each filter
 * setter, onFilterApplied and every RefreshEvent from EventBus update the shared query fields and
 * call refreshList. refreshList shows the loading state and hands off to the base class's
 * onRefresh, so the next requestData uses the new values.
 */
package com.mibetra.crm.fragment.office.target;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.office.target.MyTargetListActivity;
import com.mibetra.crm.activity.office.target.TargetAllotActivity;
import com.mibetra.crm.activity.office.target.TargetDetailActivity;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.office.target.TargetRecordAdapter;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.filter.FilterTimeBean;
import com.mibetra.crm.bean.office.visit.TargetRecordBean;
import com.mibetra.crm.event.RefreshEvent;
import com.mibetra.crm.fragment.base.BaseListFragment;

import app.office.target.TargetRecord;
import ui.callback.filter.FilterCallback;
import app.core.common.util.ActivityUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class TargetListFragment extends BaseListFragment implements TargetRecord.RecordCallback, FilterCallback {

    @BindView(R.id.topView)
    public TextView topView;
    /**
     * These query inputs are passed unchanged to TargetRecord.getTargetRecords on every page
     * request, so a change takes effect only after refreshList or onRefresh.
     */
    public String filterName;
    public JSONArray filterArray;
    /**
     * Read from the visit_list_type argument: 12 selects the search behaviour and 11 enables the
     * total-count banner in topView.
     */
    public int listType;
    public String sceneId;
    public String sceneSearchCondition = null;
    public String goalFilter;
    // number of responses received so far
    public int number = 0;


    /**
     * The argument keys here must match the ones initData reads back; a null sceneSearchCondition
     * is stored as null.
     */
    public static TargetListFragment newInstance(int listType, String sceneId, String sceneSearchCondition) {
        Bundle bundle = new Bundle();
        bundle.putInt("visit_list_type", listType);
        bundle.putString("SCENE_ID", sceneId);
        bundle.putString("SCENE_SEARCH_CONDITION", sceneSearchCondition);
        TargetListFragment fragment = new TargetListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131427433;
    }

    /**
     * Turns off load-more and picks the empty view. A search list shows content at once so its
     * prompt is visible before any query, while other lists start in the loading state until the
     * first response.
     */
    public final void updateEmptyState() {
        setCanLoadMore(false);
        // list type 12 is the search list
        if (listType == 12) {
            setEmptyView(ContextCompat.getDrawable(activity, 2131558439),
                    "请输入搜索关键字", "请输入搜索关键字");
            multiStateView.showContent();
        } else {
            setEmptyView(ContextCompat.getDrawable(activity, 2131558437),
                    "没有符合您筛选条件的目标",
                    "明确目标是成功的开始～");
            multiStateView.showLoading();
        }
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            listType = getArguments().getInt("visit_list_type");
            sceneId = getArguments().getString("SCENE_ID");
            sceneSearchCondition = getArguments().getString("SCENE_SEARCH_CONDITION");
        }
        // Must run after the arguments are read, because it branches on listType.
        updateEmptyState();
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        Intent intent = new Intent();
        // The tapped record's assign_detail flag chooses between the allot screen and the detail
        // screen; either way the goal_id extra identifies the record.
        if (((TargetRecordBean) adapter.getItems().get(position)).assign_detail) {
            intent.setClass(activity, TargetAllotActivity.class);
        } else {
            intent.setClass(activity, TargetDetailActivity.class);
        }
        intent.putExtra("GOAL_ID", ((TargetRecordBean) adapter.getItems().get(position)).goal_id);
        ActivityUtils.safeStartActivity(activity, intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        refreshList();
    }

    @Override
    public AbsAdapter createAdapter() {
        return new TargetRecordAdapter(activity);
    }

    @Override
    public void requestData() {
        requestData2();
    }

    public void showError(Throwable error) {
        setEmptyView(null, error.getMessage(), error.getMessage());
        multiStateView.showContent();
    }

    public void requestData2() {
        // Refreshing stays on until onRecordsLoaded or onError turns it off.
        setActivityRefreshing(true);
        TargetRecord.getTargetRecords(activity, filterName, sceneId, goalFilter, page, filterArray, sceneSearchCondition, this);
    }

    @Override
    public void onFilterApplied(String filterName, JSONArray filterArray, List list, String keyword, FilterTimeBean bean) {
        this.filterName = filterName;
        this.filterArray = filterArray;
        refreshList();
    }

    public final void refreshList() {
        multiStateView.showLoading();
        onRefresh();
    }

    public void resetFilter() {
        filterArray = null;
        onRefresh();
    }

    public void setFilterArray(JSONArray filterArray) {
        this.filterArray = filterArray;
        refreshList();
    }

    public void setSceneFilter(String sceneId, String sceneSearchCondition) {
        this.sceneId = sceneId;
        this.sceneSearchCondition = sceneSearchCondition;
        refreshList();
    }

    public void setGoalFilter(String goalFilter) {
        this.goalFilter = goalFilter;
        refreshList();
    }

    @Override
    public void onRecordsLoaded(BaseListEntity<List<TargetRecordBean>> listBaseEntity) {
        // Only before the first response of a search list is the empty view switched to the
        // no-results text, so a search with zero hits shows that text instead of the keyword
        // prompt; number is incremented at the end even when the entity is null.
        if (number == 0 && listType == 12) {
            setEmptyView(ContextCompat.getDrawable(activity, 2131558437),
                    "什么也没搜到", "换个关键字试试吧～");
        }
        multiStateView.showContent();
        setActivityRefreshing(false);
        if (listBaseEntity != null) {
            // On the first page only, a hosting MyTargetListActivity is asked to refresh its
            // title.
            if (page == 1 && activity instanceof MyTargetListActivity) {
                ((MyTargetListActivity) activity).refreshTitle();
            }
            // The banner shows only for list type 11 with at least one match; for example,
            // total_num 5 is formatted into the string resource, and otherwise the banner is
            // hidden.
            if (listType == 11
                    && listBaseEntity.total_num > 0) {
                topView.setVisibility(View.VISIBLE);
                topView.setText(getString(2131755258, listBaseEntity.total_num));
            } else {
                topView.setVisibility(View.GONE);
            }
            showListData(listBaseEntity.data, listBaseEntity.total_page, listBaseEntity.total_num);
        }
        number++;
    }

    @Override
    public void onError(Throwable error) {
        // Views may already be unbound when a late error arrives, so the method returns early when
        // multiStateView is null.
        if (multiStateView == null) return;
        topView.setVisibility(View.GONE);
        multiStateView.showContent();
        setActivityRefreshing(false);
        handleRequestError(error);
    }
}
