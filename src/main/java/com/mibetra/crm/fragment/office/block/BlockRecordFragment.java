/*
 * Shows a paged list of client block records and lets the user receive them, transfer them to the
 * public pool or assign them, either one row at a time from the item actions or in bulk from a
 * multi-select bottom bar. Loading runs from requestList into ClientBlockApi, and its callback
 * onClientBlocksLoaded fills the list. On the first page that callback also rebuilds the action
 * buttons and the detail permission from the server's operate flags. Each action first records
 * operateType, listIds and isAnnotationData, then asks BlockOptionApi for options. onOptionsLoaded
 * then either opens a confirm dialog that sends the request or opens an application screen, and
 * success callbacks and refresh events leave bulk select mode and reload.
 */
package com.mibetra.crm.fragment.office.block;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.office.ClientInfoActivity;
import com.mibetra.crm.activity.office.MyClientActivity;
import com.mibetra.crm.activity.office.NewBlockClientActivity;
import com.mibetra.crm.activity.office.PartnerActivity;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.office.block.ClientBlockAdapter;
import com.mibetra.crm.bean.ResultMessageBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.NotVisibleDialogBean;
import com.mibetra.crm.bean.office.block.ClientBlockBean;
import com.mibetra.crm.bean.office.block.OperateBean;
import com.mibetra.crm.bean.office.block.ResultOptionBean;
import com.mibetra.crm.bean.office.filter.FilterTimeBean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem2Bean;
import com.mibetra.crm.event.RefreshEvent;
import com.mibetra.crm.event.office.client.RemovePartnerEvent;
import com.mibetra.crm.ext.HandlerKt;
import com.mibetra.crm.fragment.base.BaseListFragment;
import com.mibetra.crm.widget.dialog.HintDialog;
import com.mibetra.crm.widget.dialog.RefinedSearchDialog;

import app.block.BlockOptionApi;
import app.block.ClientBlockApi;
import app.util.ToastUtilsKt;
import app.util.exception.ApiException;
import ui.callback.filter.FilterCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class BlockRecordFragment extends BaseListFragment implements ClientBlockAdapter.OnClientBlockActionListener, FilterCallback, ClientBlockApi.ClientBlockCallback, BlockOptionApi.OptionResultCallback {

    /**
     * Filter items sent with filterIds in each list request; resetFilter sets it to null.
     */
    public List<FilterVisitItem2Bean> datas;
    public String keyword;

    /**
     * Read from the arguments; 3 enables the total-count header and select-count updates to the
     * activity, 4 is a search list with its own empty states.
     */
    public int listType;//列表类型

    @BindView(R.id.cb)
    public TextView cb;
    @BindView(R.id.client_remove)
    public TextView client_remove;
    @BindView(R.id.client_dispatch)
    public TextView client_dispatch;
    @BindView(R.id.client_receive)
    public TextView client_receive;
    /**
     * Counts completed loads, so a type 4 list switches to the no-results empty view only after
     * its first response.
     */
    public int loadCount = 0;
    /**
     * Starts as an empty array, is set to null by resetFilter and is replaced by setFilter or
     * onFilterApplied.
     */
    public JSONArray filterIds = new JSONArray();
    /**
     * Client ids of the current target rows, rebuilt from the selection by getSelectedCount or set
     * by onAssign; passed to the partner picker.
     */
    public JSONArray client_ids;
    /**
     * List ids that the confirm dialog and the application screen act on, set by getSelectedCount
     * or by a single-row action.
     */
    public JSONArray listIds;
    public String user_name;
    public String client_name;
    @BindView(R.id.my_client_bottom)
    public RelativeLayout my_client_bottom;
    @BindView(R.id.topView)
    public TextView topView;
    /**
     * Set only by onFilterApplied; sent with every list request and handed to the adapter in
     * requestData.
     */
    public String scene_id;
    public boolean isSelect = false;//是否处于多选模式
    public int operateType = 2;//操作当前，2：领取；3:转移；4:指派
    public boolean isAnnotationData = false;//是否批量领取、转移、指派（操作成功后需要退出选择模式）
    /**
     * Operate flags kept from a first-page response; onOptionsLoaded reads the operate ids from it
     * when launching an application.
     */
    public OperateBean operateBtn;
    /**
     * Set from the detail flag of each first-page response; onItemClick checks it.
     */
    public boolean isHasAuth = false;//查看详情权限

    /**
     * Packs the list type and scene id into the arguments so they survive fragment recreation.
     */
    public static BlockRecordFragment newInstance(int listType, String sceneId) {
        Bundle args = new Bundle();
        args.putInt("client_list_type", listType);
        args.putString("SCENE_ID", sceneId);
        BlockRecordFragment fragment = new BlockRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131427439;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            listType = getArguments().getInt("client_list_type");
        }
        //默认是空状态 搜索有搜索样式
        showEmptyState();

    }

    @Override
    public void requestData() {
        ((ClientBlockAdapter) adapter).setKeyword(scene_id);

        requestList();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (isHasAuth) {
            Intent intent = new Intent(activity, ClientInfoActivity.class);
            intent.putExtra("CLIENT_ID", ((ClientBlockBean) adapter.getItems().get(position)).getClient_id());
            intent.putExtra("LIST_ID", ((ClientBlockBean) adapter.getItems().get(position)).getList_id());
            intent.putExtra("CLIENT_RTYPE", 2);
            activity.startActivity(intent);
        } else {
            ToastUtilsKt.showToast("您没有权限查看客户详情");
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        if (hasButtons) {
            enterSelectMode();
        }
    }

    /**
     * Turns off pull-to-refresh, and also load-more unless a load-more is already running, so the
     * list is not reloaded or extended while rows are selected; exitSelectMode restores both.
     */
    public void enterSelectMode() {
        isSelect = true;
        mRecy.setIsRefresh(false);
        if (!mRecy.isLoadingMore()) {
            mRecy.setOnMoreListener(null);
        }
        my_client_bottom.setVisibility(View.VISIBLE);
        ((ClientBlockAdapter) adapter).setSelectMode(true);
        if (activity instanceof MyClientActivity) {
            ((MyClientActivity) activity).enterSelectMode();
            ((MyClientActivity) activity).updateSelectCount(getSelectedCount());
        }

    }

    /**
     * Rebuilds listIds and client_ids in selection order and takes the first selected row's name
     * for the confirm text. For example, three selected rows give two arrays of length 3 and a
     * result of 3. With nothing selected it returns 0 and leaves the arrays and the name as they
     * were.
     */
    public final int getSelectedCount() {
        List<ClientBlockBean> data = ((ClientBlockAdapter) adapter).getSelected();
        if (data.size() > 0) {
            listIds = new JSONArray();
            client_ids = new JSONArray();
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    client_name = data.get(0).getClient_name();
                }
                listIds.put(data.get(i).getList_id());
                client_ids.put(data.get(i).getClient_id());
            }
            return listIds.length();
        } else {
            return 0;
        }
    }

    /**
     * Re-registers this fragment as the load-more listener and tells the hosting activity to leave
     * its own select mode.
     */
    public void exitSelectMode() {
        isSelect = false;
        mRecy.setIsRefresh(true);
        mRecy.setOnMoreListener(this);
        my_client_bottom.setVisibility(View.GONE);
        ((ClientBlockAdapter) adapter).setSelectMode(false);
        if (activity instanceof MyClientActivity) {
            ((MyClientActivity) activity).exitSelectMode();
        }

    }

    public boolean isSelectMode() {
        return isSelect;
    }

    @Override
    public AbsAdapter createAdapter() {
        return new ClientBlockAdapter(activity, this);
    }

    @Override
    public void onSelect(int position, ClientBlockBean clientBean) {
        int count = getSelectedCount();
        if (activity instanceof MyClientActivity) {
            ((MyClientActivity) activity).updateSelectCount(count);
        }
        cb.setText("已选择" + count + "项");
    }

    @Override
    public void onReson(ClientBlockBean clientBlock) {
        NotVisibleDialogBean dialogBean = new NotVisibleDialogBean(clientBlock.getClient_name(), clientBlock.getSelect_name(),
                clientBlock.getReason(), "拉黑详情", "客户姓名", "拉黑原因", TextUtils.isEmpty(clientBlock.getReason()) ? "" : "拉黑详情"
                , null, "", "我知道了", "", "", "");
        RefinedSearchDialog refinedSearchDialog = new RefinedSearchDialog(activity, dialogBean,
                new RefinedSearchDialog.ActionListener() {
                    @Override
                    public void onHint() {

                    }

                    @Override
                    public void onSure() {

                    }
                });
        refinedSearchDialog.show(activity.getSupportFragmentManager(), "1");
    }

    @Override
    public void onTransfer(int position, ClientBlockBean clientBean) {
        //转移至公海
        client_name = clientBean.getClient_name();
        isAnnotationData = false;
        //请求网络请求操作
        listIds = new JSONArray();
        listIds.put(clientBean.getList_id());
        operateType = 3;
        BlockOptionApi.loadOptions(activity, operateType, this);
    }

    @Override
    public void onReceive(int position, ClientBlockBean clientBean) {
        //领取
        client_name = clientBean.getClient_name();
        isAnnotationData = false;
        //请求网络请求操作
        listIds = new JSONArray();
        listIds.put(clientBean.getList_id());
        operateType = 2;
        BlockOptionApi.loadOptions(activity, operateType, this);
    }

    @Override
    public void onAssign(int position, ClientBlockBean clientBean) {
        isAnnotationData = false;
        //指派
        operateType = 4;
        listIds = new JSONArray();
        client_ids = new JSONArray();
        listIds.put(clientBean.getList_id());
        client_ids.put(clientBean.getClient_id());
        //跳转到指派
        PartnerActivity.start(activity, client_ids.toString(), 1, 1, false);
    }


    /**
     * Drops both filter values to null and reloads through onRefresh without forcing the loading
     * view, unlike refreshBlockRecordList.
     */
    public void resetFilter() {
        filterIds = null;
        datas = null;
        onRefresh();
    }

    public void setFilter(JSONArray filterIds, List<FilterVisitItem2Bean> datas) {
        this.filterIds = filterIds;
        this.datas = datas;
        refreshBlockRecordList();
    }


    /**
     * Set to true when a first-page response shows any action button; no method here sets it back
     * to false.
     */
    public boolean hasButtons = false;

    /**
     * Passed unchanged to every list request.
     */
    public String sceneKeyword = null;
    /**
     * Id of the partner picked for assignment; sent with the assign confirmation and with the
     * assign application.
     */
    public String assignUserId;

    public void setKeyword(String k) {
        keyword = k;
        refreshBlockRecordList();
    }

    /**
     * Restarts loading through the base class and then forces the loading view until
     * onClientBlocksLoaded or onError shows the content.
     */
    public final void refreshBlockRecordList() {
        onRefresh();
        multiStateView.showLoading();
    }

    /**
     * Sends the current scene, filters, keyword, page and scene keyword; the replies come back
     * through onClientBlocksLoaded or onError.
     */
    public void requestList() {
        setActivityRefreshing(true);
        ClientBlockApi.loadClientBlocks(activity, scene_id, filterIds, datas, keyword, page, sceneKeyword, this);
    }

    @Override
    public void onClientBlocksLoaded(BaseListEntity<List<ClientBlockBean>> entity) {
        // After the first response of a search list, the empty view switches from the search
        // prompt to the no-results text.
        if (loadCount == 0 && listType == 4) {
            setEmptyView(ContextCompat.getDrawable(activity, 2131558437), "什么也没搜到", "换个关键字试试吧～");
        }
        multiStateView.showContent();
        // Only first-page flags are kept, so the operate ids match the buttons currently on
        // screen.
        if (page == 1 && entity.operate_btn != null) {
            operateBtn = entity.operate_btn;
        }
        setActivityRefreshing(false);
        updateOperateButtons(entity.operate_btn, entity.batch_operate, entity.detail_btn);
        // A refresh drops the old selection, and in select mode on a type 3 list the activity
        // counter is reset to 0 to match.
        if (refreshing) {
            ((ClientBlockAdapter) adapter).clearSelected();
            if (isSelect && listType == 3) {
                ((MyClientActivity) activity).updateSelectCount(0);
            }
        }
        // The total-count header appears only for type 3 lists with a non-zero total, e.g. 12
        // records.
        if (listType == 3 && entity.total_num > 0) {
            topView.setVisibility(View.VISIBLE);
            topView.setText(getString(2131755258, entity.total_num));
        } else {
            topView.setVisibility(View.GONE);
        }

        // The activity refreshes its scene title only on a first page loaded outside select mode.
        if (!isSelect && page == 1 && activity instanceof MyClientActivity) {
            ((MyClientActivity) activity).refreshSceneTitle();
        }
        loadCount++;

        // The total page count lets the base class decide whether more pages can load.
        showListData(entity.data, entity.total_page, entity.total_num);
    }

    /**
     * Runs only for page 1 with non-null flags, so later pages keep the buttons from the first
     * page. Each of the three bottom buttons is shown with its server label when its show flag is
     * set and hidden otherwise, and the adapter gets the flags plus the batch flag.
     */
    public final void updateOperateButtons(OperateBean operateBtn, boolean batchOperate, boolean isDetail) {
        List<OperateBean.OperateItemBean> btnList = new ArrayList<>();
        if (page != 1 || operateBtn == null)
            return;

        isHasAuth = isDetail;
        ((ClientBlockAdapter) adapter).setOperateInfo(operateBtn, batchOperate);
        //转移至公海
        if (operateBtn.transfer_btn != null && operateBtn.transfer_btn.show) {
            btnList.add(operateBtn.transfer_btn);
            // 有可用的操作按钮
            hasButtons = true;

            client_remove.setVisibility(View.VISIBLE);
            client_remove.setText(operateBtn.transfer_btn.btn_name);
        } else {
            client_remove.setVisibility(View.GONE);
        }
        if (operateBtn.assign_btn != null && operateBtn.assign_btn.show) {
            btnList.add(operateBtn.assign_btn);
            hasButtons = true;
            client_dispatch.setVisibility(View.VISIBLE);
            client_dispatch.setText(operateBtn.assign_btn.btn_name);
        } else {
            client_dispatch.setVisibility(View.GONE);
        }
        if (operateBtn.receive_btn != null && operateBtn.receive_btn.show) {
            btnList.add(operateBtn.receive_btn);
            hasButtons = true;
            client_receive.setVisibility(View.VISIBLE);
            // Re-enabled each time it is shown, so a disabled state from earlier does not carry
            // over.
            client_receive.setEnabled(true);
            client_receive.setText(operateBtn.receive_btn.btn_name);
        } else {
            client_receive.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Returns early once the state view is gone, so a late reply does not touch the views.
        if (multiStateView == null) return;
        topView.setVisibility(View.GONE);
        multiStateView.showContent();
        setActivityRefreshing(false);
        handleError2(e);
    }

    @Override
    public void onError2(Throwable e) {
        multiStateView.showContent();
        if (e instanceof ApiException) {
            showToast(activity, e.getMessage());
        } else {
            ToastUtilsKt.showToast(e.getMessage());
        }
    }

    @Override
    public void onAddSuccess(BaseEntity<ResultMessageBean> entity) {
        if (isAnnotationData) {
            isAnnotationData = false;
            exitSelectMode();
        }
        ToastUtilsKt.showToast(entity.data.getMessage());
        refreshBlockRecordList();
    }

    @Override
    public void onUpdateSuccess(BaseEntity<ResultMessageBean> entity) {
        if (isAnnotationData) {
            isAnnotationData = false;
            exitSelectMode();
        }
        ToastUtilsKt.showToast(entity.data.getMessage());
        refreshBlockRecordList();
    }

    @Override
    public void onSaveSuccess(BaseEntity<ResultMessageBean> entity) {
        if (isAnnotationData) {
            isAnnotationData = false;
            exitSelectMode();
        }
        ToastUtilsKt.showToast(entity.data.getMessage());
        refreshBlockRecordList();
    }

    @OnClick({R.id.client_remove, R.id.client_dispatch, R.id.client_receive})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.client_remove:
                //转移至公海
                if (getSelectedCount() > 0) {
                    operateType = 3;
                    isAnnotationData = true;
                    //请求网络请求操作
                    BlockOptionApi.loadOptions(activity, 3, this);
                } else {
                    ToastUtilsKt.showToast("请选择要转移的客户");
                }
                break;
            case R.id.client_dispatch:
                //指派
                if (getSelectedCount() > 0) {
                    operateType = 4;
                    isAnnotationData = true;
                    //跳转到指派
                    PartnerActivity.start(activity, client_ids.toString(), client_ids.length(), 1, false);
                } else {
                    ToastUtilsKt.showToast("请选择要指派的客户");
                }
                break;
            case R.id.client_receive:
                //领取
                if (getSelectedCount() > 0) {
                    operateType = 2;
                    isAnnotationData = true;
                    BlockOptionApi.loadOptions(activity, 2, this);
                } else {
                    ToastUtilsKt.showToast("请选择要领取的客户");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        if (isAnnotationData) {
            isAnnotationData = false;
            exitSelectMode();
        }
        HandlerKt.postDelayedReplacing(getViewLifecycleOwner(), 500L, true, this::refreshBlockRecordList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemovePartnerEvent(RemovePartnerEvent event) {
        if (event.getDataBean() != null && event.getType() == 1) {
            assignUserId = event.getDataBean().getId();
            if (assignUserId != null) {
                user_name = event.getDataBean().getUser_name();
                operateType = 4;

                BlockOptionApi.loadOptions(activity, 4, this);
            }
        }
    }

    @Override
    public void onFilterApplied(String sceneId, JSONArray filterIds, List filterList, String selectWay, FilterTimeBean filterTimeBean) {
        this.filterIds = filterIds;
        this.datas = filterList;
        this.scene_id = sceneId;
        refreshBlockRecordList();
    }

    /**
     * On confirm, the request matching operateType is sent: update for receive (2), add for
     * transfer (3), save with the partner id for assign (4). Fields are read through the static
     * accessors when the user confirms, not when the dialog opens. Cancel does nothing.
     */
    public void showConfirmDialog(String msg) {
        HintDialog dialog = new HintDialog(activity, "", msg, "确定", "我再想想");
        dialog.setListener(new HintDialog.HintDialogListener() {
            @Override
            public void onConfirm() {
                if (getOperateType(BlockRecordFragment.this) == 2) {
                    BlockOptionApi.updateBlock(activity, "", getListIds(BlockRecordFragment.this).toString(), null, BlockRecordFragment.this);
                } else if (getOperateType(BlockRecordFragment.this) == 3) {
                    BlockOptionApi.addBlockItem(activity, "", getListIds(BlockRecordFragment.this).toString(), null, BlockRecordFragment.this);
                } else if (getOperateType(BlockRecordFragment.this) == 4) {
                    BlockOptionApi.saveOption(activity, "", getAssignUserId(BlockRecordFragment.this), getListIds(BlockRecordFragment.this).toString(), null, BlockRecordFragment.this);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    @Override
    public void onOptionsLoaded(BaseEntity<ResultOptionBean> entity) {
        if (entity.data.getSignal() == 1) {
            if (operateType == 2) {
                if (listIds.length() == 1) {
                    showConfirmDialog("确定领取" + client_name + "？");
                } else {
                    showConfirmDialog("确定领取" + client_name + "等" + listIds.length() + "个客户？");
                }
            } else if (operateType == 3) {
                if (listIds.length() == 1) {
                    showConfirmDialog("确定转移" + client_name + "到公海？");
                } else {
                    showConfirmDialog("确定转移" + client_name + "等" + listIds.length() + "到公海？");
                }
            } else if (operateType == 4) {
                showConfirmDialog("确定指派黑名单给" + user_name + "？");
            }
        } else {
            //否则跳转到申请页面
            if (operateType == 2 && operateBtn != null && operateBtn.receive_btn != null && !TextUtils.isEmpty(operateBtn.receive_btn.operate_id)) {
                NewBlockClientActivity.launch(requireContext(), "apply_get", listIds.toString(),
                        "", operateBtn.receive_btn.operate_id);
            } else if (operateType == 3 && operateBtn != null && operateBtn.transfer_btn != null && !TextUtils.isEmpty(operateBtn.transfer_btn.operate_id)) {
                NewBlockClientActivity.launch(requireContext(), "apply_remove", listIds.toString(),
                        "", operateBtn.transfer_btn.operate_id);
            } else if (operateType == 4 && operateBtn != null && operateBtn.assign_btn != null && !TextUtils.isEmpty(operateBtn.assign_btn.operate_id)) {
                NewBlockClientActivity.launch(requireContext(), "apply_assign", listIds.toString(),
                        assignUserId, operateBtn.assign_btn.operate_id);
            } else if (operateType == 2 || operateType == 3 || operateType == 4) {
                ToastUtilsKt.showToast("数据有误");
            }
        }
    }

    /**
     * The error message fills both the title and the subtitle of the empty view.
     */
    public void showError(Throwable t) {
        setEmptyView(null, t.getMessage(), t.getMessage());
        multiStateView.showContent();
    }

    /**
     * Read inside showConfirmDialog's listener so it sees the value current at confirm time.
     */
    public static int getOperateType(BlockRecordFragment blockRecordFragment) {
        return blockRecordFragment.operateType;
    }

    public static JSONArray getListIds(BlockRecordFragment blockRecordFragment) {
        return blockRecordFragment.listIds;
    }

    public static String getAssignUserId(BlockRecordFragment blockRecordFragment) {
        return blockRecordFragment.assignUserId;
    }

    /**
     * Turns off load-more. A search list shows its prompt as content at once, while other lists
     * show the loading view until the first response.
     */
    public final void showEmptyState() {
        setCanLoadMore(false);
        if (listType == 4) {
            setEmptyView(ContextCompat.getDrawable(activity, 2131558439), "请输入搜索关键字", "请输入搜索关键字");
            multiStateView.showContent();
        } else {
            setEmptyView(ContextCompat.getDrawable(activity, 2131558437), "这里还没有客户", null);
            multiStateView.showLoading();
        }
    }
}
