/*
 * Shows a paged list of visit records, filtered by list type, scene, client, user, status and
 * extra filter data, loaded through VisitRecordPresenter with the results sent back through
 * Callback. Arguments from newInstance are read in initData. Each filter setter stores its value
 * and calls reload or onRefresh, and requestData passes the page and all filters to the presenter.
 * onLoadSuccess and onLoadError update the state view, empty-view texts, count banner and list; a
 * non-local RefreshEvent also triggers reload.
 */
package com.mibetra.crm.fragment.office.visit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.office.ClientInfoActivity;
import com.mibetra.crm.activity.office.MyClientSearchActivity;
import com.mibetra.crm.activity.office.visit.VisitDetailActivity;
import com.mibetra.crm.activity.office.visit.VisitListActivity;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.office.visit.VisitRecordAdapter;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.visit.VisitBean;
import com.mibetra.crm.event.RefreshEvent;
import com.mibetra.crm.fragment.base.BaseListFragment;

import app.bootstrap.EmptyUtils;
import app.bootstrap.FilterUtils;
import app.lib.core.presenter.office.visit.VisitRecordPresenter;
import app.util.listener.ToggleListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 拜访记录
 */
public class VisitRecordFragment extends BaseListFragment implements
        VisitRecordPresenter.Callback, VisitRecordAdapter.OnClientClickListener {

    public String searchCondition = null;
    public int visitListType;
    public String userId;
    public JSONArray jsonArray;
    public String extraParam;
    public String statusFilter; //状态
    /**
     * Set in initData to false only when hosted in MyClientSearchActivity; it selects the
     * search-prompt empty view and allows the count banner.
     */
    public boolean showTopView = true;
    public String clientId;
    public String sceneId;
    public boolean clientShow;
    @BindView(R.id.top_view) public TextView topView;
    /**
     * Records whether the result empty-view texts have been set, so the false branch of
     * updateEmptyView sets them only once.
     */
    public boolean emptyShown = false;
    /**
     * Raised by setFilterData and setSceneFilter. The banner needs a value above 1, so it appears
     * from the second of these calls onward.
     */
    public int refreshCount;

    /**
     * The argument keys must match those read in initData.
     */
    public static VisitRecordFragment newInstance(int type, String sceneId, String clientId, boolean clientShow, String searchCondition) {
        Bundle args = new Bundle();

        args.putInt("visit_list_type", type);
        args.putString("SCENE_ID", sceneId);
        args.putString("CLIENT_ID", clientId);
        args.putString("SCENE_SEARCH_CONDITION", searchCondition);
        args.putBoolean("CLIENT_SHOW", clientShow);

        VisitRecordFragment fragment = new VisitRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutId() {
        return 2131427427;
    }

    /**
     * With true and no top view, shows a search prompt with load-more off and clears emptyShown.
     * With true otherwise, sets result texts chosen by visitListType and shows loading. With
     * false, sets those result texts only if emptyShown is still false. For example, in the search
     * activity initData clears emptyShown, so the first success with type 0 sets the "什么也没搜到"
     * texts.
     */
    public final void updateEmptyView(Boolean isEmpty) {
        if (isEmpty) {
            if (!showTopView) {
                emptyShown = false;
                setCanLoadMore(false);
                setEmptyView(
                        ContextCompat.getDrawable(activity, R.drawable.search_img),
                        "请输入搜索关键字", "请输入搜索关键字"
                );
                multiStateView.showContent();
            } else {
                emptyShown = true;
                if (visitListType == 7) {
                    setEmptyView(
                            ContextCompat.getDrawable(activity, R.drawable.image_default_visit_record),
                            "没有符合您筛选条件的拜访记录", "赶快拜访下您的客户吧，不要让他悄悄溜走~"
                    );
                } else {
                    setEmptyView(
                            ContextCompat.getDrawable(activity, R.drawable.image_default_visit_record),
                            "什么也没搜到", "换个关键字试试吧～"
                    );
                }
                multiStateView.showLoading();
            }
        } else {
            if (!emptyShown) {
                emptyShown = true;
                if (visitListType == 7) {
                    setEmptyView(
                            ContextCompat.getDrawable(activity, R.drawable.image_default_visit_record),
                            "没有符合您筛选条件的拜访记录", "赶快拜访下您的客户吧，不要让他悄悄溜走~"
                    );
                } else {
                    setEmptyView(
                            ContextCompat.getDrawable(activity, R.drawable.image_default_visit_record),
                            "什么也没搜到", "换个关键字试试吧～"
                    );
                }
            }
        }
    }

    /**
     * Clears the refreshing flag before using data; a null data changes only the view state.
     */
    @Override public void onLoadSuccess(BaseListEntity<List<VisitBean>> data) {
        updateEmptyView(false);
        multiStateView.showContent();

        setActivityRefreshing(false);

        if (data != null) {
            // Only the first page updates the activity's scene count and the adapter's detail
            // button, so later pages leave them unchanged.
            if (page == 1 && visitListType == 7) {
                if (activity instanceof VisitListActivity) {
                    ((VisitListActivity) activity).updateSceneIndex(data.top_level_num);
                }
            }
            if (page == 1) {
                ((VisitRecordAdapter) adapter).setDetailButton(data.detail_btn);
            }

            // Example: with showTopView true, a non-empty searchCondition, total_num 12 and
            // refreshCount 2, the banner shows 12; with refreshCount 1 it stays hidden.
            if (showTopView && !TextUtils.isEmpty(searchCondition) && data.total_num > 0 && refreshCount > 1) {
                topView.setVisibility(View.VISIBLE);
                topView.setText(getString(R.string.home_follow_filter_number, data.total_num));
            } else {
                topView.setVisibility(View.GONE);
            }

            showListData(data.data, data.total_page, data.total_num);
        }
    }

    /**
     * Without arguments, the fields keep their defaults: visitListType 0, clientShow false and
     * null strings.
     */
    @Override public void initData() {
        showTopView = !(getActivity() instanceof MyClientSearchActivity);
        if (getArguments() != null) {
            visitListType = getArguments().getInt("visit_list_type");
            clientId = getArguments().getString("CLIENT_ID");
            sceneId = getArguments().getString("SCENE_ID");
            clientShow = getArguments().getBoolean("CLIENT_SHOW");
            searchCondition = getArguments().getString("SCENE_SEARCH_CONDITION");
        }

        updateEmptyView(true);

        ((VisitRecordAdapter) adapter).setClientShow(clientShow);
    }

    /**
     * Returns without doing anything when the state view is null.
     */
    @Override public void onLoadError(Throwable error) {
        if (multiStateView == null) return;
        multiStateView.showContent();

        setActivityRefreshing(false);

        handleError2(error);
    }

    public void onDataChanged(ToggleListener listener) { }

    @Override public void onItemClick(View view, int pos) {
        super.onItemClick(view, pos);
        // The bounds check skips positions beyond the current items, so get never throws here.
        if (!EmptyUtils.isListEmpty(adapter.items) && pos < adapter.items.size()) {
            Intent intent = new Intent(activity, VisitDetailActivity.class);
            intent.putExtra("VISIT_ID", ((VisitBean) adapter.items.get(pos)).getLog_id());
            FilterUtils.startActivitySafely(activity, intent);
        }
    }

    @Override public AbsAdapter createAdapter() {
        return new VisitRecordAdapter(activity, this);
    }

    @Override public void onClientClick(String id) {
        Intent intent = new Intent(activity, ClientInfoActivity.class);
        intent.putExtra("CLIENT_ID", id);
        activity.startActivity(intent);
    }

    /**
     * Calls requestData directly and does not change page itself.
     */
    public void onLoadMore() {
        requestData();
    }

    /**
     * Delivered on the main thread; local events are ignored and any other event reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        if (event.isLocal()) {
            return;
        }
        reload();
    }

    public void requestData() {

        // When client display is on and no search condition is set, no request is sent and the
        // refreshing flag is left unchanged.
        if (clientShow && TextUtils.isEmpty(searchCondition)) {
            return;
        }

        setActivityRefreshing(true);
        VisitRecordPresenter.loadVisitRecords(activity, statusFilter, sceneId, userId, page, jsonArray, extraParam, clientId, searchCondition, this);
    }

    public void showError(Throwable error) {
        setEmptyView(null, error.getMessage(), error.getMessage());
        multiStateView.showContent();
    }

    /**
     * Shows the loading state first, then refreshes from the first page.
     */
    public final void reload() {
        multiStateView.showLoading();
        onRefresh();
    }

    /**
     * 重置筛选项数据
     */
    public void resetFilter() {
        // Clears both filter values without changing refreshCount, and refreshes without showing
        // the loading state.
        this.extraParam = null;
        this.jsonArray = null;
        onRefresh();
    }

    /**
     * 设置筛选项数据
     */
    public void setFilterData(JSONArray jsonArray, String extraParam) {
        refreshCount++;
        this.jsonArray = jsonArray;
        this.extraParam = extraParam;
        reload();
    }

    /**
     * 设置状态筛选数据
     */
    public void setStatusFilter(String statusFilter) {
        this.statusFilter = statusFilter;
        reload();
    }

    /**
     * 设置场景筛选数据
     */
    public void setSceneFilter(String sceneId, String searchCondition) {
        refreshCount++;
        this.sceneId = sceneId;
        this.searchCondition = searchCondition;
        reload();
    }

    public void setUserId(String userId) {
        this.userId = userId;
        reload();
    }
}
