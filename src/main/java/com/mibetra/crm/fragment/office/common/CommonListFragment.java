/*
 * Shows a paged client list for a sea or scene search, with single-row and batch receive or assign
 * actions. A refresh sets refreshing and page, then requestData passes the search condition to the
 * adapter and loadData4 calls ClientSearch. Its callback onSuccess applies the server's button
 * config, updates the page indicators and hands rows to onDataLoaded, which replaces or appends
 * them. Actions share the fields listIds, clientIds, seaId, actionType, dataId, hasPendingAction
 * and selectedPosition, which must be set before showConfirmDialog; EventBus events from the
 * detail and partner screens then remove a row, reload the list or ask to confirm an assignment.
 */
package com.mibetra.crm.fragment.office.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.office.ClientInfoActivity;
import com.mibetra.crm.activity.office.MyClientActivity;
import com.mibetra.crm.activity.office.PartnerActivity;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.office.common.ClientCommonAdapter;
import com.mibetra.crm.bean.ResultDetailBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.NotVisibleDialogBean;
import com.mibetra.crm.bean.office.block.OperateBean;
import com.mibetra.crm.bean.office.client.CommonClientBean;
import com.mibetra.crm.bean.office.filter.FilterTimeBean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem2Bean;
import com.mibetra.crm.event.RefreshEvent;
import com.mibetra.crm.event.office.client.RemovePartnerEvent;
import com.mibetra.crm.ext.HandlerKt;
import com.mibetra.crm.fragment.base.BaseListFragment;
import com.mibetra.crm.widget.dialog.HintDialog;
import com.mibetra.crm.widget.dialog.RefinedSearchDialog;

import app.office.search.ClientSearch;
import app.office.search.ResultDetail;
import app.bootstrap.KeyboardUtils;
import app.util.ToastUtilsKt;
import ui.callback.filter.FilterCallback;
import app.util.click.ClickThrottle;
import app.util.exception.ApiException;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import rx.functions.Action1;

/**
 * Acts as its own adapter listener, filter callback, search callback and result callback, so every
 * asynchronous answer comes back to the same shared fields below.
 */
public class CommonListFragment extends BaseListFragment implements ClientCommonAdapter.OnClientActionListener, FilterCallback, ClientSearch.SearchCallback, ResultDetail.DetailCallback {

    /*   上下文条件  */
    // 列表的种类
    public int listType;
    // 是否可操作
    public boolean hasOperateButton = false;
    // 是否开启多选
    public boolean batchMode = false;
    // 是否可以查看详情
    public boolean canViewDetail = false;
    // 记录操作的item位置
    public int selectedPosition = 0;
    // Set when this list opens a client's detail and cleared when the list shows again, so a
    // removal from that detail drops the row only from the list that opened it.
    public boolean detailOpened = false;
    // 是否是刷新
    public boolean needRefresh = false;
    // 页面大小
    public int pageSize = 50;
    // 加载次数
    public int loadCount = 0;
    // 刷新次数
    public int refreshCount = 0;
    // 页码偏移
    public int pageOffset = 0;

    /*   接口请求参数  */
    // 记录列表的ID
    public JSONArray listIds;
    // 记录客户的ID
    public JSONArray clientIds;
    // 当前的类型 是领取还是分配
    public int actionType = 2;

    // 搜索本公海的关键字
    public String searchCondition;
    // 搜索本公海的筛选过滤条件
    public JSONArray filterVisits = new JSONArray();
    /**
     * Sent to ClientSearch together with filterVisits; onFilterApplied and setFilterAndRefresh
     * replace both at once, and clearFilters sets both to null.
     */
    public List<FilterVisitItem2Bean> filterItems;
    // 所有公海进行关键字搜索
    public String keyword;
    // 公海id
    public String seaId;
    // 场景条件
    public String sceneCondition = null;

    // 指派对象的名字
    public String userName;
    // 指派对象的ID
    public String dataId;
    // 要操作的客户名字
    public String clientName;
    // 是否为批量操作
    public boolean hasPendingAction = false;

    /*   页面State  */
    @BindView(R.id.top_view)
    public TextView topView;
    @BindView(R.id.my_client_bottom)
    public RelativeLayout my_client_bottom;
    /**
     * Shows the selected-row count text; onSelectChanged rewrites it.
     */
    @BindView(R.id.selected_count_text)
    public TextView cb;
    @BindView(R.id.client_remove)
    public TextView client_remove;
    @BindView(R.id.client_dispatch)
    public TextView client_dispatch;
    @BindView(R.id.client_receive)
    public TextView client_receive;

    /*   场景 页码跳转 */
    @BindView(R.id.pageNumber_text)
    public TextView pageNumberText;
    /**
     * Holds the page-jump controls; batch mode hides it, and after a first-page load it shows only
     * when that page has rows and the list is not type 6.
     */
    @BindView(R.id.pageNumber)
    public RelativeLayout pageNumber;
    @BindView(R.id.pageNumber_edit)
    public EditText pageNumberEdit;
    @BindView(R.id.pageNumber_sure)
    public TextView pageNumberSure;

    /**
     * initData reads the arguments back under these same keys; seaId and sceneCondition may be
     * null.
     */
    public static CommonListFragment newInstance(int clientListType, String seaId, String sceneCondition) {
        Bundle bundles = new Bundle();
        bundles.putInt("client_list_type", clientListType);
        bundles.putString("SEA_ID", seaId);
        bundles.putString("SCENE_SEARCH_CONDITION", sceneCondition);
        CommonListFragment fragment = new CommonListFragment();
        fragment.setArguments(bundles);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        detailOpened = false;
    }

    @Override
    public void initData() {
        // The arguments are read before showEmptyState, because the empty view and the starting
        // state depend on listType; load-more stays off until loadData4 turns it on again for page
        // 1.
        if (getArguments() != null) {
            listType = getArguments().getInt("client_list_type");
            seaId = getArguments().getString("SEA_ID");
            sceneCondition = getArguments().getString("SCENE_SEARCH_CONDITION");
        }
        showEmptyState();
        setCanLoadMore(false);
        // 多场景 设置跳页监听
        if (listType == 5) {
            setupPageJump();
        }
    }

    /**
     * 设置跳页监听
     */
    public final void setupPageJump() {
        mRecy.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Read once when the listener is created, so the RecyclerView must already have a
            // LinearLayoutManager at that point.
            public final LinearLayoutManager layoutManager = (LinearLayoutManager) mRecy.getRecyclerView().getLayoutManager();

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int currentIndex;
                // Scrolling down uses the last visible row and scrolling up the first. With
                // pageSize 50 and pageOffset 2 (list loaded from page 3), last visible position 74
                // gives ceil(75/50) = 2, so the shown page is 4.
                if (dy >= 0) {
                    // 找到最后一条可见位置
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    // 根据页大小和最后一条可见位置计算当前页码
                    int pageIndex = (int) Math.ceil((float) (lastPosition + 1) / pageSize);
                    currentIndex = pageIndex + pageOffset;
                } else {
                    // 找到第一条可见位置
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    // 根据页大小和第一条可见位置计算当前页码
                    int pageIndex = (int) Math.ceil((float) (firstPosition + 1) / pageSize);
                    currentIndex = pageIndex + pageOffset;
                }
                // currentIndex is 0 only when no row is visible (position -1) and pageOffset is 0,
                // so that case is skipped; the edit box changes only when the page number changes,
                // not on every scroll event.
                if (currentIndex != 0 && currentIndex != page) {
                    page = currentIndex;
                    pageNumberEdit.setText(String.valueOf(page));
                }
            }
        });
        // Clicks on the confirm button are throttled to one per 1000 ms.
        ClickThrottle.throttleClicks(pageNumberSure, 1000L, new Action1<View>() {
            @Override
            public void call(View view) {
                KeyboardUtils.hideKeyboard(activity, view);
                String text = pageNumberEdit.getText().toString().trim();
                // Empty or non-numeric input keeps targetPage at 1 and values below 1 are raised
                // to 1, so both "0" and "abc" jump to page 1.
                int targetPage = 1;
                try {
                    targetPage = Integer.parseInt(text);
                    if (targetPage < 1) {
                        targetPage = 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // pageOffset counts the pages before the loaded block, so the scroll listener can
                // map positions back to absolute page numbers; needRefresh makes onRefresh request
                // this page instead of going back to page 1.
                pageOffset = targetPage - 1;
                page = targetPage;
                needRefresh = true;
                onRefresh();
                multiStateView.showLoading();
            }
        });
    }

    /**
     * 显示加载状态并刷新
     */
    public final void showStateAndRefresh() {
        multiStateView.showLoading();
        onRefresh();
    }

    /**
     * 设置海ID并刷新数据。
     */
    public void setSeaIdAndRefresh(String seaId) {
        // A refreshCount above zero lets onSuccess show the total-count banner for list type 5.
        refreshCount++;
        this.seaId = seaId;
        showStateAndRefresh();
    }

    /**
     * 设置海ID和场景并刷新数据。
     */
    public void setSeaIdAndScene(String seaId, String sceneCondition) {
        this.seaId = seaId;
        this.sceneCondition = sceneCondition;
        showStateAndRefresh();
    }

    /**
     * 按关键字过滤
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        showStateAndRefresh();
    }

    /**
     * 清除过滤器并刷新数据。
     */
    public void clearFilters() {
        // Both filter fields become null and go to ClientSearch as null; unlike the other setters,
        // this one does not show the loading state first.
        filterVisits = null;
        filterItems = null;
        onRefresh();
    }

    /**
     * 是否处于多选模式
     */
    public boolean isBatchMode() {
        return batchMode;
    }

    /**
     * 设置多选模式
     */
    public void enterBatchMode() {
        batchMode = true;

        // 多选时禁止下拉刷新
        mRecy.setIsRefresh(false);
        if (!mRecy.isLoadingMore()) {
            mRecy.setOnMoreListener(null);
        }
        my_client_bottom.setVisibility(View.VISIBLE);
        pageNumber.setVisibility(View.GONE);
        ((ClientCommonAdapter) adapter).setSelectMode(true);
        // getSelectedCount also rebuilds listIds and clientIds from the adapter's selection, so
        // the host activity gets the current count.
        if (activity instanceof MyClientActivity) {
            ((MyClientActivity) activity).enterSelectMode();
            ((MyClientActivity) activity).updateSelectCount(getSelectedCount());
        }
    }

    /**
     * 取消多选
     */
    public void resetListState() {
        // Undoes enterBatchMode: refresh and the load-more listener come back, the batch bar
        // hides, and the page-jump box returns only for list type 5.
        batchMode = false;
        // 恢复下拉刷新
        mRecy.setIsRefresh(true);
        mRecy.setOnMoreListener(this);
        my_client_bottom.setVisibility(View.GONE);
        if (listType == 5) {
            pageNumber.setVisibility(View.VISIBLE);
        }
        ((ClientCommonAdapter) adapter).setSelectMode(false);
        if (activity instanceof MyClientActivity) {
            ((MyClientActivity) activity).exitSelectMode();
        }
    }

    @Override
    public AbsAdapter createAdapter() {
        return new ClientCommonAdapter(activity, this);
    }

    public void loadData4() {
        setActivityRefreshing(true);
        // 重置可加载更多
        if (page == 1) mRecy.setEnableMore(true);
        ClientSearch.searchClients(activity, searchCondition, filterVisits, filterItems, keyword,
                seaId, page, sceneCondition, CommonListFragment.this);

    }

    @Override
    public void onError(Throwable e) {
        // Returns before touching any view when multiStateView is null.
        if (multiStateView == null) return;
        topView.setVisibility(View.GONE);
        multiStateView.showContent();
        setActivityRefreshing(false);
        handleError2(e);
    }

    public void onError2(Throwable e) {
        multiStateView.showContent();
        // ApiException messages use the base-class toast helper; any other error uses the global
        // toast.
        if (e instanceof ApiException) {
            super.showToast(activity, e.getMessage());
        } else {
            ToastUtilsKt.showToast(e.getMessage());
        }
    }

    /**
     * 以错误信息作为空页面提示
     */
    public void showError(Throwable e) {
        // The error message fills both text lines of the empty view, which gets no image.
        setEmptyView(null, e.getMessage(), e.getMessage());
        multiStateView.showContent();
    }

    @Override
    public void onSuccess(BaseListEntity<List<CommonClientBean>> data) {
        // For list type 6, the first response replaces the search hint set by showEmptyState with
        // the no-result empty view, so later empty results show that view instead.
        if (loadCount == 0 && listType == 6) {
            setEmptyView(ContextCompat.getDrawable(activity, 2131558437), "什么也没搜到", "换个关键字试试吧～");
        }
        multiStateView.showContent();
        setActivityRefreshing(false);
        // 根据配置进行展示按钮
        bindOperateButtons(data.operate_btn, data.batch_operate, data.detail_btn);
        // Only first-page responses decide whether the page-jump box shows; in batch mode or for
        // type 6 it is hidden.
        if (page == 1 && listType != 6 && !batchMode) {
            if (data.data != null && data.data.size() > 0) {
                pageNumber.setVisibility(View.VISIBLE);
            } else {
                pageNumber.setVisibility(View.GONE);
            }
            // The cast is unconditional, so a type 5 list must be hosted in MyClientActivity.
            if (listType == 5) {
                ((MyClientActivity) activity).refreshSceneTitle();
            }
        } else if (page == 1) {
            pageNumber.setVisibility(View.GONE);
        }
        // On a refresh, the server's current_page sets pageOffset, so "3" gives pageOffset 2 and
        // "0" gives 0; a value that does not parse leaves pageOffset as it was. The selection is
        // cleared because the rows are about to be replaced.
        if(refreshing){
            try {
                int cPage = Integer.parseInt(data.current_page);
                if(cPage>0){
                    pageOffset = cPage-1;
                }else {
                    pageOffset = 0;
                }

            }catch (Exception e){
                e.printStackTrace();
            }
            ((ClientCommonAdapter) adapter).clearSelection();
        }
        pageNumberEdit.setText(data.current_page);
        // The footer shows the page size and the total page count from the response.
        pageNumberText.setText(getString(R.string.page_number, pageSize, data.total_page));

        // The banner shows only for type 5, with a positive total, after a sea or filter change
        // has raised refreshCount.
        if (listType == 5 && data.total_num > 0 && refreshCount > 0) {
            topView.setVisibility(View.VISIBLE);
            topView.setText(getString(R.string.fragment_worker_top_tips, data.total_num));
        } else {
            topView.setVisibility(View.GONE);
        }

        // Counts successful responses; this method only checks whether it is still 0.
        loadCount++;
        onDataLoaded(data.data, data.total_page, data.total_num);
    }

    /**
     * list请求回来设置操作按钮
     */
    public final void bindOperateButtons(OperateBean operate, boolean batchOperation, boolean detailButton) {
        // Only first-page responses with a non-null operate object change the config, so later
        // pages keep the settings from page 1. Any button that shows sets hasOperateButton, which
        // lets a long press enter batch mode.
        if (page == 1 && operate != null) {
            // 记录是否可查看详情
            canViewDetail = detailButton;
            ((ClientCommonAdapter) adapter).setOperateConfig(operate, batchOperation);
            if (operate.transfer_btn != null && operate.transfer_btn.show) {
                hasOperateButton = true;
                client_remove.setVisibility(View.VISIBLE);
                client_remove.setText(operate.transfer_btn.btn_name);
            } else {
                client_remove.setVisibility(View.GONE);
            }
            if (operate.assign_btn != null && operate.assign_btn.show) {
                hasOperateButton = true;
                client_dispatch.setVisibility(View.VISIBLE);
                client_dispatch.setText(operate.assign_btn.btn_name);
            } else {
                client_dispatch.setVisibility(View.GONE);
            }
            if (operate.receive_btn != null && operate.receive_btn.show) {
                hasOperateButton = true;
                client_receive.setVisibility(View.VISIBLE);
                client_receive.setText(operate.receive_btn.btn_name);
            } else {
                client_receive.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 刷新时替换数据，否则追加；已到最后一页时关闭加载更多
     */
    public void onDataLoaded(List<CommonClientBean> list, int totalPage, int totalNum) {
        if (multiStateView != null) {
            multiStateView.showContent();
        }
        // After a refresh the rows replace the list and it scrolls to the top; otherwise the page
        // is appended.
        if (!refreshing) {
            adapter.addItems(list);
        } else {
            adapter.setItems(list);
            mRecy.getRecyclerView().smoothScrollToPosition(0);
        }
        resetLoadState();
        // With page 3 of totalPage 3, load-more turns off; the no-more footer appears only when
        // totalNum is above 1.
        if (page >= totalPage) {
            if (mRecy != null) {
                mRecy.setEnableMore(false);
                if (totalNum > 1) {
                    mRecy.setNoMore(true);
                }
            }
        }
    }

    /**
     * 设置空页面提示
     */
    public final void showEmptyState() {
        // Type 6 is a search list that starts idle, with a search hint and no load-more; other
        // types start in the loading state while the first request runs.
        if (listType == 6) {
            setCanLoadMore(false);
            setEmptyView(ContextCompat.getDrawable(activity, 2131558439),
                    "输入关键字可搜索本公海客户\n输入精准内容可匹配所有公海的客户",
                    null);
            multiStateView.showContent();
        } else {
            setEmptyView(ContextCompat.getDrawable(activity, 2131558437), "什么也没搜到",
                    "换个关键字试试吧～");
            multiStateView.showLoading();
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh on a type 5 list steps one page back instead of restarting: with
        // pageOffset 2, page becomes 2 and pageOffset 1, so the page above the loaded block is
        // fetched and replaces the rows. At pageOffset 0, the current page is fetched again.
        if (listType == 5 && mRecy.getSwipeToRefresh().isRefreshing()) {
            if (pageOffset > 0) {
                //上一页
                page = pageOffset;
                pageOffset = pageOffset - 1;
            }
            refreshing = true;
            requestData();
            return;
        }
        // 需要刷新使用刷新接口的情况
        if (needRefresh) {
            needRefresh = false;
            refreshing = true;
            requestData();
            return;
        }
        // A refresh that is already running is not started again.
        if (refreshing) {
            return;
        }
        // 重置没有更多数据的状态
        if (mRecy != null) {
            mRecy.setNoMore(false);
        }
        // A plain refresh goes back to page 1 with no offset.
        pageOffset = 0;
        refreshing = true;
        page = 1;
        requestData();
    }

    @Override
    public void requestData() {
        // 将筛选条件设置给适配器
        ((ClientCommonAdapter) adapter).setKeyword(searchCondition);
        loadData4();
    }

    @Override
    public void onItemClick(View v, int position) {
        // canViewDetail comes from the first-page response. selectedPosition and detailOpened let
        // onRefreshEvent drop this row if the detail screen removes the client.
        if (canViewDetail) {
            // 跳转到查看客户详情
            this.selectedPosition = position;
            this.detailOpened = true;
            Intent intent = new Intent(activity, ClientInfoActivity.class);
            CommonClientBean client = (CommonClientBean) adapter.getItems().get(position);
            intent.putExtra("CLIENT_ID", client.getClient_id());
            intent.putExtra("LIST_ID", client.getList_id());
            intent.putExtra("SEA_ID", client.getSea_id());
            intent.putExtra("CLIENT_RTYPE", 3);
            activity.startActivity(intent);
        } else {
            ToastUtilsKt.showToast("您没有权限查看客户详情");
        }
    }

    @Override
    public void onItemLongClick(View v, int position) {
        // 有操作按钮时长按进入多选模式
        if (hasOperateButton) {
            enterBatchMode();
        }
    }

    @Override
    public void onReceiveClick(int position, CommonClientBean client) {
        // 领取操作
        hasPendingAction = false;
        actionType = 2;
        listIds = new JSONArray();
        listIds.put(client.getList_id());
        seaId = client.getSea_id();
        selectedPosition = position;
        showConfirmDialog("确定领取" + client.getClient_name() + "？");
    }

    @Override
    public void onAssignClick(int position, CommonClientBean client) {
        // 指派操作
        actionType = 4;
        hasPendingAction = false;
        listIds = new JSONArray();
        clientIds = new JSONArray();
        listIds.put(client.getList_id());
        clientIds.put(client.getClient_id());
        selectedPosition = position;
        seaId = client.getSea_id();
        PartnerActivity.start(activity, clientIds.toString(), 1, 1, false);
    }

    @Override
    public void onFilterApplied(String condition, JSONArray visits, List items, String level, FilterTimeBean time) {
        // The condition and both filters are replaced together, then the list reloads with the
        // loading state shown.
        searchCondition = condition;
        ((ClientCommonAdapter) adapter).setKeyword(searchCondition);
        filterVisits = visits;
        filterItems = items;
        showStateAndRefresh();
    }

    /**
     * 设置筛选条件并刷新
     */
    public void setFilterAndRefresh(JSONArray visits, List<FilterVisitItem2Bean> items) {
        refreshCount++;
        filterVisits = visits;
        filterItems = items;
        showStateAndRefresh();
    }

    /**
     * 弹框确认，领取或指派
     */
    public void showConfirmDialog(String tips) {
        // Nothing is read until the user confirms, so the action fields at that moment decide the
        // request.
        HintDialog dialog = new HintDialog(activity, "", tips, "确定", "我再想想");
        dialog.setListener(new HintDialog.HintDialogListener() {
            @Override
            public void onConfirm() {
                // actionType 2 sends listIds and seaId; actionType 4 also sends dataId from the
                // partner picker. Any other value makes confirm do nothing.
                if (actionType == 2) {
                    // 领取操作
                    ResultDetail.getResultDetailByIds(activity, listIds.toString(), seaId, false, CommonListFragment.this);
                } else if (actionType == 4) {
                    // 指派操作
                    ResultDetail.getResultDetail(activity, listIds.toString(), dataId, seaId, CommonListFragment.this);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @OnClick({R.id.client_remove, R.id.client_dispatch, R.id.client_receive})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.client_dispatch:
                // 指派按钮
                if (getSelectedCount() > 0) {
                    actionType = 4;
                    hasPendingAction = true;
                    PartnerActivity.start(activity, clientIds.toString(), clientIds.length(), 1, false);
                } else {
                    ToastUtilsKt.showToast("请选择要指派的客户");
                }
                break;
            case R.id.client_receive:
                // 领取按钮
                if (getSelectedCount() > 0) {
                    actionType = 2;
                    hasPendingAction = true;
                    // The prompt names the first selected client and, for more than one, the
                    // count, such as that name plus 3.
                    if (listIds.length() == 1) {
                        showConfirmDialog("确定领取" + clientName + "？");
                    } else {
                        showConfirmDialog("确定领取" + clientName + "等" + listIds.length() + "个客户？");
                    }
                } else {
                    ToastUtilsKt.showToast("请选择要领取的客户");
                }
                break;
        }
    }

    /**
     * 回写多个客户选择的清单，以及客户信息。
     */
    public final int getSelectedCount() {
        // Side effect: a non-empty selection rebuilds listIds, clientIds and clientName from the
        // selected clients. An empty one keeps the old values and returns 0. The result is the
        // length of listIds, one entry per selected client.
        int total = 0;
        List<CommonClientBean> clients = ((ClientCommonAdapter) adapter).getSelectedClients();
        if (clients.size() > 0) {
            listIds = new JSONArray();
            clientIds = new JSONArray();
            for (int i = 0; i < clients.size(); i++) {
                if (i == 0) {
                    clientName = clients.get(0).getClient_name();
                }
                listIds.put(clients.get(i).getList_id());
                clientIds.put(clients.get(i).getClient_id());
            }
            total = listIds.length();
        }
        return total;
    }

    @Override
    public void onSelectChanged(int count, CommonClientBean client) {
        // The total is recomputed from the adapter's selection instead of taken from count, which
        // also refreshes the id arrays.
        int total = getSelectedCount();
        if (activity instanceof MyClientActivity) {
            ((MyClientActivity) activity).updateSelectCount(total);
        }
        cb.setText("已选择" + total + "项");
    }

    @Override
    public void onResultLoaded(BaseEntity<ResultDetailBean> data) {
        // A batch result leaves batch mode and reloads; a single result removes the row at
        // selectedPosition. Either way, the server's detail text is shown as a toast.
        if (hasPendingAction) {
            // 批量操作后重置列表状态并刷新
            hasPendingAction = false;
            resetListState();
            showStateAndRefresh();
        } else {
            // 否则移除该条目并刷新标题
            reloadAfterOperation();
        }
        ToastUtilsKt.showToast(data.data.getDetail());
    }

    /**
     * 操作成功后移除该条目并刷新标题
     */
    public final void reloadAfterOperation() {
        // selectedPosition must still point at the row that was acted on; item click, receive and
        // assign set it.
        adapter.removeItem(selectedPosition);
        if (activity instanceof MyClientActivity) {
            ((MyClientActivity) activity).refreshTitle();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent refreshEvent) {
        // A pending batch action is dropped and batch mode is left before the list is updated.
        if (hasPendingAction) {
            hasPendingAction = false;
            resetListState();
        }
        CommonListFragment that = CommonListFragment.this;
        // A removal from the detail this list opened, with more than one row left, only drops the
        // row locally. In every other case the whole list reloads.
        if (refreshEvent.isRemove() && detailOpened && adapter.getItemCount() > 1) {
            reloadAfterOperation();
        } else {
            // The reload is posted with a 500 ms delay, tied to the view's lifecycle owner.
            HandlerKt.postDelayedReplacing(getViewLifecycleOwner(), 500L, true, that::showStateAndRefresh);
        }
    }

    /**
     * 跳转至指派人员页面返回时，若存在：userId、user_name
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemovePartnerEvent(RemovePartnerEvent event) {
        // 判断来源：是否是指派人员返回
        if (event.getDataBean() != null && event.getType() == 1) {
            // 获取该人员ID和名字userName
            dataId = event.getDataBean().getId();
            // Once a person id arrives, the assign confirmation shows; listIds, seaId and
            // hasPendingAction were set earlier by onAssignClick or the dispatch button.
            if (dataId != null) {
                actionType = 4;
                userName = event.getDataBean().getUser_name();
                showConfirmDialog("确定指派给" + userName + "？");
            }
        }
    }

    @Override
    public void onDetailLoaded(BaseEntity<ResultDetailBean> data) {
        // Same handling as onResultLoaded: batch results reset and reload, single results remove
        // their row.
        if (hasPendingAction) {
            hasPendingAction = false;
            resetListState();
            showStateAndRefresh();
        } else {
            reloadAfterOperation();
        }
        ToastUtilsKt.showToast(data.data.getDetail());
    }

    @Override
    public void onNotVisible(String type, NotVisibleDialogBean dialogBean) {
        // Loading stops and the rows are cleared, and a dialog shows in place of the list.
        mRecy.setEnableMore(false);
        setActivityRefreshing(false);
        refreshing = false;
        adapter.clear();
        multiStateView.showContent();
        RefinedSearchDialog dialog = new RefinedSearchDialog(activity, dialogBean, new RefinedSearchDialog.ActionListener() {
            @Override
            public void onSure() {
                // Only this type makes the dialog's confirm open the client detail, using the ids
                // carried in dialogBean.
                if (type.equals("3004")) {
                    // 跳转到查看客户详情
                    Intent intent = new Intent(requireContext(), ClientInfoActivity.class);
                    intent.putExtra("CLIENT_ID", dialogBean.getClient_id());
                    intent.putExtra("LIST_ID", dialogBean.getList_id());
                    intent.putExtra("SEA_ID", dialogBean.getSea_id());
                    intent.putExtra("CLIENT_RTYPE", 3);
                    startActivity(intent);
                }
            }

            @Override
            public void onHint() {

            }
        });
        dialog.show(activity.getSupportFragmentManager(), "1");
    }
}
