/*
 * Hosts one of three client lists, chosen by the "client_list_type" intent extra, and requests the
 * filter options that list type uses. When the filter data arrive through onFilter or onNewFilter,
 * applyFilterData sets the sort label, scope title and filter beans and passes the first scope to
 * the fragment. initShortcutList then builds the quick-filter grid. Afterwards the scope popup,
 * sort dropdown, filter dialog and shortcut taps send the user's choices to listFragment, which is
 * cast by listType. A select mode hides the scope title and search and disables the sort and
 * filter bars; back leaves select mode before it closes the screen.
 */
package com.mibetra.crm.activity.office;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.activity.office.client.SearchBlackListActivity;
import com.mibetra.crm.activity.office.client.SearchClientListActivity;
import com.mibetra.crm.activity.office.client.SearchPublicClientListActivity;
import com.mibetra.crm.adapter.office.FilterDialogItemAdapter;
import com.mibetra.crm.bean.TopTitleBean;
import com.mibetra.crm.bean.office.filter.FilterBean;
import com.mibetra.crm.bean.office.filter.FilterTBean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem1Bean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem2Bean;
import com.mibetra.crm.bean.office.filter.FilterVisitItemBean;
import com.mibetra.crm.bean.office.filter.SceneCondition;
import com.mibetra.crm.bean.office.filter.SortCondition;
import com.mibetra.crm.bean.office.visit.FilterVisitBean;
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean;
import com.mibetra.crm.core.App;
import com.mibetra.crm.fragment.base.BaseListFragment;
import com.mibetra.crm.fragment.office.MyClientFragment;
import com.mibetra.crm.fragment.office.block.BlockRecordFragment;
import com.mibetra.crm.fragment.office.common.CommonListFragment;
import com.mibetra.crm.widget.dialog.FiltersDialog;
import com.mibetra.crm.widget.dialog.SortListDialog;
import com.mibetra.crm.widget.dialog.TitlePopupWindow;
import com.mibetra.crm.widget.recycleview.SpaceItemDecoration;

import app.util.click.ClickThrottle;
import app.office.client.api.VisitFilterApi;
import app.bootstrap.FilterUtils;
import app.bootstrap.DisplayUtils;
import app.bootstrap.EmptyUtils;
import app.bootstrap.StringUtils;
import app.util.ToastUtilsKt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as the callback for the filter request, for the filter dialog (confirm, reset, count) and
 * for taps in the shortcut grid.
 */
public class MyClientActivity extends BaseActivity implements VisitFilterApi.FilterVisitCallback, FiltersDialog.FiltersDialogCallback, FilterDialogItemAdapter.ItemClickListener {


    /**
     * 客户列表有三种：我的客户、黑名单、公海客户
     * listType = 1   我的客户
     * listType = 3   黑名单
     * listType = 5   公海客户
     */
    @BindView(R.id.toolbar)
    public ConstraintLayout toolbar;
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

    @BindView(R.id.my_client_time_layout)
    public LinearLayout my_client_time_layout;
    @BindView(R.id.my_client_time)
    public TextView my_client_time;
    @BindView(R.id.my_client_filter_layout)
    public LinearLayout my_client_filter_layout;
    @BindView(R.id.client_filter)
    public TextView client_filter;

    @BindView(R.id.rv)
    public RecyclerView rv;

    /**
     * True while the list is in batch selection; the title, sort and filter clicks return early
     * and the toolbar shows the selection count instead of the title.
     */
    public boolean selectMode = false;

    /**
     * Set once in init; many methods cast it by listType, so its concrete class must match
     * listType.
     */
    public BaseListFragment listFragment = null;
    /**
     * Popups are built on first use and reused after that.
     */
    public TitlePopupWindow titlePopup = null;
    public SortListDialog sortDialog = null;
    public FiltersDialog filtersDialog = null;

    /**
     * 判断是那种列表
     */
    public int listType = 1;

    /**
     * Appended to a scope name to build the title: type 5 sets "的公海" and type 1 sets "的客户".
     * Because the field is static and type 3 does not set it, a type 3 screen keeps the last
     * value.
     */
    public static String scopeSuffix = "的客户";
    /**
     * Scope options from the filter response; the title opens the scope popup only when there is
     * more than one.
     */
    public List<TopTitleBean> topTitles;
    /**
     * Sort options; applyFilterData reads index 0 as the default label, and the sort dialog starts
     * at position 0.
     */
    public List<SortCondition> sortConditions;
    /**
     * Null until the first filter response, so until then a tap on the filter bar only changes the
     * highlight.
     */
    public List<FilterBean> filterBeans;

    /**
     * Starts empty and is replaced only when a response carries a non-empty shortcut list.
     */
    public List<FilterVisitItem1Bean> shortcuts = new ArrayList<>();

    /**
     * Current scope: name is the toolbar title, and id and condition are passed to the fragment
     * and to the search screens.
     */
    public SceneCondition sceneCondition;
    public FilterDialogItemAdapter filterAdapter;

    /**
     * Shows the current scope name in the toolbar.
     */
    public void refreshTitle() {
        toolbar_title.setText(sceneCondition.name);
    }

    public void refreshSceneTitle() {
        toolbar_title.setText(sceneCondition.name);
    }

    /**
     * Select mode only changes the views here; the fragment keeps its own selection state.
     */
    public void enterSelectMode() {
        selectMode = true;
        updateSelectModeViews();
    }

    public void exitSelectMode() {
        selectMode = false;
        updateSelectModeViews();

    }

    /**
     * Example: num 3 shows "已选择3项". At zero it shows the current user's selection limit, or 0 when
     * nobody is logged in.
     */
    public void updateSelectCount(int num) {
        if (num > 0) {
            toolbar_title_select_mode.setText("已选择" + num + "项");
        } else {
            if (App.getApp().isLoggedIn()) {
                toolbar_title_select_mode.setText("未选择(最多选择" + App.getApp().getCurrentUser().getChecked_max_num() + "项)");
            } else {
                toolbar_title_select_mode.setText("未选择(最多选择0项)");
            }

        }
    }


    @Override
    public void init() {
        // Defaults to 1 when the extra is missing.
        listType = getIntent().getIntExtra("client_list_type", 1);

        if (listType == 1) {
            //我的客户页面
            scopeSuffix = "的客户";
            // Each list type uses its own filter request; the results come back through the
            // FilterVisitCallback methods below.
            VisitFilterApi.loadNewVisitFilter(this, this);
            // Placeholder with an empty id until the filter data arrive; the search for types 1
            // and 5 refuses to start while the id is empty.
            sceneCondition = new SceneCondition("", "我的客户");
            toolbar_right.setText("添加");

            listFragment = MyClientFragment.newInstance(listType, null, "");
        } else if (listType == 3) {
            //黑名单
            VisitFilterApi.loadVisitFilter(this, this);
            sceneCondition = new SceneCondition("", "黑名单");
            // Adding a client is offered only on list type 1.
            toolbar_right.setEnabled(false);
            listFragment = BlockRecordFragment.newInstance(listType, null);
        } else if (listType == 5) {
            //公海客户
            scopeSuffix = "的公海";
            VisitFilterApi.loadVisitFilterByToken(this, this);
            sceneCondition = new SceneCondition("", "公海");
            toolbar_right.setEnabled(false);
            listFragment = CommonListFragment.newInstance(listType, null, "");
        }
        // commitNow attaches the fragment at once, before init goes on.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, listFragment)
                .commitNow();

        //初始化标题
        toolbar_title.setText(sceneCondition.name);

        if (App.getApp().isLoggedIn()) {
            toolbar_title_select_mode.setText("未选择(最多选择" + App.getApp().getCurrentUser().getChecked_max_num() + "项)");
        } else {
            toolbar_title_select_mode.setText("未选择(最多选择0项)");
        }

        // Applies the normal (non-select) state: bars enabled, both labels highlighted, title and
        // search visible.
        updateSelectModeViews();

        // Taps on the right-hand button go through ClickThrottle with a 1000 ms interval before
        // startAddClient runs.
        ClickThrottle.throttleClicks(toolbar_right, 1000L, view -> startAddClient(view));
    }


    /**
     * 点击添加按钮跳转到新增客户页面
     */
    private void startAddClient(View v) {
        Intent intent=new Intent(this, AddOrEditClientActivity.class);
        // Request code 1006 is matched in onActivityResult to reload the list after a client is
        // added.
        startActivityForResult(intent,1006);
    }


    /**
     * Reports the failure, then lets the fragment show its error state; the fragment is picked by
     * instanceof rather than by listType.
     */
    @Override
    public void onError(Throwable t) {
        handleError(t);
        if (listFragment instanceof MyClientFragment) {
            ((MyClientFragment) listFragment).showLoadError(t);
        } else if (listFragment instanceof BlockRecordFragment) {
            ((BlockRecordFragment) listFragment).showError(t);
        } else if (listFragment instanceof CommonListFragment) {
            ((CommonListFragment) listFragment).showError(t);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result triggers the reload, and only on list type 1.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case 1006: //点击添加进来以后
                    if(listType==1){
                        ((MyClientFragment) listFragment).reloadList();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * The first back press leaves select mode and resets the fragment's selection UI; the screen
     * closes only when not in select mode.
     */
    @Override
    public void onBackPressed() {
        if (selectMode) {
            exitSelectMode();
            if (listFragment != null) {
                if (listType == 1) {
                    ((MyClientFragment) listFragment).exitBatchMode();
                } else if (listType == 3) {
                    ((BlockRecordFragment) listFragment).exitSelectMode();
                } else if (listType == 5) {
                    ((CommonListFragment) listFragment).resetListState();
                }
            }
        } else {
            finish();
        }
    }

    /**
     * ButterKnife binds this handler to the five views listed here.
     */
    @OnClick({R.id.toolbar_back, R.id.toolbar_title, R.id.toolbar_search
            , R.id.my_client_time_layout, R.id.my_client_filter_layout})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.toolbar_title:
                // The scope popup opens only with more than one scope, and not during selection.
                if (topTitles != null && topTitles.size() > 1) {
                    if (selectMode) return;
                    //弹出范围选择
                    showTitlePopup();
                }
                break;
            case R.id.toolbar_search:
                // 跳转到搜索页
                if (listType == 1) {
                    // An empty scene id means the filter data have not loaded yet; a toast is
                    // shown instead of opening search.
                    if (StringUtils.isEmpty(sceneCondition.id)) {
                        ToastUtilsKt.showToast("数据还在获取中请稍后");
                        return;
                    }
                    SearchClientListActivity.start(this, sceneCondition);
                } else if (listType == 3) {
                    // The blacklist search opens without waiting for the scene id.
                    SearchBlackListActivity.start(this, sceneCondition);
                } else if (listType == 5) {
                    if (StringUtils.isEmpty(sceneCondition.id)) {
                        ToastUtilsKt.showToast("数据还在获取中请稍后");
                        return;
                    }
                    SearchPublicClientListActivity.start(this, sceneCondition);
                }
                break;
            case R.id.my_client_time_layout:
                if (selectMode) return;
                // The highlight moves to the sort label even when sortConditions is still null and
                // no dialog opens.
                my_client_time.setSelected(true);
                client_filter.setSelected(false);
                if (sortConditions != null) {
                    showSortDialog();
                }
                break;
            case R.id.my_client_filter_layout:
                if (selectMode) return;
                my_client_time.setSelected(false);
                client_filter.setSelected(true);
                if (filterBeans != null) {
                    showFilterDialog();
                }
                break;
        }
    }

    /**
     * 展示范围
     */
    public void showTitlePopup() {
        // Built once, at the first tap, from the topTitles present at that moment, with its top
        // edge taken from the toolbar height.
        if (titlePopup == null) {

            titlePopup = new TitlePopupWindow(toolbar.getHeight(), this, topTitles, new TitlePopupWindow.TitleSelectListener() {
                @Override
                public void onTitleSelected(String conditionJson, TopTitleBean selectedTitle) {
                    //公海客户范围条件名处理
                    if (selectedTitle.getName().equals("本人")) {
                        sceneCondition.name = "我" + scopeSuffix;
                    } else {
                        sceneCondition.name = selectedTitle.getName() + scopeSuffix;
                    }
                    sceneCondition.id = selectedTitle.getId();
                    sceneCondition.condition = conditionJson;
                    FilterUtils.setPlainText(toolbar_title, sceneCondition.name);
                    //刷新列表
                    if (listFragment != null) {
                        // Type 5 gets the scope id and the condition; the other branch sets the
                        // condition with a null id.
                        if (listType == 5) {
                            ((CommonListFragment) listFragment).setSeaIdAndScene(sceneCondition.id, sceneCondition.condition);
                        } else {
                            ((MyClientFragment) listFragment).setSearchParams(null, sceneCondition.condition);
                        }
                    }
                }

                @Override
                public void show() {
                    // Swaps the arrow icon to the right of the title while the popup is open;
                    // dismiss puts the other icon back.
                    Drawable drawable = getResources().getDrawable(2131558482);
                    toolbar_title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }

                @Override
                public void dismiss() {
                    Drawable drawable = getResources().getDrawable(2131558412);
                    toolbar_title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
            });
        }
        titlePopup.showAt(toolbar);
    }


    public void showFilterDialog() {

        // It may already exist, because initShortcutList also creates it.
        if (filtersDialog == null) {
            filtersDialog = new FiltersDialog(this, filterBeans, this);
        }
        filtersDialog.showAsDropDown(my_client_filter_layout, 0, 0, 0);
    }

    public void showSortDialog() {

        // Built once, with position 0 selected to match the default label that applyFilterData
        // sets.
        if (sortDialog == null) {
            (sortDialog = new SortListDialog(this, sortConditions, new SortListDialog.OnSortListener() {
                @Override
                public void onSortSelected(int index) {
                    // The label shows the chosen sort name, and its id goes to the fragment
                    // through that fragment's keyword setter.
                    my_client_time.setText(sortConditions.get(index).name);
                    if (listFragment != null) {
                        if (listType == 1) {
                            ((MyClientFragment) listFragment).setSearchKeyword(sortConditions.get(index).id);
                        } else if (listType == 3) {
                            ((BlockRecordFragment) listFragment).setKeyword(sortConditions.get(index).id);
                        } else if (listType == 5) {
                            ((CommonListFragment) listFragment).setKeyword(sortConditions.get(index).id);
                        }
                    }
                }

                @Override
                public void onBeforeShow() {
                    Drawable drawable = getResources().getDrawable(2131558468);
                    my_client_time.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
            })).setSelectedPosition(0);
            // Restores the sort label's icon when the dropdown closes.
            sortDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Drawable drawable = getResources().getDrawable(2131558467);
                    my_client_time.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
            });
            // Registered as an observer so the dialog receives this activity's lifecycle events.
            getLifecycle().addObserver(sortDialog);
        }
        sortDialog.showAsDropDown(my_client_time_layout, 0, 0, 0);
    }

    @Override
    public void onSelectedCountChanged(int count) {
        // Example: count 2 shows "筛选(2)"; zero shows "筛选" alone.
        if (count > 0) {
            client_filter.setText("筛选(" + count + ")");
        } else {
            client_filter.setText("筛选");
        }

    }

    /**
     * Null data are ignored. Scene conditions are copied into TopTitleBean (id, name, is_org); if
     * they are absent, topTitles keeps its previous value.
     */
    @Override
    public void onFilter(FilterVisitBean data) {
        if (data != null) {
            //排序条件
            this.sortConditions = data.sort_condition;
            //范围条件
            if (data.scene_condition != null) {
                this.topTitles = new ArrayList<>();
                for (SceneCondition scene : data.scene_condition) {
                    TopTitleBean titleBean = new TopTitleBean();
                    titleBean.setId(scene.id);
                    titleBean.setName(scene.name);
                    titleBean.setIs_org(scene.is_org);
                    this.topTitles.add(titleBean);
                }
            }
            // Must run after sortConditions is set, because applyFilterData reads its first entry.
            applyFilterData(data.filter, data.add_button);

            //获取快捷筛选
            if (!EmptyUtils.isListEmpty(data.shortcut)) {
                // Without shortcuts the grid is not set up, and shortcut state stays as it was.
                this.shortcuts = data.shortcut;
                initShortcutList();
            }
        }
    }

    /**
     * Same flow as onFilter, but the scene conditions are already TopTitleBeans and are used as
     * they are.
     */
    @Override
    public void onNewFilter(NewFilterVisitBean data) {
        if (data != null) {
            //排序条件
            this.sortConditions = data.sort_condition;
            //范围条件
            this.topTitles = data.scene_condition;
            applyFilterData(data.filter, data.add_button);
            //获取快捷筛选
            if (!EmptyUtils.isListEmpty(data.shortcut)) {
                this.shortcuts = data.shortcut;
                initShortcutList();
            }
        }
    }

    /**
     * Shows a three-column grid with 12 dp spacing. It also makes sure the filter dialog exists,
     * because onItemClick selects into it without a null check.
     */
    public final void initShortcutList() {
        //初始化快捷筛选列表
        rv.setVisibility(View.VISIBLE);
        filterAdapter = new FilterDialogItemAdapter(this, true, this.shortcuts, this);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.addItemDecoration(new SpaceItemDecoration(3, DisplayUtils.dpToPx(this, 12.0F), false));
        rv.setAdapter(filterAdapter);

        if (filtersDialog == null) {
            filtersDialog = new FiltersDialog(this, filterBeans, this);
        }

    }

    /**
     * Views must be bound before init, which writes to them at once.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setBackgroundDrawableResource(2131034141);
        setContentView(2131427375);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Requires a non-empty sortConditions and a non-null filters list. The first scope becomes the
     * current scene and is passed to the fragment, then the filter beans are rebuilt.
     */
    public void applyFilterData(List<FilterTBean> filters, boolean have_add) {
        my_client_time.setText(sortConditions.get(0).name);
        if (!have_add) {
            toolbar_right.setText("");
            toolbar_right.setVisibility(View.INVISIBLE);
        }
        if (!EmptyUtils.isListEmpty(this.topTitles)) {
            TopTitleBean firstTitle = this.topTitles.get(0);
            // This default is replaced by one of the two branches below.
            sceneCondition.name = "我" + scopeSuffix;
            if (firstTitle.getName().equals("本人")) {
                sceneCondition.name = "我" + scopeSuffix;
            } else {
                sceneCondition.name = firstTitle.getName() + scopeSuffix;
            }
            sceneCondition.id = firstTitle.getId();
            // The Gson round trip makes a copy, so clearing its children leaves the entry in
            // topTitles untouched. The condition JSON then has an empty children list.
            String strJson = App.getApp().getGson().toJson(firstTitle);
            TopTitleBean topTitleBean = App.getApp().getGson().fromJson(strJson, TopTitleBean.class);
            topTitleBean.setChildren(new ArrayList<>());
            sceneCondition.condition = App.getApp().getGson().toJson(topTitleBean);
            toolbar_title.setText(sceneCondition.name);

            // The title gets its arrow icon and becomes clickable only when there is a choice of
            // scopes.
            if (this.topTitles.size() > 1) {
                Drawable drawable = getResources().getDrawable(2131558412);
                this.toolbar_title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                this.toolbar_title.setEnabled(true);
            }
        }
        // Type 1 gets the scope id and condition, type 3 clears its filter, and type 5 gets the
        // scope id and refreshes.
        if (listFragment != null) {
            if (listType == 1) {
                ((MyClientFragment) listFragment).setSearchParams(sceneCondition.id, sceneCondition.condition);
            } else if (listType == 3) {
                ((BlockRecordFragment) listFragment).resetFilter();
            } else if (listType == 5) {
                ((CommonListFragment) listFragment).setSeaIdAndRefresh(sceneCondition.id);
            }
        }
        //处理筛选条件列表
        this.filterBeans = new ArrayList<>();
        // Groups for which convertFilters returns null are skipped, so filterBeans can be shorter
        // than filters.
        for (FilterTBean tFilterVisitBean : filters) {
            List<FilterVisitItemBean> list = FilterUtils.convertFilters(tFilterVisitBean.list, tFilterVisitBean.id);
            if (list != null) {
                filterBeans.add(new FilterBean(tFilterVisitBean.id, tFilterVisitBean.key, tFilterVisitBean.multi, list,
                        tFilterVisitBean.is_show_desc, tFilterVisitBean.desc, tFilterVisitBean.desc_type, tFilterVisitBean.str_desc));
            }
        }
    }

    /**
     * Clears the fragment's filters and unmarks every shortcut, so the grid matches the cleared
     * dialog.
     */
    @Override
    public void onReset() {
        if (listFragment != null) {
            if (listType == 1) {
                ((MyClientFragment) listFragment).resetFilter();
            } else if (listType == 3) {
                ((BlockRecordFragment) listFragment).resetFilter();
            } else if (listType == 5) {
                ((CommonListFragment) listFragment).clearFilters();
            }
        }
        if (filterAdapter != null) {
            FilterUtils.clearSelection(this.shortcuts);
            filterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Type 1 receives only the short input text; types 3 and 5 receive the JSON and the selected
     * items. The shortcut marks are then synced from filterBeans.
     */
    @Override
    public void onFiltersConfirmed(JSONArray filtersJson, List<FilterVisitItem2Bean> filters, String shortInput) {
        if (listFragment != null) {
            if (listType == 1) {
                ((MyClientFragment) listFragment).setFilterKeyword(shortInput);
            } else if (listType == 3) {
                ((BlockRecordFragment) listFragment).setFilter(filtersJson, filters);
            } else if (listType == 5) {
                ((CommonListFragment) listFragment).setFilterAndRefresh(filtersJson, filters);
            }
        }
        if (filterAdapter != null) {
            FilterUtils.syncSelection(this.shortcuts, this.filterBeans);
            filterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A shortcut tap selects the matching item in the filter dialog, keyed by the shortcut's id.
     */
    @Override
    public void onItemClick(FilterVisitItem1Bean shortcut, int position) {
        //找到与之对应的筛选条件，做相应选中操作
        filtersDialog.selectVisitItemInFilter(shortcut, shortcut.getId());
    }


    /**
     * Applies selectMode to the bars, shortcut grid, title, search and back icon. The right-hand
     * button is shown or hidden only for type 1, because the other types keep it disabled.
     */
    public void updateSelectModeViews() {
        if (selectMode) {
            my_client_time_layout.setEnabled(false);
            my_client_filter_layout.setEnabled(false);
            if (filterAdapter != null) {
                filterAdapter.setClickable(false);
            }
            my_client_time.setSelected(false);
            client_filter.setSelected(false);
            toolbar_title.setVisibility(View.INVISIBLE);
            toolbar_title_select_mode.setVisibility(View.VISIBLE);
            if (listType == 1) {
                toolbar_right.setVisibility(View.INVISIBLE);
            }
            toolbar_search.setVisibility(View.INVISIBLE);

            toolbar_back.setImageResource(2131558409);
        } else {
            my_client_time_layout.setEnabled(true);
            my_client_filter_layout.setEnabled(true);
            if (filterAdapter != null) {
                filterAdapter.setClickable(true);
            }
            // Outside select mode both labels are highlighted together.
            my_client_time.setSelected(true);
            client_filter.setSelected(true);
            toolbar_title.setVisibility(View.VISIBLE);
            toolbar_title_select_mode.setVisibility(View.INVISIBLE);
            if (listType == 1) {
                toolbar_right.setVisibility(View.VISIBLE);
            }
            toolbar_search.setVisibility(View.VISIBLE);
            toolbar_back.setImageResource(2131558457);
        }
    }


}
