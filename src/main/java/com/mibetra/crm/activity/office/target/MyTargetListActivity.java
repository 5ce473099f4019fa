/*
 * Runs the target list screen, with its toolbar, filter and sort bar, shortcut grid and a
 * TargetListFragment that shows the rows. onCreate binds the views, then init asks VisitFilter for
 * the filter configuration and adds the fragment. When onFilterLoaded arrives, it stores the sort
 * and scene lists, converts the filter groups into filterBeans and builds the shortcut grid. Every
 * later choice in the sort dialog, filter dialog or title popup is pushed into targetFragment. The
 * shortcut adapter and FiltersDialog work on shortcuts and filterBeans, which are kept in step
 * through FilterUtils.
 */
package com.mibetra.crm.activity.office.target;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.adapter.office.FilterDialogItemAdapter;
import com.mibetra.crm.bean.TopTitleBean;
import com.mibetra.crm.bean.TypeBean;
import com.mibetra.crm.bean.login.OrgNameBean;
import com.mibetra.crm.bean.office.filter.FilterBean;
import com.mibetra.crm.bean.office.filter.FilterItemTBean;
import com.mibetra.crm.bean.office.filter.FilterTBean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem1Bean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem2Bean;
import com.mibetra.crm.bean.office.filter.FilterVisitItemBean;
import com.mibetra.crm.bean.office.filter.SceneCondition;
import com.mibetra.crm.bean.office.filter.SortCondition;
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean;
import com.mibetra.crm.core.App;
import com.mibetra.crm.fragment.office.target.TargetListFragment;
import com.mibetra.crm.widget.dialog.FiltersDialog;
import com.mibetra.crm.widget.dialog.IndicatorDialog;
import com.mibetra.crm.widget.dialog.SortListDialog;
import com.mibetra.crm.widget.dialog.TitlePopupWindow;
import com.mibetra.crm.widget.recycleview.SpaceItemDecoration;

import app.office.target.VisitFilter;
import app.bootstrap.LogUtils;
import app.bootstrap.DisplayUtils;
import app.bootstrap.EmptyUtils;
import app.bootstrap.FilterUtils;

import com.google.gson.JsonElement;
import app.bootstrap.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * @Description: 我的目标
 */
public class MyTargetListActivity extends BaseActivity implements FiltersDialog.FiltersDialogCallback, VisitFilter.VisitFilterCallback, FilterDialogItemAdapter.ItemClickListener, IndicatorDialog.OnItemSelectedListener {

    //TopTitles 中的任一item
    //当前顶部筛选项
    public SceneCondition sceneCondition;

    /**
     * Null until onFilterLoaded gets a non-empty shortcut list, so the null checks in onReset and
     * onFiltersConfirmed skip the grid until then.
     */
    public FilterDialogItemAdapter adapter;
    public TitlePopupWindow titlePopup = null;/*popupwindow*/
    public FiltersDialog filtersDialog = null;/*筛选栏*/
    public TargetListFragment targetFragment;
    public List<FilterVisitItem1Bean> shortcuts = new ArrayList<>();/*快捷筛选*/
    /**
     * Null until applyFilterData runs; onClickView uses that null to refuse to open the filter
     * dialog before data has arrived.
     */
    public List<FilterBean> filterBeans;      /*筛选*/
    /**
     * Also null until data arrives; item 0 is the default shown in target_time and preselected in
     * sortDialog.
     */
    public List<SortCondition> sortConditions;/*排序*/
    public SortListDialog sortDialog;/*排序的弹框*/

    /**
     * Scene choices for the title popup; the popup is only offered when more than one is present.
     */
    public List<TopTitleBean> topTitles; /*TopTitles*/
    public List<TypeBean> orgTypes = new ArrayList<>();/*机构选择*/
    public IndicatorDialog indicatorDialog;

    @BindView(R.id.toolbar)
    public ConstraintLayout toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_right)
    public TextView toolbar_right;

    @BindView(R.id.toolbar_search)
    public ImageView toolbar_search;

    @BindView(R.id.ll_filter)
    public LinearLayout ll_filter;

    @BindView(R.id.target_filter)
    public TextView target_filter;// 筛选
    @BindView(R.id.target_time)
    public TextView target_time;// 排序
    @BindView(R.id.rv)
    public RecyclerView rv;

    @Override
    public void init() {
        super.init();
        // Placeholder scene with an empty id, shown until applyFilterData replaces it with the
        // first scene from the server.
        sceneCondition = new SceneCondition("", "我的目标");
        toolbar_title.setText(sceneCondition.name);

        toolbar_right.setText("制定");
        toolbar_right.setVisibility(View.VISIBLE);
        toolbar_search.setVisibility(View.VISIBLE);

        // Results come back through this activity's VisitFilterCallback methods, onFilterLoaded on
        // success and onError on failure.
        VisitFilter.getVisitFilter(this, this);

        // The fragment is added into R.id.container; later calls from dialogs and popups reach it
        // through targetFragment.
        targetFragment = TargetListFragment.newInstance(11, null, "");
        getSupportFragmentManager().beginTransaction().add(R.id.container, targetFragment).commit();
    }


    @Override
    public void onReset() {
        // The shortcut adapter exists only when shortcuts were loaded, so resetting its selection
        // is skipped otherwise.
        if (null != adapter) {
            FilterUtils.clearSelection(shortcuts);
            adapter.notifyDataSetChanged();
        }
        if (targetFragment != null) {
            targetFragment.resetFilter();
        }
    }


    /**
     * 获得拜访的筛选项
     *
     * @param bean
     */
    @Override
    public void onFilterLoaded(NewFilterVisitBean bean) {
        // With a null bean nothing is stored, so the placeholder title stays and the filter and
        // sort buttons stay inert.
        if (null == bean) return;

        sortConditions = bean.sort_condition;
        topTitles = bean.scene_condition;
        // This must run before setupShortcuts, because setupShortcuts builds FiltersDialog from
        // this.filterBeans.
        applyFilterData(bean.filter, bean.add_button);
        // An empty shortcut list leaves the grid unbuilt and adapter null.
        if (!EmptyUtils.isListEmpty(bean.shortcut)) {
            shortcuts = bean.shortcut;
            setupShortcuts();
        }
    }

    /**
     * 筛选框回调，确定
     */
    @Override
    public void onFiltersConfirmed(JSONArray filterArray, List<FilterVisitItem2Bean> list, String JSONStr) {
        // Shortcut selection is brought in line with filterBeans after the dialog confirms, then
        // the grid is redrawn so both views agree.
        if (null != adapter) {
            FilterUtils.syncSelection(shortcuts, filterBeans);
            adapter.notifyDataSetChanged();
        }
        //按筛选条件刷新列表
        if (targetFragment != null) {
            targetFragment.setFilterArray(filterArray);
        }
    }

    /*
     出错回调，交给列表处理
     */
    @Override
    public void onError(Throwable error) {
        if (targetFragment != null) {
            targetFragment.showError(error);
        }
    }

    /**
     * 获得筛选项
     *
     * @param filterBeans
     */
    public void applyFilterData(List<FilterTBean> filterBeans, boolean add_button) {
        // The first sort option is the default label, matching setSelectedPosition(0) in
        // showSortDialog.
        target_time.setText(sortConditions.get(0).name);

        if (!EmptyUtils.isListEmpty(topTitles)) {
            TopTitleBean topTitleBean = topTitles.get(0);
            // The scene name picks the title: "本人" gives "我的目标", and any other name such as "张三"
            // gives "张三的目标".
            if (topTitleBean.getName().equals("本人")) {
                sceneCondition.name = "我的目标";
            } else {
                sceneCondition.name = topTitleBean.getName() + "的目标";
            }
            sceneCondition.id = topTitleBean.getId();
            // The Gson round trip makes a separate copy, so emptying its children does not change
            // the entry held in topTitles. The stored condition JSON carries the scene without its
            // child list.
            String jsonChild = App.getApp().getGson().toJson(topTitleBean);
            TopTitleBean titleBean = App.getApp().getGson().fromJson(jsonChild, TopTitleBean.class);
            titleBean.setChildren(new ArrayList<>());
            sceneCondition.condition = App.getApp().getGson().toJson(titleBean);

            toolbar_title.setText(sceneCondition.name);
            // The down arrow and click are enabled only with more than one scene, which is the
            // same test onClickView applies.
            if (topTitles.size() > 1) {
                toolbar_title.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(App.getApp(), R.drawable.icon_arrow_down_fff), null);
                toolbar_title.setEnabled(true);
            }
            targetFragment.setSceneFilter(sceneCondition.id, sceneCondition.condition);
        }

        // When add_button is false, the "制定" button is hidden with INVISIBLE, so it still takes
        // its space in the toolbar.
        if (!add_button) { // 按钮样式--可添加目标
            // 制定
            toolbar_right.setText("");
            toolbar_right.setVisibility(View.INVISIBLE);
        }

        // A new list replaces any earlier one on each load.
        this.filterBeans = new ArrayList<>();
        FilterBean selection;
        List<FilterVisitItemBean> t;
        for (FilterTBean filterB : filterBeans) {
            // 过滤出来筛选项列表
            List<FilterItemTBean<JsonElement>> filterList = filterB.list;
            // 格式转化（筛选第一层数据）；
            t = FilterUtils.convertFilters(filterList, filterB.id);
            // Groups that convert to null are dropped. For example, three groups with one null
            // result leave two FilterBeans.
            if (null == t) {
                continue;
            }
            selection = new FilterBean(filterB.id, filterB.key, filterB.multi, t);
            this.filterBeans.add(selection);
        }

    }

    public final void showOrgDialog(List<OrgNameBean> org_name) {
        // orgTypes keeps org_name's order, so the position passed to onItemSelected indexes it
        // directly.
        orgTypes.clear();
        for (OrgNameBean org : org_name) {
            TypeBean type = new TypeBean();
            type.setId(org.org_id);
            type.setName(org.org_name);
            orgTypes.add(type);
        }
        // A new dialog is built on every call and is kept in indicatorDialog so onDestroy can
        // dismiss it.
        indicatorDialog = new IndicatorDialog(this, orgTypes, "请选择部门", this);
        indicatorDialog.show();
    }

    /**
     * 设置快捷筛选
     */
    public final void setupShortcuts() {
        rv.setVisibility(View.VISIBLE);
        adapter = new FilterDialogItemAdapter(this, true, shortcuts, this);
        // The shortcuts are laid out four per row, with 8dp spacing converted to pixels for this
        // screen.
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.addItemDecoration(new SpaceItemDecoration(4, DisplayUtils.dpToPx(this, 8.0F), false));
        rv.setAdapter(adapter);
        // The dialog is created only once, so it keeps the filterBeans list it was given at that
        // time.
        if (filtersDialog == null)
            filtersDialog = new FiltersDialog(this, filterBeans, this);
    }

    /**
     * 点击 筛选 显示顶部的筛选栏
     */
    public void showFilters() {
        if (filtersDialog == null)
            filtersDialog = new FiltersDialog(this, filterBeans, this);
        // The dialog drops down directly under the filter and sort bar.
        filtersDialog.showAsDropDown(ll_filter, 0, 0, 0);
    }

    /**
     * 刷新顶部名字
     */
    public void refreshTitle() {
        FilterUtils.setPlainText(toolbar_title, sceneCondition.name);
    }

    /**
     * 排序 的弹框
     */
    public void showSortDialog() {
        // The sort dialog is built once and reused. The arrow points up while it is open and is
        // set back down by the dismiss listener.
        if (sortDialog == null) {
            sortDialog = new SortListDialog(this, sortConditions, new SortListDialog.OnSortListener() {
                @Override
                public void onBeforeShow() {
                    Drawable drawable = getResources().getDrawable(R.drawable.btn_up_tri);
                    target_time.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }

                @Override
                public void onSortSelected(int index) {
                    // The chosen index selects both the label and the sort id sent to the
                    // fragment.
                    target_time.setText(sortConditions.get(index).name);
                    if (getTargetFragment(MyTargetListActivity.this)!=null){
                        getTargetFragment(MyTargetListActivity.this).setGoalFilter(sortConditions.get(index).id);
                    }
                }
            });
            sortDialog.setSelectedPosition(0);
            sortDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Drawable drawable = getResources().getDrawable(R.drawable.btn_down_tri);
                    target_time.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
            });
            // The dialog is registered as an observer of this activity's lifecycle once, when it
            // is created.
            getLifecycle().addObserver(sortDialog);
        }
        sortDialog.showAsDropDown(ll_filter, 0, 0, 0);
    }

    /*点击 顶部title 显示顶部筛选条件列表*/
    public void showTitlePopup() {
        if (titlePopup == null) {
            // The popup is built once, using the toolbar height measured at the first click.
            titlePopup = new TitlePopupWindow(
                    toolbar.getHeight(), this, topTitles, new TitlePopupWindow.TitleSelectListener() {
                @Override
                public void onTitleSelected(String json, TopTitleBean bean) {
                    // The same naming rule as in applyFilterData is applied. The fragment receives
                    // the scene's JSON with a null id here, while applyFilterData passes the id.
                    if (bean.getName().equals("本人")) {
                        getSceneCondition(MyTargetListActivity.this).name = "我的目标";
                    } else {
                        getSceneCondition(MyTargetListActivity.this).name = bean.getName() + "的目标";
                    }
                    getSceneCondition(MyTargetListActivity.this).condition = json;
                    getSceneCondition(MyTargetListActivity.this).id = bean.getId();
                    FilterUtils.setPlainText(toolbar_title, getSceneCondition(MyTargetListActivity.this).name);

                    if (getTargetFragment(MyTargetListActivity.this)!=null){
                        getTargetFragment(MyTargetListActivity.this).setSceneFilter(null, json);
                    }
                }

                @Override
                public void dismiss() {
                    // 下箭头
                    toolbar_title.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_arrow_down_fff), null);
                }

                @Override
                public void show() {
                    // 上箭头
                    toolbar_title.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_arrow_top), null);
                }

            });
        }
        titlePopup.showAt(toolbar);
    }

    @OnClick({R.id.toolbar_search, R.id.back, R.id.toolbar_right, R.id.target_time_layout, R.id.target_filter_layout, R.id.toolbar_title})
    public void onClickView(View view) {
        // pausedFlag comes from BaseActivity; while it is set, the filter, sort and title clicks
        // return without opening anything.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.target_filter_layout:
                if (pausedFlag) return;
                // Only one of the sort and filter labels is marked selected at a time.
                target_time.setSelected(false);
                target_filter.setSelected(true);
                if (filterBeans != null) {
                    showFilters();
                }
                break;
            case R.id.target_time_layout:
                if (pausedFlag) return;
                target_time.setSelected(true);
                target_filter.setSelected(false);
                if (sortConditions != null) {
                    showSortDialog();
                }
                break;
            case R.id.toolbar_title:
                if (pausedFlag) return;
                if (topTitles != null && topTitles.size() > 1) {
                    showTitlePopup();
                }
                break;
            case R.id.toolbar_right:
                //制定目标信息
                List<OrgNameBean> org_name = UserPrefs.getList(this, "org_name", OrgNameBean.class);
                LogUtils.log("Target", org_name.toString());
                if (EmptyUtils.isListEmpty(org_name)) {
                    showDialogMessage("重新登录");
                    break;
                }
                if (org_name.size() > 1) {
                    showOrgDialog(org_name);
                } else {
                    openAddTarget(org_name.get(0).org_id);
                }

                break;
            case R.id.toolbar_search:
                // The current scene is handed on so the search screen works within the same scene.
                SearchTargetActivity.start(this, sceneCondition);
                break;
        }

    }

    public final void openAddTarget(String org_id) {
        Intent i = new Intent(this, TargetAddActivity.class);
        // TargetAddActivity receives the organisation under the "ORG_ID" extra.
        i.putExtra("ORG_ID", org_id);
        startActivity(i);
    }

    /**
     * 更新筛选数量显示
     *
     * @param count
     */
    @Override
    public void onSelectedCountChanged(int count) {
        // The count is shown only when positive, so 3 gives "筛选(3)" and 0 gives plain "筛选".
        if (count > 0) {
            target_filter.setText("筛选" + "(" + count + ")");
        } else {
            target_filter.setText("筛选");
        }
    }

    @Override
    public void onItemSelected(int position) {
        // The position indexes orgTypes directly, because showOrgDialog built it in the same order
        // as the list shown.
        if (!EmptyUtils.isListEmpty(orgTypes)) {
            openAddTarget(orgTypes.get(position).getId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_list);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onDestroy() {
        // The picker is dismissed before the activity is torn down so its window is not left
        // showing.
        if (indicatorDialog != null) {
            indicatorDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 快捷筛选项点击
     *
     * @param data
     * @param position
     */
    @Override
    public void onItemClick(FilterVisitItem1Bean data, int position) {
        //选中快捷筛选中的item 刷新筛选弹框
        filtersDialog.selectVisitItemInFilter(data, data.getId());
    }

    /**
     * These static accessors are how the anonymous listeners above reach the activity's current
     * state.
     */
    public static List<SortCondition> getSortConditions(MyTargetListActivity myTargetListActivity) {
        return myTargetListActivity.sortConditions;
    }

    public static TargetListFragment getTargetFragment(MyTargetListActivity myTargetListActivity) {
        return myTargetListActivity.targetFragment;
    }

    public static SceneCondition getSceneCondition(MyTargetListActivity myTargetListActivity) {
        return myTargetListActivity.sceneCondition;
    }

}
