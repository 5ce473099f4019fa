/*
 * Shows the approval list with a sort drop-down, a filter drop-down and an optional grid of
 * shortcut filters, and refreshes it when approval events arrive. init requests the filter
 * definitions. onFilterLoaded then stores the sort conditions, converts the filters into
 * filterBeans and, when shortcuts exist, builds the grid and the FiltersDialog. Sort and filter
 * choices are stored in sortId, visitArray and filterJsonStr, and reloadList triggers a refresh
 * whose loadData calls loadList with those values. The shortcut grid and the dialog share
 * selectedItems, so a confirm or reset in the dialog re-syncs that list and redraws the grid.
 */
package com.mibetra.crm.activity.office.audit;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseListActivity;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.office.FilterDialogItemAdapter;
import com.mibetra.crm.adapter.office.audit.AuditAdapter;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.audit.ApprovalBean;
import com.mibetra.crm.bean.office.filter.FilterBean;
import com.mibetra.crm.bean.office.filter.FilterTBean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem1Bean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem2Bean;
import com.mibetra.crm.bean.office.filter.FilterVisitItemBean;
import com.mibetra.crm.bean.office.filter.SortCondition;
import com.mibetra.crm.bean.office.visit.FilterVisitBean;
import com.mibetra.crm.event.office.client.ActionAuditEvent;
import com.mibetra.crm.event.office.client.AddAuditEvent;
import com.mibetra.crm.widget.dialog.FiltersDialog;
import com.mibetra.crm.widget.dialog.SortListDialog;
import com.mibetra.crm.widget.recycleview.SpaceItemDecoration;

import app.util.annotation.ActivityLayout;
import app.audit.ApprovalApi;
import app.bootstrap.DisplayUtils;
import app.bootstrap.EmptyUtils;
import app.bootstrap.FilterUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ActivityLayout(contentView = 2131427360)
public class AuditListActivity extends BaseListActivity implements AuditAdapter.ApprovalClickListener, FiltersDialog.FiltersDialogCallback, ApprovalApi.ApprovalListCallback, FilterDialogItemAdapter.ItemClickListener {
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_right)
    public TextView toolbar_right;
    @BindView(R.id.audit_time)
    public TextView audit_time;
    @BindView(R.id.audit_filter)
    public TextView audit_filter;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.ll_filter)
    public LinearLayout ll_filter;
    @BindView(R.id.topView)
    public TextView topView;

    /**
     * Created lazily by whichever of showFilterGrid or showFilterDialog runs first, and reused
     * after that.
     */
    public FiltersDialog filtersDialog = null;
    public SortListDialog sortDialog;
    public List<SortCondition> sortConditions;
    public List<FilterBean> filterBeans;
    /**
     * Sort id sent with every list request; it stays null until a sort option is picked.
     */
    public String sortId;
    public String filterJsonStr;
    public FilterDialogItemAdapter filterAdapter;
    public JSONArray visitArray;
    public JSONObject filterJson;
    /**
     * Shortcut items shown in the grid. onFilterLoaded replaces this list with the server's
     * shortcuts, and FilterUtils changes it in place when filters are confirmed or reset.
     */
    public List<FilterVisitItem1Bean> selectedItems = new ArrayList<>();

    public boolean topViewEnabled = true;
    /**
     * Counts filter applications. Only onFilterApplied increments it and nothing here lowers it,
     * so the total banner stays hidden until the first filter has been applied.
     */
    public int loadCount = 0;

    /**
     * EventBus chooses the handler by event type, so both overloads refresh the list on the main
     * thread after an approval is acted on or added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAuditEvent(ActionAuditEvent event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAuditEvent(AddAuditEvent event) {
        onRefresh();
    }

    private void openInitiateAudit(View view) {
        //发起审批
        InitiateAuditActivity.start(this);
    }

    @Override
    public void init() {
        toolbar_title.setText("审批");
        toolbar_right.setText("发起审批");
        toolbar_right.setOnClickListener(this::openInitiateAudit);
        recyclerView.setLoadingMore(true);
        setEmptyView(null, "哇，您的申请都审批完了，太棒了", "");
        multiStateView.showContent();
        // The filter definitions arrive asynchronously in onFilterLoaded or onFilterError. The
        // loading state set next lasts until onListLoaded shows content.
        ApprovalApi.loadFilter(this, this);

        multiStateView.showLoading();
    }

    @Override
    public void loadData() {
        loadList();
    }

    @Override
    public AbsAdapter createAdapter() {
        return new AuditAdapter(this, this);
    }

    @Override
    public void onListLoaded(BaseListEntity<List<ApprovalBean>> list) {
        // Example: after one applied filter (loadCount 1) with total_num 12, the top view shows
        // the formatted count 12. With total_num 0, or before any filter has been applied, it is
        // hidden.
        if (topViewEnabled && list.total_num > 0 && loadCount > 0) {
            topView.setVisibility(View.VISIBLE);
            topView.setText(getString(2131755258, list.total_num));
        } else {
            topView.setVisibility(View.GONE);
        }
        showListData(list.data, list.total_page, list.total_num);
        multiStateView.showContent();
    }

    public void loadList() {
        // Confirming the dialog without a date range produces "{}", which is sent as an empty
        // string instead. The isEmpty check also keeps a null string from reaching equals.
        if (!TextUtils.isEmpty(filterJsonStr) && filterJsonStr.equals("{}")) {
            filterJsonStr = "";
        }
        ApprovalApi.loadApprovalList(this, currentPage, sortId, visitArray, filterJsonStr, this);
    }

    @Override
    public void onError(Throwable e) {
        topView.setVisibility(View.GONE);
        handleError(e);
    }

    @Override
    public void onSelectedCountChanged(int i) {
        // Example: 3 selected items gives the label followed by "(3)"; 0 restores the plain label.
        if (i > 0) {
            audit_filter.setText("筛选(" + i + ")");
        } else {
            audit_filter.setText("筛选");
        }
    }

    /**
     * Shows the loading state before refreshing; resetFilters skips this step and refreshes
     * directly.
     */
    public final void reloadList() {
        multiStateView.showLoading();
        onRefresh();
    }

    @Override
    public void onFiltersConfirmed(JSONArray filterArray, List<FilterVisitItem2Bean> filterListBeans, String filterStr) {
        // Only the first item's begin and end dates are copied. With a null or empty list,
        // filterJson stays empty and serialises to "{}", which loadList turns into an empty
        // string.
        filterJson = new JSONObject();
        if (filterListBeans != null) {
            try {
                if (filterListBeans.size() > 0) {
                    filterJson.put("created_at_beg", filterListBeans.get(0).data.created_at_beg);
                    filterJson.put("created_at_end", filterListBeans.get(0).data.created_at_end);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // filterAdapter exists only after the shortcut grid has been built. Syncing copies the
        // dialog's selection into selectedItems so the grid matches the dialog.
        if (filterAdapter != null) {
            FilterUtils.syncSelection(selectedItems, filterBeans);
            filterAdapter.notifyDataSetChanged();
        }
        onFilterApplied(filterArray, filterJson.toString());
    }

    @Override
    public void onReset() {
        if (filterAdapter != null) {
            FilterUtils.clearSelection(selectedItems);
            filterAdapter.notifyDataSetChanged();
        }
        resetFilters();
    }

    @Override
    public void onItemClick(FilterVisitItem1Bean item, int pos) {
        // filtersDialog is non-null here because showFilterGrid creates it right after building
        // the adapter that delivers these clicks.
        filtersDialog.selectVisitItemInFilter(item, item.getId());
    }

    public void resetFilters() {
        // Clears every filter value but keeps sortId and loadCount.
        filterJson = null;
        filterJsonStr = "";
        visitArray = null;
        onRefresh();
    }


    public void onFilterApplied(JSONArray visitArray, String filterJsonStr) {
        // Counted before reloading, so the response to this request can already show the banner.
        loadCount++;
        this.visitArray = visitArray;
        this.filterJsonStr = filterJsonStr;
        reloadList();
    }

    public void onSortSelected(String item) {
        sortId = item;
        reloadList();
    }


    @Override
    public void onFilterError(Throwable e) {
        // After a failure, sortConditions and filterBeans stay null, so the sort and filter tabs
        // open nothing.
        handleListError(e);
    }

    @Override
    public void onFilterLoaded(FilterVisitBean vistFilter) {
        if (vistFilter != null) {
            sortConditions = vistFilter.sort_condition;
            setFilterData(vistFilter.filter);
            // The shortcut grid is built only when the server sends at least one shortcut.
            if (!EmptyUtils.isListEmpty(vistFilter.shortcut)) {
                selectedItems = vistFilter.shortcut;
                showFilterGrid();
            }

        }
    }

    public void setFilterData(List<FilterTBean> filters) {
        // Shows the first sort condition's name, matching the position 0 preselected in
        // showSortDialog. This needs sortConditions set and non-empty beforehand, which
        // onFilterLoaded does.
        audit_time.setText(sortConditions.get(0).name);
        filterBeans = new ArrayList<>();
        for (FilterTBean tBean : filters) {
            // Groups whose conversion returns null are left out of filterBeans.
            List<FilterVisitItemBean> children = FilterUtils.convertFilters(tBean.list, tBean.id);
            if (children != null) {
                filterBeans.add(new FilterBean(
                        tBean.id,
                        tBean.key,
                        tBean.multi,
                        children
                ));
            }
        }
    }

    public final void showFilterGrid() {
        rv.setVisibility(View.VISIBLE);
        // Grid item clicks come back to onItemClick. The grid has 4 columns with 8dp spacing.
        filterAdapter = new FilterDialogItemAdapter(AuditListActivity.this, true, selectedItems, this);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.addItemDecoration(new SpaceItemDecoration(4, DisplayUtils.dpToPx(this, 8.0F), false));
        rv.setAdapter(filterAdapter);
        if (filtersDialog == null) {
            filtersDialog = new FiltersDialog(this, filterBeans, this);
        }
    }

    public void showFilterDialog() {
        if (filtersDialog == null) {
            filtersDialog = new FiltersDialog(this, filterBeans, this);
        }
        // Anchored directly below ll_filter, with no offset.
        filtersDialog.showAsDropDown(ll_filter, 0, 0, 0);

    }

    public void showSortDialog() {
        if (sortDialog == null) {
            sortDialog = new SortListDialog(this, sortConditions, new SortListDialog.OnSortListener() {
                @Override
                public void onBeforeShow() {
                    // Swaps the trailing arrow icon while the list is open; onDismiss puts back
                    // the other icon.
                    audit_time.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(2131558468), null);
                }

                @Override
                public void onSortSelected(int position) {
                    audit_time.setText(sortConditions.get(position).name);
                    AuditListActivity.this.onSortSelected(sortConditions.get(position).id);
                }
            });
            // Preselects position 0 to match the label written in setFilterData.
            sortDialog.setSelectedPosition(0);
            sortDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    audit_time.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(2131558467), null);
                }
            });
            // 把弹出框的生命周期绑定到当前Activity
            getLifecycle().addObserver(sortDialog);
        }
        sortDialog.showAsDropDown(ll_filter, 0, 0, 0);
    }

    @OnClick(value = {R.id.toolbar_back
            , 2131231458
            , 2131231457
    })
    public void onClickView(View view) {
        // Each tab marks itself selected and deselects the other. It opens its drop-down only
        // after onFilterLoaded has filled the data it needs.
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case 2131231458:
                audit_time.setSelected(true);
                audit_filter.setSelected(false);
                if (sortConditions != null) {
                    showSortDialog();
                }
                break;
            case 2131231457:
                audit_time.setSelected(false);
                audit_filter.setSelected(true);
                if (filterBeans != null) {
                    showFilterDialog();
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position, ApprovalBean approvalBean) {
        // Opens the approval's detail screen by its list id.
        AuditDetailActivity.start(this, approvalBean.getList_id());
    }
}
