/*
 * Shows a paged list of clients loaded through ClientSearchApi, with a batch mode in which rows
 * are selected and then transferred or assigned to a partner. requestData passes the filter,
 * scene, keyword and page fields to searchClients, and the outcome comes back to onSuccess,
 * onSearchError or onError on this fragment. Transfer and assign open PartnerActivity; the chosen
 * partner returns as a RemovePartnerEvent, a confirm dialog calls doSellerClientAction or
 * finishSellerClientAction, and onDone or onFinished then drops one row or leaves batch mode and
 * reloads. selectedIds, assignMode, transferPending and selectedPosition carry state across these
 * steps, so they must be set before PartnerActivity is opened.
 */
package com.mibetra.crm.fragment.office;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.office.ClientInfoActivity;
import com.mibetra.crm.activity.office.MyClientActivity;
import com.mibetra.crm.activity.office.PartnerActivity;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.office.client.MyClientAdapter;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.block.OperateBean;
import com.mibetra.crm.bean.office.client.ClientBean;
import com.mibetra.crm.bean.office.client.PartnerDataBean;
import com.mibetra.crm.bean.office.filter.FilterTimeBean;
import com.mibetra.crm.event.RefreshEvent;
import com.mibetra.crm.event.office.client.RemovePartnerEvent;
import com.mibetra.crm.ext.HandlerKt;
import com.mibetra.crm.fragment.base.BaseListFragment;
import com.mibetra.crm.widget.dialog.CallPhonePopupWindow;
import com.mibetra.crm.widget.dialog.HintDialog;

import app.office.client.api.ClientSearchApi;
import app.util.exception.ApiException;
import app.bootstrap.IntentUtils;
import app.util.ToastUtilsKt;
import ui.callback.filter.FilterCallback;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class MyClientFragment extends BaseListFragment implements MyClientAdapter.OnMyClientActionListener, FilterCallback, ClientSearchApi.ClientSearchCallback {

    public CallPhonePopupWindow popupWindow;
    public HintDialog hintDialog;

    /**
     * Values 2, 4 and 6 make this a search list, which loads nothing useful until a keyword is
     * set.
     */
    public int clientListType;
    public String sceneId;
    /**
     * True when the partner action started from the bottom-bar buttons, so success exits batch
     * mode and reloads instead of removing a single row.
     */
    public boolean transferPending = false;
    /**
     * Picks the confirm text and which partner API is called: true for assign, false for transfer.
     */
    public boolean assignMode = false;
    /**
     * Set when page 1 reports a visible transfer or assign button; long press enters batch mode
     * only when this is true.
     */
    public boolean hasActionButton = false;
    public boolean batchMode = false;
    /**
     * Taken from the page-1 result's detail_btn; gates opening a client's detail.
     */
    public boolean detailEnabled = false;
    public String sceneSearchCondition = null;
    public String searchKeyword;
    public String filterKeyword;
    public String filterName;
    /**
     * Row that refreshAfterPartnerAction removes; set by item click and by the single-row assign
     * and transfer actions.
     */
    public int selectedPosition = 0;
    /**
     * Set when this list opens a client's detail and cleared when the list shows again, so a
     * removal from that detail drops the row only from the list that opened it.
     */
    public boolean detailOpened = false;
    /**
     * Client ids sent as a JSON string to PartnerActivity and to the partner APIs. It is null
     * until a selection or row action fills it, and while null a RemovePartnerEvent is ignored.
     */
    public JSONArray selectedIds;
    public boolean searchMode = false;
    // Counts filter changes; the result count tip is shown only after one
    public int filterChangeCount = 0;


    @BindView(R.id.my_client_bottom)
    public RelativeLayout my_client_bottom;
    @BindView(R.id.client_receive)
    public TextView client_receive;
    @BindView(R.id.client_dispatch)
    public TextView client_dispatch;
    @BindView(R.id.cb)
    public TextView cb;
    @BindView(R.id.topView)
    public TextView topView;

    /**
     * The argument keys here must match the ones initData reads back.
     */
    public static MyClientFragment newInstance(int type, String sceneId, String condition) {
        Bundle args = new Bundle();
        args.putInt("client_list_type", type);
        args.putString("SCENE_ID", sceneId);
        args.putString("SCENE_SEARCH_CONDITION", condition);
        MyClientFragment fragment = new MyClientFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131427439;
    }

    @Override
    public void onResume() {
        super.onResume();
        detailOpened = false;
    }

    @Override
    public void initData() {
        // Without arguments clientListType stays 0, so the list is not in search mode.
        if (getArguments() != null) {
            clientListType = getArguments().getInt("client_list_type");
            sceneId = getArguments().getString("SCENE_ID");
            sceneSearchCondition = getArguments().getString("SCENE_SEARCH_CONDITION");
        }
        searchMode = clientListType == 2
                || clientListType == 4
                || clientListType == 6;
        showEmptyState();
        client_receive.setVisibility(View.VISIBLE);
        client_receive.setText("转移");
    }

    /**
     * Turns off load-more until data arrives. Search lists show content at once, with an empty
     * view asking for a keyword, while other lists show the loading state until the first result.
     */
    public final void showEmptyState() {
        setCanLoadMore(false);
        if (searchMode) {
            setEmptyView(ContextCompat.getDrawable(activity, 2131558439), "请输入搜索关键字", "请输入搜索关键字");
            multiStateView.showContent();
        } else {
            setEmptyView(ContextCompat.getDrawable(activity, 2131558437), "没有符合您筛选条件的客户", "还有很多客户等着您挖掘，加油～");
            multiStateView.showLoading();
        }
    }

    @Override
    public AbsAdapter createAdapter() {
        return new MyClientAdapter(activity, this);
    }

    public boolean isBatchMode() {
        return batchMode;
    }

    /**
     * countSelected also rebuilds selectedIds from the adapter's selection, so the ids passed on
     * are the current ones. The last argument is true for transfer and false for assign, as in
     * onTransfer and onAssign.
     */
    @OnClick({R.id.client_receive, R.id.client_dispatch})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.client_receive:
                if (countSelected() > 0) {
                    transferPending = true;
                    assignMode = false;
                    PartnerActivity.start(activity, selectedIds.toString(), selectedIds.length(), 1, true);
                } else {
                    ToastUtilsKt.showToast("请选择要转移的客户");
                }
                break;
            case R.id.client_dispatch:
                if (countSelected() > 0) {
                    transferPending = true;
                    assignMode = true;
                    PartnerActivity.start(activity, selectedIds.toString(), selectedIds.length(), 1, false);
                } else {
                    ToastUtilsKt.showToast("请选择要指派的客户");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (detailEnabled) {
            selectedPosition = position;
            detailOpened = true;
            Intent intent = new Intent(activity, ClientInfoActivity.class);
            // position indexes the adapter's item list directly.
            intent.putExtra("CLIENT_ID", ((ClientBean) adapter.getItems().get(position)).client_id);
            intent.putExtra("CLIENT_RTYPE", 1);
            activity.startActivity(intent);
        } else {
            ToastUtilsKt.showToast("您没有权限查看客户详情");
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        if (hasActionButton) {
            enterBatchMode();
        }
    }

    @Override
    public void onSelect(int position, ClientBean itemBean) {
        // countSelected is called for its count, but it also refreshes selectedIds as a side
        // effect.
        int count = countSelected();
        if (activity instanceof MyClientActivity) {
            ((MyClientActivity) activity).updateSelectCount(count);
        }
        cb.setText("已选择" + count + "项");
    }

    @Override
    public void onCall(int position, ClientBean itemBean) {
        // The popup's callback hands its BaseEntity and the client's mobile number to
        // IntentUtils.showDialog through callClient.
        popupWindow = new CallPhonePopupWindow(activity, itemBean.client_id, itemBean.client_name, itemBean.client_mobile, (data) -> {
            callClient(itemBean, data);
        });
        popupWindow.showPopup(my_client_bottom, 0);
    }

    @Override
    public void onAssign(int position, ClientBean itemBean) {
        // A single-row action leaves transferPending false, so success removes only the row at
        // selectedPosition instead of reloading.
        transferPending = false;
        assignMode = true;
        selectedPosition = position;
        selectedIds = new JSONArray();
        selectedIds.put(itemBean.client_id);
        PartnerActivity.start(activity, selectedIds.toString(), selectedIds.length(), 1, false);
    }

    @Override
    public void onTransfer(int position, ClientBean itemBean) {
        transferPending = false;
        assignMode = false;
        selectedPosition = position;
        selectedIds = new JSONArray();
        selectedIds.put(itemBean.client_id);
        PartnerActivity.start(activity, selectedIds.toString(), selectedIds.length(), 1, true);
    }

    private void callClient(ClientBean bean, BaseEntity data) {
        IntentUtils.showDialog(activity, data, bean.client_mobile);
    }

    @Override
    public void requestData() {
        loadClients();
    }

    public void loadClients() {
        // page comes from the base list fragment; the result arrives at this fragment's search
        // callbacks.
        setActivityRefreshing(true);
        ClientSearchApi.searchClients(activity, filterName, sceneId, searchKeyword, page, filterKeyword, sceneSearchCondition, this);
    }

    /**
     * Shows the loading state before the base class's onRefresh starts a new request.
     */
    public void reloadList() {
        multiStateView.showLoading();
        onRefresh();
    }

    /**
     * Unlike setFilterKeyword this neither shows the loading state nor counts as a filter change.
     */
    public void resetFilter() {
        filterKeyword = null;
        onRefresh();
    }

    public void setFilterKeyword(String keyword) {
        // Counting the change lets onSuccess show the result-count tip.
        filterChangeCount++;
        filterKeyword = keyword;
        reloadList();
    }

    public void setSearchParams(String type, String keyword) {
        filterChangeCount++;
        sceneSearchCondition = keyword;
        sceneId = type;
        reloadList();
    }

    /**
     * Not counted as a filter change; the count tip stays hidden in search mode anyway.
     */
    public void setSearchKeyword(String keyword) {
        searchKeyword = keyword;
        reloadList();
    }

    @Override
    public void onSearchError(Throwable throwable) {
        // Skips all UI work when multiStateView is null.
        if (multiStateView == null) return;
        topView.setVisibility(View.GONE);
        multiStateView.showContent();
        setActivityRefreshing(false);
        handleError2(throwable);
    }

    public void showLoadError(Throwable throwable) {
        setEmptyView(null, throwable.getMessage(), throwable.getMessage());
        multiStateView.showContent();
    }

    /**
     * ApiException messages go through the base class's showToast with the activity; other errors
     * use ToastUtilsKt.
     */
    @Override
    public void onError(Throwable throwable) {
        if (multiStateView == null) return;
        multiStateView.showContent();
        if (throwable instanceof ApiException) {
            showToast(activity, throwable.getMessage());
        } else {
            ToastUtilsKt.showToast(throwable.getMessage());
        }
    }

    /**
     * Number of successful loads; the first one in search mode swaps the keyword prompt for a
     * no-results empty view.
     */
    public int loadCount = 0;

    @Override
    public void onSuccess(BaseListEntity<List<ClientBean>> result) {
        if (searchMode && loadCount == 0) {
            setEmptyView(ContextCompat.getDrawable(activity, 2131558437), "什么也没搜到", "换个关键字试试吧～");
        }
        multiStateView.showContent();
        setActivityRefreshing(false);
        // A refresh of a non-search list clears the adapter's selection, refreshes the activity's
        // scene title and, in batch mode, resets the shown selection count to 0.
        if (refreshing && !searchMode) {
            ((MyClientAdapter) adapter).clearSelected();
            if (!searchMode) {
                ((MyClientActivity) activity).refreshSceneTitle();
            }
            if (batchMode) {
                ((MyClientActivity) activity).updateSelectCount(0);
            }
        }
        applyOperateButtons(result.operate_btn, result.batch_operate, result.detail_btn);
        // For example, after one filter change and a result with total_num 12, topView shows the
        // format string resource filled with 12; with total_num 0 or no filter change it is
        // hidden.
        if (!searchMode && result.total_num > 0 && filterChangeCount > 0) {
            topView.setVisibility(View.VISIBLE);
            topView.setText(getString(2131755258, result.total_num));
        } else {
            topView.setVisibility(View.GONE);
        }
        // Incremented after the empty-view check, so only the first load replaces the search
        // prompt.
        loadCount++;
        showListData(result.data, result.total_page, result.total_num);
    }

    /**
     * Applies only on page 1 with a non-null operate; later pages and a null operate leave the
     * buttons, detailEnabled and hasActionButton unchanged. A button is shown, with the server's
     * label, only when its bean exists and show is true.
     */
    public final void applyOperateButtons(OperateBean operate, boolean showBatch, boolean showDetail) {
        if (page == 1 && operate != null) {
            ((MyClientAdapter) adapter).setOperateInfo(operate, showBatch);
            detailEnabled = showDetail;
            if (operate.transfer_btn != null && operate.transfer_btn.show) {
                hasActionButton = true;
                client_receive.setVisibility(View.VISIBLE);
                client_receive.setText(operate.transfer_btn.btn_name);
            } else {
                client_receive.setVisibility(View.GONE);
            }
            if (operate.assign_btn != null && operate.assign_btn.show) {
                hasActionButton = true;
                client_dispatch.setVisibility(View.VISIBLE);
                client_dispatch.setText(operate.assign_btn.btn_name);
            } else {
                client_dispatch.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns off pull-to-refresh and, unless a load-more is running, removes the load-more
     * listener, so the list does not change under the selection. The bottom bar and the adapter's
     * select mode then appear, and the activity is told the current count.
     */
    public void enterBatchMode() {
        batchMode = true;
        mRecy.setIsRefresh(false);
        if (!mRecy.isLoadingMore()) {
            mRecy.setOnMoreListener(null);
        }
        my_client_bottom.setVisibility(View.VISIBLE);
        ((MyClientAdapter) adapter).setSelectMode(true);
        if (activity instanceof MyClientActivity) {
            ((MyClientActivity) activity).enterSelectMode();
            ((MyClientActivity) activity).updateSelectCount(countSelected());
        }
    }

    /**
     * Restores pull-to-refresh and registers this fragment again as the load-more listener.
     */
    public void exitBatchMode() {
        batchMode = false;
        mRecy.setIsRefresh(true);
        mRecy.setOnMoreListener(this);
        my_client_bottom.setVisibility(View.GONE);
        ((MyClientAdapter) adapter).setSelectMode(false);
        if (activity instanceof MyClientActivity) {
            ((MyClientActivity) activity).exitSelectMode();
        }
    }

    /**
     * Rebuilds selectedIds only when something is selected; with nothing selected it returns 0 and
     * leaves selectedIds as it was. For example, three selected rows give an array of their three
     * client ids and a return of 3.
     */
    public final int countSelected() {
        List<ClientBean> selected = ((MyClientAdapter) adapter).getSelected();
        if (selected.size() > 0) {
            selectedIds = new JSONArray();
            for (int i = 0; i < selected.size(); i++) {
                selectedIds.put(selected.get(i).client_id);
            }
            return selectedIds.length();
        }
        return 0;
    }

    /**
     * A pending batch action ends batch mode before the list is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        if (transferPending) {
            transferPending = false;
            exitBatchMode();
        }
        // With more than one row, a removal from the detail this list opened only removes the row
        // at selectedPosition. The last row, or any other event, leads to a full reload 500 ms
        // later, tied to the view lifecycle. getViewLifecycleOwner throws if the fragment has no
        // view at that moment.
        if (event.isRemove() && detailOpened && adapter.getItemCount() > 1) {
            refreshAfterPartnerAction();
        } else {
            HandlerKt.postDelayedReplacing(getViewLifecycleOwner(), 500L, true, this::reloadList);
        }
    }

    /**
     * Reacts only to type 1 events that carry a partner, and only after selectedIds has been set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemovePartnerEvent(RemovePartnerEvent event) {
        if (selectedIds == null) {
            return;
        }
        if (event.getDataBean() != null && event.getType() == 1) {
            if (assignMode) {
                showPartnerConfirm(event.getDataBean(), "确定指派给" + event.getDataBean().getUser_name() + "?");
            } else {
                showPartnerConfirm(event.getDataBean(), "确定转移给" + event.getDataBean().getUser_name() + "?");
            }
        }
    }

    /**
     * Confirming sends the partner's id and selectedIds as a JSON string, using assignMode to pick
     * the API; cancelling changes no state.
     */
    public void showPartnerConfirm(final PartnerDataBean.ListBean.DataBean dataBean, String text) {
        hintDialog = new HintDialog(activity, null, text, "确定", "我再想想");
        hintDialog.setListener(new HintDialog.HintDialogListener() {
            @Override
            public void onConfirm() {
                if (assignMode) {
                    ClientSearchApi.doSellerClientAction(activity, dataBean.getId(), selectedIds.toString(), MyClientFragment.this);
                } else {
                    ClientSearchApi.finishSellerClientAction(activity, dataBean.getId(), selectedIds.toString(), MyClientFragment.this);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        hintDialog.show();
    }

    /**
     * Removes only the row at selectedPosition and asks the activity to refresh its title.
     */
    public final void refreshAfterPartnerAction() {
        adapter.removeItem(selectedPosition);
        if (activity instanceof MyClientActivity) {
            ((MyClientActivity) activity).refreshTitle();
        }
    }

    @Override
    public void onDone() {
        if (transferPending) {
            transferPending = false;
            exitBatchMode();
            reloadList();
        } else {
            refreshAfterPartnerAction();
        }
        ToastUtilsKt.showToast("指派成功");
    }

    @Override
    public void onFinished() {
        if (transferPending) {
            transferPending = false;
            exitBatchMode();
            reloadList();
        } else {
            refreshAfterPartnerAction();
        }
        ToastUtilsKt.showToast("转移成功");
    }

    @Override
    public void onFilterApplied(String code, JSONArray types, List list, String keyword, FilterTimeBean timeBean) {
        filterName = code;
        filterKeyword = keyword;
        reloadList();
    }
}
