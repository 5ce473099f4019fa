/*
 * Shows follow-up records by hosting a FollowRecordFragment and driving it from a toolbar, a scene
 * picker, a sort dropdown and a filter dropdown. On creation it asks FilterVisit for the filter
 * configuration. onFilterLoaded stores the sort, scene and shortcut lists, then applyFilterData
 * builds the filter beans, picks the first scene and starts the first search. Until that callback
 * arrives, the scene, sort and filter controls do nothing and search shows a wait message, because
 * their data is still null or the scene id is empty. Dialogs are created on first use and reused,
 * and their callbacks reach the fragment through applySearch, setKeyword, applyFilter and
 * resetFilter.
 */
package com.mibetra.crm.activity.office.follow;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.activity.office.FormActivity;
import com.mibetra.crm.adapter.office.FilterDialogItemAdapter;
import com.mibetra.crm.bean.TopTitleBean;
import com.mibetra.crm.bean.office.filter.FilterBean;
import com.mibetra.crm.bean.office.filter.FilterTBean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem1Bean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem2Bean;
import com.mibetra.crm.bean.office.filter.FilterVisitItemBean;
import com.mibetra.crm.bean.office.filter.SceneCondition;
import com.mibetra.crm.bean.office.filter.SortCondition;
import com.mibetra.crm.bean.office.follow.ClientSellerEntity;
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean;
import com.mibetra.crm.core.App;
import com.mibetra.crm.fragment.office.follow.FollowRecordFragment;
import com.mibetra.crm.widget.dialog.FiltersDialog;
import com.mibetra.crm.widget.dialog.SortListDialog;
import com.mibetra.crm.widget.dialog.TitlePopupWindow;

import app.office.follow.FilterVisit;
import app.util.click.ClickThrottle;
import app.util.listener.ToggleListener;
import app.bootstrap.FilterUtils;
import app.bootstrap.StringUtils;
import app.util.ToastUtilsKt;
import app.bootstrap.EmptyUtils;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowListActivity extends BaseActivity implements FiltersDialog.FiltersDialogCallback, FilterVisit.FilterVisitCallback, FilterDialogItemAdapter.ItemClickListener {

    @BindView(2131231812)
    public ConstraintLayout toolbar;
    @BindView(2131231813)
    public ImageView toolbar_back;
    @BindView(2131231818)
    public TextView toolbar_title;
    @BindView(2131231820)
    public TextView toolbar_title_select_mode;
    @BindView(2131231816)
    public TextView toolbar_right;
    @BindView(2131231817)
    public ImageView toolbar_search;
    @BindView(2131231108)
    public TextView follow_time;
    @BindView(2131231465)
    public TextView follow_filter;
    @BindView(2131231356)
    public LinearLayout ll_fab;
    @BindView(2131231357)
    public LinearLayout ll_filter;
    @BindView(2131231605)
    public RecyclerView rv;

    /**
     * Created on first use and then reused, so later opens show the same instance.
     */
    public TitlePopupWindow titlePopup = null;
    public FiltersDialog filtersDialog = null;

    /**
     * Null until onFilterLoaded; the scene popup opens only when this list has two or more
     * entries.
     */
    public List<TopTitleBean> sceneConditions;
    public List<SortCondition> sortConditions;
    /**
     * The current scene: its name is the toolbar title, and its id and JSON condition go to the
     * fragment. It starts with an empty id, which the search button reads as data not loaded yet.
     */
    public SceneCondition sceneCondition;
    public FollowRecordFragment recordFragment;
    /**
     * Rebuilt on every filter confirmation and holds only the creation time range, when one is
     * chosen.
     */
    public JSONObject filterParams;

    public SortListDialog sortDialog;

    public FilterDialogItemAdapter adapter;// 筛选框
    public List<FilterBean> filterBeans;// 筛选框对应数据
    /**
     * Starts empty and is replaced only by a non-empty shortcut list, so an empty reply keeps the
     * previous items.
     */
    public List<FilterVisitItem1Bean> shortcutItems = new ArrayList<>();// 常用筛选数据

    /**
     * Appended to a scene name to build the title: a scene named A gives "A的跟进", while "本人" gives
     * "我的跟进".
     */
    public String suffixStr = "的跟进";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(2131034141);
        setContentView(2131427368);
        ButterKnife.bind(this);
        // The fragment must exist before init, which sets its presenter, and before
        // applyFilterData, which calls applySearch on it.
        recordFragment = FollowRecordFragment.newInstance(10, null, null, true, "");
        getSupportFragmentManager().beginTransaction().add(R.id.container, recordFragment).commit();
        init();
    }

    @Override
    public void init() {
        super.init();
        sceneCondition = new SceneCondition("", "我的跟进");
        toolbar_title.setText(sceneCondition.name);
        toolbar_title_select_mode.setText("未选择");
        toolbar_right.setText("添加");
        toolbar_right.setVisibility(View.VISIBLE);
        toolbar_search.setVisibility(View.VISIBLE);
        // The toggle callback is empty, so show/hide signals from the fragment change nothing
        // here.
        recordFragment.setPresenter(new ToggleListener() {
            @Override
            public void onToggle(boolean isShow) {

            }
        });
        // Asynchronous; the result arrives in onFilterLoaded, or a failure in onError.
        FilterVisit.getFilterVisit(this, this);

        // Throttled to one launch per 1000 ms, so a double tap does not open the add form twice.
        ClickThrottle.throttleClicks(toolbar_right, 1000L, new Action1<View>() {
            @Override
            public void call(View view) {
                FormActivity.start(FollowListActivity.this, "crm_follow_up", new ClientSellerEntity(), "" , "", "");
            }
        });

    }

    /**
     * The ids match the fields bound above for back, right and search, plus the two filter-bar
     * items. The right-button id has no case here because its action is attached in init. Cases
     * that need loaded data return early while pausedFlag is set.
     */
    @OnClick({2131231813, 2131231819, 2131231816, 2131231817, 2131231461, 2131231463})
    public void onClickView(View v) {
        switch (v.getId()) {
            case 2131231813:
                onBackPressed();
                break;
            case 2131231819:
                if (pausedFlag) {
                    return;
                }
                // With one scene there is nothing to switch to, so the popup is skipped.
                if (sceneConditions != null && sceneConditions.size() > 1) {
                    showScenePopup();
                }

                break;
            case 2131231817:
                // The id stays empty until applyFilterData copies it from the first scene, so
                // search waits for loaded data.
                if (StringUtils.isEmpty(sceneCondition.id)) {
                    ToastUtilsKt.showToast("获取数据中请稍后");
                } else {
                    SearchFollowActivity.launch(this, sceneCondition);
                }
                break;
            case 2131231461:
                if (pausedFlag) {
                    return;
                }

                // Selected state marks the active filter-bar item, and the filter and sort items
                // exclude each other.
                follow_time.setSelected(false);
                follow_filter.setSelected(true);

                if (filterBeans != null){
                    showFilterDialog();
                }

                break;
            case 2131231463:
                if (pausedFlag) {
                    return;
                }

                follow_time.setSelected(true);
                follow_filter.setSelected(false);

                if (this.sortConditions != null) {
                    showSortDialog();
                }

                break;
        }
    }

    // 弹出筛选框
    public void showFilterDialog(){
        // Built once from the filterBeans list present at the first open, then reused.
        if (filtersDialog == null) {
            filtersDialog = new FiltersDialog(this, filterBeans, 1, this);
        }
        filtersDialog.showAsDropDown(ll_filter, 0, 0, 0);
    }

    /**
     * Built once with position 0 preselected, which matches the first sort name that
     * applyFilterData puts on follow_time. Selecting an entry sets that label and passes the
     * condition's id to the fragment as its keyword. Showing and dismissing swap the arrow
     * drawable.
     */
    public void showSortDialog() {
        if (sortDialog == null) {
            sortDialog = new SortListDialog(this, sortConditions, new SortListDialog.OnSortListener() {
                @Override
                public void onBeforeShow() {
                    follow_time.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(2131558468), null);
                }

                @Override
                public void onSortSelected(int selectedPosition) {
                    follow_time.setText(sortConditions.get(selectedPosition).name);
                    if (recordFragment != null) {
                        recordFragment.setKeyword(sortConditions.get(selectedPosition).id);
                    }
                }
            });

            sortDialog.setSelectedPosition(0);
            sortDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    follow_time.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(2131558467), null);
                }
            });
            getLifecycle().addObserver(sortDialog);
        }
        sortDialog.showAsDropDown(ll_filter, 0, 0, 0);

    }

    /**
     * Uses the toolbar's current height to place the popup, so it is built at the first tap, after
     * layout. A selection rebuilds the title the same way applyFilterData does and passes the
     * scene id and condition string to applySearch.
     */
    public void showScenePopup() {
        if (titlePopup == null) {
            titlePopup = new TitlePopupWindow(toolbar.getHeight(), this, sceneConditions, new TitlePopupWindow.TitleSelectListener() {
                @Override
                public void onTitleSelected(String condition, TopTitleBean bean) {
                    if (bean.getName().equals("本人")) {
                        sceneCondition.name = "我"+suffixStr;
                    } else {
                        sceneCondition.name = bean.getName() + suffixStr;
                    }
                    sceneCondition.condition = condition;
                    sceneCondition.id = bean.getId();
                    toolbar_title.setText(sceneCondition.name);
                    if (recordFragment != null) {
                        recordFragment.applySearch(sceneCondition.id, condition);
                    }
                }

                @Override
                public void show() {
                    toolbar_title.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(2131558482), null);
                }

                @Override
                public void dismiss() {
                    toolbar_title.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(2131558412), null);
                }
            });
        }
        titlePopup.showAt(toolbar);
    }

    @Override
    public void onSelectedCountChanged(int count) {
        if (count > 0) {
            follow_filter.setText("筛选(" + count + ")");
        } else {
            follow_filter.setText("筛选");
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the fragment reference means callbacks that null-check recordFragment skip it
        // from here on.
        filtersDialog = null;
        recordFragment = null;
        super.onDestroy();
    }

    @Override
    public void onError(Throwable e) {
        if (recordFragment != null) {
            recordFragment.showError(e);
        }
    }

    @Override
    public void onFilterLoaded(NewFilterVisitBean data) {
        if (data != null) {
            this.sortConditions = data.sort_condition;
            this.sceneConditions = data.scene_condition;
            applyFilterData(data.filter, data.add_button);
            if (!EmptyUtils.isListEmpty(data.shortcut)){
                this.shortcutItems = data.shortcut;
            }
        }
    }

    /**
     * Labels the sort item with the first sort condition and hides the add button when addButton
     * is false. It then makes the first scene current and converts each FilterTBean into a
     * FilterBean.
     */
    public void applyFilterData(List<FilterTBean> filterList, boolean addButton) {
        follow_time.setText(sortConditions.get(0).name);
        if (!addButton) {
            toolbar_right.setText("");
            toolbar_right.setVisibility(View.INVISIBLE);
        }

        if (!EmptyUtils.isListEmpty(sceneConditions)) {
            TopTitleBean sceneBean = this.sceneConditions.get(0);
            if (sceneBean.getName().equals("本人")) {
                sceneCondition.name = "我"+suffixStr;
            } else {
                sceneCondition.name = sceneBean.getName() + suffixStr;
            }
            sceneCondition.id = sceneBean.getId();
            // Round-tripping through Gson makes a separate copy, so clearing its children leaves
            // sceneBean untouched. The condition sent is the first scene's JSON without child
            // scenes.
            TopTitleBean sceneNode = App.getApp().getGson().fromJson(App.getApp().getGson().toJson(sceneBean), TopTitleBean.class);
            sceneNode.setChildren(new ArrayList<TopTitleBean>());
            sceneCondition.condition = App.getApp().getGson().toJson(sceneNode);

            toolbar_title.setText(sceneCondition.name);
            // Only with two or more scenes does the title get a dropdown arrow and become enabled.
            if (this.sceneConditions.size() > 1) {
                toolbar_title.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(2131558412), null);
                toolbar_title.setEnabled(true);
            }
            recordFragment.applySearch(sceneCondition.id, sceneCondition.condition);
        }

        // Rebuilt on every load; any filter whose conversion returns null is left out.
        filterBeans = new ArrayList<>();
        List<FilterVisitItemBean> temp;
        for (FilterTBean filterTBean : filterList) {
            temp = FilterUtils.convertFilters(filterTBean.list, filterTBean.id);
            if (temp != null)
                filterBeans.add(new FilterBean(filterTBean.id, filterTBean.key, filterTBean.multi, temp));
        }
    }

    @Override
    public void onReset() {
        if (adapter != null) {
            FilterUtils.clearSelection(shortcutItems);
            adapter.notifyDataSetChanged();
        }

        if (recordFragment != null) {
            recordFragment.resetFilter();
        }
    }

    @Override
    public void onFiltersConfirmed(JSONArray filterArray, List<FilterVisitItem2Bean> selectedUserAndTime, String searchKey) {
        filterParams = new JSONObject();
        try {
            if (selectedUserAndTime != null && selectedUserAndTime.size() > 0) {
                filterParams.put("created_at_beg", selectedUserAndTime.get(0).data.created_at_beg);
                filterParams.put("created_at_end", selectedUserAndTime.get(0).data.created_at_end);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (adapter != null) {
            // Copies the dialog's selections onto the shortcut items so the shortcut list matches
            // the dialog.
            FilterUtils.syncSelection(shortcutItems, filterBeans);
            adapter.notifyDataSetChanged();
        }

        if (recordFragment != null) {
            recordFragment.applyFilter(filterArray, filterParams.toString());
        }
    }

    @Override
    public void onItemClick(FilterVisitItem1Bean bean, int position) {
        filtersDialog.selectVisitItemInFilter(bean, bean.getId());
    }
}
