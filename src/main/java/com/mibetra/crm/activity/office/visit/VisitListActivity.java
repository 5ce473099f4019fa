/*
 * Drives a visit list screen. It hosts a VisitRecordFragment, loads scene, sort, filter and
 * shortcut options through VisitFilterLoader, and turns choices made in the title popup, sort
 * dialog, filter dialog and shortcut grid into calls on that fragment. onCreate binds views and
 * adds the fragment before it calls init, so init can register on the fragment and then start the
 * load. The load answers through onDataLoaded or onLoadError, and the dialogs are built lazily on
 * first click from the fields that the load filled. The chosen scene lives in the shared
 * sceneCondition, which both the toolbar title and the search screen read.
 */
package com.mibetra.crm.activity.office.visit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.crm.R;
import com.google.gson.Gson;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.activity.office.MyClientSearchActivity;
import com.mibetra.crm.adapter.office.FilterDialogItemAdapter;
import com.mibetra.crm.bean.TopTitleBean;
import com.mibetra.crm.bean.office.filter.FilterBean;
import com.mibetra.crm.bean.office.filter.FilterTBean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem1Bean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem2Bean;
import com.mibetra.crm.bean.office.filter.FilterVisitItemBean;
import com.mibetra.crm.bean.office.filter.SceneCondition;
import com.mibetra.crm.bean.office.filter.SortCondition;
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean;
import com.mibetra.crm.event.LoadingEvent;
import com.mibetra.crm.fragment.office.visit.VisitRecordFragment;
import com.mibetra.crm.widget.dialog.FiltersDialog;
import com.mibetra.crm.widget.dialog.SortListDialog;
import com.mibetra.crm.widget.dialog.TitlePopupWindow;
import com.mibetra.crm.widget.recycleview.SpaceItemDecoration;

import app.bootstrap.EmptyUtils;
import app.bootstrap.FilterUtils;
import app.bootstrap.LogUtils;
import app.util.click.ClickThrottle;
import app.util.listener.ToggleListener;
import app.util.statusbar.DensityUtils;
import com.mibetra.crm.utils.LocationUtils;
import common.app.core.net.office.visit.VisitFilterLoader;
import common.app.core.util.FabUtils;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Acts as the loader's callback, as the filter dialog's callback for reset, confirm and
 * selected-count events, and as the item listener of the shortcut grid.
 */
public class VisitListActivity extends BaseActivity implements VisitFilterLoader.Callback, FiltersDialog.FiltersDialogCallback,
        FilterDialogItemAdapter.ItemClickListener {
    /**
     * Used as the count argument when bindFilterData titles the toolbar, and updateSceneIndex
     * changes it; a choice in the title popup passes 0 instead.
     */
    public int sceneIndex = 0;
    @BindView(R.id.toolbar)
    public RelativeLayout toolbar;
    @BindView(R.id.toolbar_back)
    public ImageView toolbar_back;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_title_select_mode)
    public TextView toolbar_title_select_mode;
    @BindView(R.id.toolbar_right)
    public TextView toolbar_right;
    @BindView(R.id.toolbar_search)
    public ImageView toolbar_search;
    @BindView(R.id.follow_time)
    public TextView follow_time;
    @BindView(R.id.follow_filter)
    public TextView follow_filter;
    @BindView(R.id.ll_fab)
    public LinearLayout ll_fab;
    @BindView(R.id.ll_filter)
    public LinearLayout ll_filter;
    @BindView(R.id.rv)
    public RecyclerView rv;
    /**
     * Created on the first title click and reused afterwards, together with the scene list and
     * toolbar height it received then.
     */
    public TitlePopupWindow titlePopup = null;
    /**
     * Built by setupRecyclerView or on the first filter tab click, whichever comes first, from the
     * filterBeans list current at that moment.
     */
    public FiltersDialog filtersDialog = null;
    /**
     * Assigned in onCreate before init runs, so init calls it without a null check; the other
     * methods still check it.
     */
    public VisitRecordFragment recordFragment;
    public List<SortCondition> sortConditions;
    /**
     * Rebuilt on every filter confirmation and holds only the created_at range.
     */
    public JSONObject filterParams;
    public List<TopTitleBean> sceneConditions;
    public List<FilterBean> filterBeans;
    /**
     * Starts as an empty list so the adapter never receives null; it is replaced by the loaded
     * shortcut list when one arrives.
     */
    public List<FilterVisitItem1Bean> shortcuts = new ArrayList();
    /**
     * Current scene (id, display name and JSON condition), mutated in place by bindFilterData and
     * the title popup and handed to the search screen.
     */
    public SceneCondition sceneCondition;
    public FilterDialogItemAdapter adapter;
    public SortListDialog sortDialog;

    /**
     * sortConditions must already be assigned and non-empty, because get(0) throws otherwise. list
     * must be non-null for the loop. When showAddButton is false the add button is blanked and made INVISIBLE,
     * so it keeps its layout space.
     */
    public void bindFilterData(List<FilterTBean> list, boolean showAddButton) {
        this.follow_time.setText(this.sortConditions.get(0).name);
        if (!showAddButton) {
            this.toolbar_right.setText("");
            this.toolbar_right.setVisibility(View.INVISIBLE);
        }
        // Scenes are optional. When none arrive, the title keeps the default set in init and the
        // fragment gets no scene filter.
        if (!EmptyUtils.isListEmpty(this.sceneConditions)) {
            TopTitleBean topTitleBean = this.sceneConditions.get(0);
            // The literal "本人" maps to the fixed label "我的拜访"; any other name X gives "X的拜访".
            if (topTitleBean.getName().equals("本人")) {
                this.sceneCondition.name = "我的拜访";
            } else {
                this.sceneCondition.name = topTitleBean.getName() + "的拜访";
            }
            this.sceneCondition.id = topTitleBean.getId();
            // Copy of the first scene without its children, stored as the scene condition
            TopTitleBean childlessCopy = new Gson().fromJson(new Gson().toJson(topTitleBean), TopTitleBean.class);
            // The Gson round trip builds a new object tree, so clearing children here leaves the
            // entry in sceneConditions, which the title popup shows later, with its children
            // intact.
            childlessCopy.setChildren(new ArrayList());
            this.sceneCondition.condition = new Gson().toJson(childlessCopy);
            FilterUtils.setTitleWithCount(this.toolbar_title, this.sceneCondition.name, this.sceneIndex, 8);
            // The down arrow and the enabled state are applied only when there is more than one
            // scene to switch to.
            if (this.sceneConditions.size() > 1) {
                this.toolbar_title.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_arrow_down), null);
                this.toolbar_title.setEnabled(true);
            }
            // The fragment may not exist yet, so the scene filter is pushed only when it does.
            if (this.recordFragment != null) {
                this.recordFragment.setSceneFilter(this.sceneCondition.id, this.sceneCondition.condition);
            }
        }
        // filterBeans is rebuilt from scratch, and groups whose conversion returns null are
        // dropped, so it can be shorter than list.
        this.filterBeans = new ArrayList();
        for (FilterTBean next : list) {
            List<FilterVisitItemBean> items = FilterUtils.convertFilters(next.list, next.id);
            if (items != null) {
                this.filterBeans.add(new FilterBean(next.id, next.key, next.multi, items));
            }
        }
    }

    /**
     * Shows the shortcut grid, four per row with 8 dp gaps, bound to the current shortcuts list,
     * and this activity receives the taps. The filter dialog is made here if needed because
     * onItemClick forwards every tap to it.
     */
    public final void setupRecyclerView() {
        this.rv.setVisibility(View.VISIBLE);
        this.adapter = new FilterDialogItemAdapter(this, true, this.shortcuts, this);
        this.rv.setLayoutManager(new GridLayoutManager(this, 4));
        this.rv.addItemDecoration(new SpaceItemDecoration(4, DensityUtils.dpToPx(this, 8), false));
        this.rv.setAdapter(this.adapter);
        if (this.filtersDialog == null) {
            this.filtersDialog = new FiltersDialog(this, this.filterBeans, this);
        }
    }

    /**
     * Called from the fragment's toggle listener registered in init.
     */
    public static void toggleFab(VisitListActivity visitListActivity, boolean visible) {
        visitListActivity.setFabVisible(visible);
    }

    /**
     * These accessors return the live fields, so the anonymous listeners mutate this activity's
     * own SceneCondition and read each list as it is at call time.
     */
    public static SceneCondition sceneConditionOf(VisitListActivity visitListActivity) {
        return visitListActivity.sceneCondition;
    }

    public static VisitRecordFragment recordFragmentOf(VisitListActivity visitListActivity) {
        return visitListActivity.recordFragment;
    }

    public static List sortConditionsOf(VisitListActivity visitListActivity) {
        return visitListActivity.sortConditions;
    }

    public final void setFabVisible(final boolean visible) {
        // Posting onto ll_fab's queue runs the toggle on the main thread after the work already
        // pending for that view, so callers need not be on the UI thread.
        this.ll_fab.post(new Runnable() {
            @Override
            public void run() {
                FabUtils.toggle(VisitListActivity.this.ll_fab, visible);
            }
        });
    }

    @Override
    public void onReset() {
        // The grid selection is cleared only if the grid was built; the fragment is asked to drop
        // its filters either way when it exists.
        if (this.adapter != null) {
            FilterUtils.clearSelection(this.shortcuts);
            this.adapter.notifyDataSetChanged();
        }
        if (this.recordFragment != null) {
            this.recordFragment.resetFilter();
        }
    }

    public void showFilterDialog() {
        // Repeats setupRecyclerView's null check so the dialog exists even when no shortcuts were
        // loaded.
        if (this.filtersDialog == null) {
            this.filtersDialog = new FiltersDialog(this, this.filterBeans, this);
        }
        this.filtersDialog.showAsDropDown(this.ll_filter, 0, 0, 0);
    }

    /**
     * Stores the index, redraws the title with it and posts LoadingEvent(false) on the EventBus.
     */
    public void updateSceneIndex(int index) {
        this.sceneIndex = index;
        FilterUtils.setTitleWithCount(this.toolbar_title, this.sceneCondition.name, index, 8);
        EventBus.getDefault().post(new LoadingEvent(false));
    }

    @Override
    public void onSelectedCountChanged(int count) {
        // With count 3 the label reads 筛选(3); a count of zero or less restores the plain label.
        if (count > 0) {
            this.follow_filter.setText("筛选(" + count + ")");
            return;
        }
        this.follow_filter.setText("筛选");
    }

    @Override
    public void init() {
        super.init();
        // The id stays empty until the loader supplies a first scene.
        this.sceneCondition = new SceneCondition("", "我的拜访");
        this.toolbar_title.setText(this.sceneCondition.name);
        this.toolbar_title_select_mode.setText("未选择");
        this.toolbar_search.setVisibility(View.VISIBLE);
        this.toolbar_right.setText("添加");
        this.toolbar_right.setVisibility(View.VISIBLE);
        // The fragment reports a boolean through this listener, and the floating button follows
        // it.
        this.recordFragment.onDataChanged(new ToggleListener() {
            @Override
            public void onToggle(boolean isChecked) {
                VisitListActivity.toggleFab(VisitListActivity.this, isChecked);
            }
        });
        // Starts the option load; the result arrives in onDataLoaded or onLoadError.
        VisitFilterLoader.load(this, this);
        // Taps on the add button less than 1000 ms apart are dropped. Each accepted tap requests a
        // location, and the add screen opens only when that callback fires.
        ClickThrottle.throttleClicks(this.toolbar_right, 1000L, new Action1<View>() {
            @Override
            public void call(View view) {
                LogUtils.log("跟进点击添加", "开始定位");
                LocationUtils.getLocationInfo(VisitListActivity.this, location -> {
                    onLocationSuccess();
                    return Unit.INSTANCE;
                });
            }
        });
    }

    @Override
    public void onLoadError(Throwable th) {
        // Shows the error in the fragment when it exists, then posts LoadingEvent(false), as
        // updateSceneIndex does.
        if (this.recordFragment != null) {
            this.recordFragment.showError(th);
        }
        EventBus.getDefault().post(new LoadingEvent(false));
    }

    @Override
    public void onDataLoaded(NewFilterVisitBean newFilterVisitBean) {
        // A null result leaves every field unchanged. Both lists must be assigned before
        // bindFilterData, which reads them.
        if (newFilterVisitBean != null) {
            this.sortConditions = newFilterVisitBean.sort_condition;
            this.sceneConditions = newFilterVisitBean.scene_condition;
            bindFilterData(newFilterVisitBean.filter, newFilterVisitBean.add_button);
            // The grid is set up only when shortcuts are present. Otherwise adapter stays null,
            // which onReset and onFiltersConfirmed check for.
            if (!EmptyUtils.isListEmpty(newFilterVisitBean.shortcut)) {
                this.shortcuts = newFilterVisitBean.shortcut;
                setupRecyclerView();
            }
        }
    }

    public void showSortDialog() {
        // Built once. Position 0 is marked selected to match the label that bindFilterData put on
        // follow_time, and the dialog is registered as an observer of this activity's lifecycle.
        if (this.sortDialog == null) {
            this.sortDialog = new SortListDialog(this, this.sortConditions, new SortListDialog.OnSortListener() {
                @Override
                public void onBeforeShow() {
                    // Down icon while the list is open; the dismiss listener below restores the up
                    // icon.
                    VisitListActivity.this.follow_time.setCompoundDrawablesWithIntrinsicBounds(null, null, VisitListActivity.this.getResources().getDrawable(R.mipmap.ic_sort_down), null);
                }

                @Override
                public void onSortSelected(int position) {
                    // A pick relabels the tab from the same list index and passes that condition's
                    // id to the fragment's setUserId.
                    VisitListActivity.this.follow_time.setText(((SortCondition) VisitListActivity.sortConditionsOf(VisitListActivity.this).get(position)).name);
                    if (VisitListActivity.recordFragmentOf(VisitListActivity.this) != null) {
                        VisitListActivity.recordFragmentOf(VisitListActivity.this).setUserId(((SortCondition) VisitListActivity.sortConditionsOf(VisitListActivity.this).get(position)).id);
                    }
                }
            });
            this.sortDialog.setSelectedPosition(0);
            this.sortDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    VisitListActivity.this.follow_time.setCompoundDrawablesWithIntrinsicBounds(null, null, VisitListActivity.this.getResources().getDrawable(R.mipmap.ic_sort_up), null);
                }
            });
            getLifecycle().addObserver(this.sortDialog);
        }
        this.sortDialog.showAsDropDown(this.ll_filter, 0, 0, 0);
    }

    public void showTitlePopup() {
        // The popup gets the toolbar height read on the first call, so the toolbar must already be
        // laid out; onClickView calls this only once sceneConditions has loaded.
        if (this.titlePopup == null) {
            this.titlePopup = new TitlePopupWindow(this.toolbar.getHeight(), this, this.sceneConditions, new TitlePopupWindow.TitleSelectListener() {
                @Override
                public void onTitleSelected(String condition, TopTitleBean topTitleBean) {
                    // Same naming rule as bindFilterData, but the condition string comes from the
                    // popup instead of being rebuilt, and the count argument is 0.
                    if (topTitleBean.getName().equals("本人")) {
                        VisitListActivity.sceneConditionOf(VisitListActivity.this).name = "我的拜访";
                    } else {
                        VisitListActivity.sceneConditionOf(VisitListActivity.this).name = topTitleBean.getName() + "的拜访";
                    }
                    VisitListActivity.sceneConditionOf(VisitListActivity.this).condition = condition;
                    VisitListActivity.sceneConditionOf(VisitListActivity.this).id = topTitleBean.getId();
                    FilterUtils.setTitleWithCount(VisitListActivity.this.toolbar_title, VisitListActivity.sceneConditionOf(VisitListActivity.this).name, 0, 8);
                    if (VisitListActivity.recordFragmentOf(VisitListActivity.this) != null) {
                        VisitListActivity.recordFragmentOf(VisitListActivity.this).setSceneFilter(VisitListActivity.sceneConditionOf(VisitListActivity.this).id, condition);
                    }
                }

                @Override
                public void dismiss() {
                    // Down arrow when the popup closes and up arrow while it shows.
                    VisitListActivity.this.toolbar_title.setCompoundDrawablesWithIntrinsicBounds(null, null, VisitListActivity.this.getResources().getDrawable(R.mipmap.ic_arrow_down), null);
                }

                @Override
                public void show() {
                    VisitListActivity.this.toolbar_title.setCompoundDrawablesWithIntrinsicBounds(null, null, VisitListActivity.this.getResources().getDrawable(R.mipmap.ic_arrow_up), null);
                }
            });
        }
        this.titlePopup.showAt(this.toolbar);
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_title, R.id.toolbar_right, R.id.toolbar_search, R.id.ll_fab, R.id.my_client_time_layout, R.id.my_client_filter_layout})
    public void onClickView(View view) {
        // While pausedFlag is set the two tabs and the title ignore clicks. Before data loads, a
        // tab click still moves the highlight but opens nothing.
        switch (view.getId()) {
            // filter tab
            case R.id.my_client_filter_layout:
                if (!this.pausedFlag) {
                    this.follow_time.setSelected(false);
                    this.follow_filter.setSelected(true);
                    if (this.filterBeans != null) {
                        showFilterDialog();
                        return;
                    }
                    return;
                }
                return;
            // sort tab
            case R.id.my_client_time_layout:
                if (!this.pausedFlag) {
                    this.follow_time.setSelected(true);
                    this.follow_filter.setSelected(false);
                    if (this.sortConditions != null) {
                        showSortDialog();
                        return;
                    }
                    return;
                }
                return;
            // toolbar_back
            case R.id.toolbar_back:
                onBackPressed();
                return;
            // toolbar_search
            case R.id.toolbar_search:
                // The search screen receives list type 8 and the scene as it stands at click time.
                Intent intent = new Intent(this, MyClientSearchActivity.class);
                intent.putExtra("client_list_type", 8);
                intent.putExtra("SCENE", this.sceneCondition);
                FilterUtils.startActivitySafely(this, intent);
                return;
            // toolbar_title
            case R.id.toolbar_title:
                if (!this.pausedFlag && this.sceneConditions != null) {
                    showTitlePopup();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onFiltersConfirmed(JSONArray filterArray, List<FilterVisitItem2Bean> list, String filterResultItems) {
        // Only the first entry of list supplies created_at_beg and created_at_end; a null or empty
        // list yields {}. A JSONException is printed, and the object goes on holding whatever was
        // put before the failure.
        this.filterParams = new JSONObject();
        if (list != null) {
            try {
                if (list.size() > 0) {
                    this.filterParams.put("created_at_beg", list.get(0).data.created_at_beg);
                    this.filterParams.put("created_at_end", list.get(0).data.created_at_end);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The grid selection is synced from filterBeans so that the grid and the dialog agree; the
        // fragment then gets the raw filterArray plus the params as a JSON string.
        if (this.adapter != null) {
            FilterUtils.syncSelection(this.shortcuts, this.filterBeans);
            this.adapter.notifyDataSetChanged();
        }
        if (this.recordFragment != null) {
            this.recordFragment.setFilterData(filterArray, this.filterParams.toString());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Views are bound before init touches them, and recordFragment is created and added before
        // init registers its listener.
        super.onCreate(bundle);
        setContentView(2131427391);
        ButterKnife.bind(this);
        this.recordFragment = VisitRecordFragment.newInstance(7, null, null, true, "");
        getSupportFragmentManager().beginTransaction().add(R.id.container, this.recordFragment).commit();
        init();
    }

    @Override
    public void onItemClick(FilterVisitItem1Bean filterVisitItem1Bean, int position) {
        // filtersDialog is created in setupRecyclerView together with the grid that delivers these
        // taps.
        this.filtersDialog.selectVisitItemInFilter(filterVisitItem1Bean, filterVisitItem1Bean.getId());
    }

    public void onLocationSuccess() {
        // Reached from the location callback set up in init.
        LogUtils.log("跟进点击添加", "定位成功进入拜访添加");
        startActivity(new Intent(this, VisitAddActivity.class));
    }
}
