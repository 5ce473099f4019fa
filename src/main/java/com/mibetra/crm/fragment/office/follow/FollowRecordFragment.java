/*
 * Shows a paged list of follow-up records and reloads it whenever its criteria change. Arguments
 * from newInstance are read in initData, which picks the first empty or loading state by listType.
 * requestList passes every stored criterion, the current page and a page size of 10 to
 * FollowList.getFollowList, whose answer comes back through onFollowListLoaded or onError. The
 * keyword, filter and search setters store criteria in fields and then call refreshList. EventBus
 * events for added or edited records also trigger reloads, and scroll state is forwarded to an
 * optional ToggleListener.
 */
package com.mibetra.crm.fragment.office.follow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.office.ClientInfoActivity;
import com.mibetra.crm.activity.office.follow.FollowDetailActivity;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.office.follow.FollowRecordAdapter;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.filter.FilterTimeBean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem2Bean;
import com.mibetra.crm.bean.office.follow.ClientSellerEntity;
import com.mibetra.crm.bean.office.follow.FollowBean;
import com.mibetra.crm.event.RefreshEvent;
import com.mibetra.crm.event.office.client.AddAccompanyEvent;
import com.mibetra.crm.event.office.client.AddFollowEvent;
import com.mibetra.crm.event.office.client.EditFollowEvent;
import com.mibetra.crm.fragment.base.BaseListFragment;

import ui.callback.filter.FilterCallback;
import app.office.follow.FollowList;
import app.util.listener.ToggleListener;
import app.bootstrap.EmptyUtils;
import app.bootstrap.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowRecordFragment extends BaseListFragment implements FollowList.FollowCallback, FilterCallback, FollowRecordAdapter.OnClientNameClickListener {
    @BindView(R.id.topView)
    public TextView topView;

    /**
     * These criteria are read only by requestList. They stay null until set, and resetFilter
     * clears just the two filter fields.
     */
    public String keyword;
    public String filterSortField;
    public JSONArray filterItems;
    public String filterTimeJson;

    /**
     * A value of 9 starts the list in keyword-search mode with a search prompt. A value of 10
     * allows the filtered-count banner.
     */
    public int listType;
    public String sceneId;
    public String clientId;
    public boolean clientShow = false;
    public ToggleListener presenter;
    public String sceneSearchCondition = null;
    /**
     * Counts finished loads, so search mode can swap its empty view after the first result
     * arrives.
     */
    public int loadCount = 0;

    /**
     *  检测筛选改变次数
     */
    public int filterChangeCount = 0;

    /**
     * The argument keys here must match the ones initData reads.
     */
    public static FollowRecordFragment newInstance(int listType, String sceneId, String clientId, boolean clientShow, String sceneSearchCondition) {
        Bundle b = new Bundle();
        b.putInt("visit_list_type", listType);
        b.putString("SCENE_ID", sceneId);
        b.putString("CLIENT_ID", clientId);
        b.putString("SCENE_SEARCH_CONDITION", sceneSearchCondition);
        b.putBoolean("CLIENT_SHOW", clientShow);
        FollowRecordFragment fragment = new FollowRecordFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onFollowListLoaded(BaseListEntity<List<FollowBean>> result) {
        // In search mode the first result replaces the "enter a keyword" prompt with the
        // no-matching-records message, so an empty result reads correctly.
        if (loadCount == 0 && listType == 9) {
            setEmptyView(ContextCompat.getDrawable(activity, R.drawable.image_default_visit_record), "没有符合您筛选条件的跟进记录", "赶快跟进下您的客户吧，不要让他悄悄溜走~");
        }
        setActivityRefreshing(false);
        // The detail permission is read only from the first page's response.
        if (page == 1) {
            ((FollowRecordAdapter) adapter).setDetailPermission(result.detail_btn);
        }
        // The banner needs listType 10 and at least one applied filter or search. For example,
        // with total_num 25 and filterChangeCount 1, it shows 25 through
        // home_follow_filter_number. An unfiltered load hides it.
        if (result != null && result.total_num > 0 && listType == 10 && filterChangeCount > 0) {
            topView.setVisibility(View.VISIBLE);
            topView.setText(getString(R.string.home_follow_filter_number, result.total_num));
        } else {
            topView.setVisibility(View.GONE);
        }
        loadCount++;
        showListData(result.data, result.total_page, result.total_num);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refreshList();
    }

    @Override
    public void onError(Throwable t) {
        // A null multiStateView makes this a no-op. Otherwise the empty state is shown before the
        // error is passed on.
        if (multiStateView == null) return;
        multiStateView.showEmpty();
        setActivityRefreshing(false);
        handleError2(t);
    }

    @Override
    public void requestData() {
        requestList();
    }

    @Override
    public AbsAdapter createAdapter() {
        return new FollowRecordAdapter(activity, this);
    }

    @Override
    public void onClientClick(String clientId) {
        Intent intent = new Intent(activity, ClientInfoActivity.class);
        intent.putExtra("CLIENT_ID", clientId);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        // Without arguments, every field keeps its default: listType 0, null ids and clientShow
        // false.
        if (getArguments() != null) {
            listType = getArguments().getInt("visit_list_type");
            sceneId = getArguments().getString("SCENE_ID");
            sceneSearchCondition = getArguments().getString("SCENE_SEARCH_CONDITION");
            clientId = getArguments().getString("CLIENT_ID");
            clientShow = getArguments().getBoolean("CLIENT_SHOW");
        }
        // This runs after the arguments are read, because updateEmptyView branches on listType.
        updateEmptyView();
        setupScrollListener();
        ((FollowRecordAdapter) adapter).setShowClientName(clientShow);
    }

    public final void updateEmptyView() {
        // Loading further pages is enabled only when a non-empty clientId is set.
        setCanLoadMore(!StringUtils.isEmpty(clientId));
        if (listType == 9) {
            setEmptyView(ContextCompat.getDrawable(activity, R.drawable.search_img), "请输入搜索关键字", "请输入搜索关键字");
            multiStateView.showEmpty();
        } else {
            setEmptyView(ContextCompat.getDrawable(activity, R.drawable.image_default_visit_record), "没有符合您筛选条件的跟进记录", "赶快跟进下您的客户吧，不要让他悄悄溜走~");
            multiStateView.showLoading();
        }
    }

    public final void setupScrollListener() {
        // The listener receives true only when scrolling is idle, and false while the user drags
        // or a fling settles.
        mRecy.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (presenter != null) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            presenter.onToggle(false);
                            break;
                        case RecyclerView.SCROLL_STATE_IDLE:
                            presenter.onToggle(true);
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            presenter.onToggle(false);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visit_record;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAccompanyEvent(AddAccompanyEvent event) {
        // The add and edit event handlers reload through onRefresh directly, without first
        // switching the view to its loading state.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFollowEvent(AddFollowEvent followEvent) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Refresh events flagged as local are ignored. Any other refresh event reloads and shows
        // the loading state.
        if (event.isLocal()) {
            return;
        }
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editFollowEvent(EditFollowEvent event) {
        onRefresh();
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // The position is checked against the item count, so a stale position after a reload does
        // nothing.
        if (EmptyUtils.isListEmpty(adapter.getItems()) || position >= adapter.getItems().size()) {
            return;
        }
        FollowBean followBean = (FollowBean) adapter.getItems().get(position);
        // Opens the detail screen with the record's log id, along with the client and seller names
        // and ids taken from the same item.
        FollowDetailActivity.launch(activity, followBean.getLog_id(),
                new ClientSellerEntity(
                        followBean.getClient_name(),
                        followBean.getSeller_name(),
                        followBean.getClient_id(),
                        followBean.getSeller_id()
                )
        );
    }

    /**
     * The error message serves as both texts of the empty view, and the count banner is hidden.
     */
    public void showError(Throwable err) {
        topView.setVisibility(View.GONE);
        setEmptyView(null, err.getMessage(), err.getMessage());
        multiStateView.showEmpty();
    }

    /**
     * Shows the loading state before reloading. The setters use this path, while the event
     * handlers call onRefresh alone.
     */
    public final void refreshList() {
        multiStateView.showLoading();
        onRefresh();
    }

    public void requestList() {
        setActivityRefreshing(true);
        // Sends every stored criterion, the current page and a fixed page size of 10. The result
        // returns through this fragment's callbacks.
        FollowList.getFollowList(activity, filterSortField, sceneId, keyword, page, 10, filterItems, filterTimeJson, clientId, sceneSearchCondition, this);
    }

    /**
     * Reloads without the loading state and leaves filterSortField and filterChangeCount
     * untouched.
     */
    public void resetFilter() {
        filterTimeJson = null;
        filterItems = null;
        onRefresh();
    }

    /**
     * Both setters count the change and then reload through refreshList, so the banner condition
     * in onFollowListLoaded can be met.
     */
    public void applyFilter(JSONArray filterItems, String filterTimeJson) {
        filterChangeCount++;   //每次筛选次数加1，从而判断列表是否经过筛选
        this.filterItems = filterItems;
        this.filterTimeJson = filterTimeJson;
        refreshList();
    }

    public void applySearch(String sceneId, String sceneSearchCondition) {
        filterChangeCount++;   //每次筛选次数加1，从而判断列表是否经过筛选
        this.sceneId = sceneId;
        this.sceneSearchCondition = sceneSearchCondition;
        refreshList();
    }

    @Override
    public void onFilterApplied(@NonNull String sortField, @NonNull JSONArray filterItems, @NonNull List<? extends FilterVisitItem2Bean> filterTimes, @NonNull String filterTimeJson, FilterTimeBean filterTimeBean) {
        this.filterSortField = sortField;
        // The time JSON is built from only the first time entry's start and end dates. An empty
        // list sends "{}".
        JSONObject object = new JSONObject();
        try {
            if (filterTimes.size() > 0) {
                object.put("created_at_beg", filterTimes.get(0).data.created_at_beg);
                object.put("created_at_end", filterTimes.get(0).data.created_at_end);
            }
        } catch (JSONException e) {
            // On a JSONException, any keys already added stay in the object and the filter is
            // still applied.
            e.printStackTrace();
        }
        applyFilter(filterItems, object.toString());
    }

    /**
     * Returns whatever was set through setPresenter, which may be null.
     */
    public static ToggleListener getPresenter(FollowRecordFragment followRecordFragment) {
        return followRecordFragment.presenter;
    }

    public void setPresenter(ToggleListener presenter) {
        this.presenter = presenter;
    }
}
