/*
 * Hosts two list fragments in one container and switches between them by tab: the first tab shows
 * call records under a plain toolbar, and any other tab shows the telephone list with scene title,
 * sort, filter, search and statistics controls. The boolean tabSelectedLiveData carries that
 * choice, and its observer updateToolbar does the switching. On start the activity requests filter
 * configuration with itself as listener. onFilterLoaded stores the sort, scene and filter lists
 * that the lazily built dialogs later read. Each dialog callback pushes its selection into
 * telephoneListFragment, and onAnalysisLoaded keeps the statistics text in fields so a later tab
 * switch can restore it.
 */
package com.mibetra.crm.activity.office.telephone;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.adapter.office.FilterDialogItemAdapter;
import com.mibetra.crm.bean.TopTitleBean;
import com.mibetra.crm.bean.office.filter.FilterBean;
import com.mibetra.crm.bean.office.filter.FilterTBean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem1Bean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem2Bean;
import com.mibetra.crm.bean.office.filter.FilterVisitItemBean;
import com.mibetra.crm.bean.office.filter.SceneCondition;
import com.mibetra.crm.bean.office.filter.SortCondition;
import com.mibetra.crm.bean.office.telephone.TelephoneAnalysisBean;
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean;
import com.mibetra.crm.core.App;
import com.mibetra.crm.event.LoadingEvent;
import com.mibetra.crm.fragment.office.telephone.CallRecordsListFragment;
import com.mibetra.crm.fragment.office.telephone.TelephoneListFragment;
import com.mibetra.crm.widget.dialog.FiltersDialog;
import com.mibetra.crm.widget.dialog.SortListDialog;
import com.mibetra.crm.widget.dialog.TitlePopupWindow;
import com.mibetra.crm.R;

import office.telephone.TelephoneRequest;
import app.bootstrap.StringUtils;
import app.util.ToastUtilsKt;
import app.bootstrap.FilterUtils;
import app.bootstrap.EmptyUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TelephoneListActivity extends BaseActivity implements TelephoneRequest.FilterVisitListener, FiltersDialog.FiltersDialogCallback, FilterDialogItemAdapter.ItemClickListener {
    @BindView(R.id.toolbar)
    public ConstraintLayout toolbar;
    @BindView(R.id.TopView)
    public LinearLayout TopView;

    @BindView(R.id.toolbar_back)
    public ImageView toolbar_back;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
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
    @BindView(R.id.my_client_filter)
    public TextView my_client_filter;

    @BindView(R.id.telephone_statistics_layout)
    public LinearLayout telephone_statistics_layout;
    @BindView(R.id.telephone_statistics)
    public TextView telephone_statistics;

    @BindView(R.id.tab_layout)
    public XTabLayout tab_layout;


    /**
     * Both fragments are added once to R.id.content and are never replaced, only shown or hidden.
     */
    public TelephoneListFragment telephoneListFragment;
    public CallRecordsListFragment callRecordsFragment;
    public NewFilterVisitBean filterVisitBean;
    /**
     * Holds the title shown in the toolbar plus the id and condition JSON of the selected scene;
     * the search button refuses to open until its id is set.
     */
    public SceneCondition currentCondition;
    public List<SortCondition> sortConditions;
    public List<TopTitleBean> sceneConditions;
    /**
     * The three dialogs stay null until their first tap, are then built once and reused, so they
     * capture the lists present at that moment.
     */
    public TitlePopupWindow titlePopupWindow = null;
    public SortListDialog sortListDialog = null;
    public FiltersDialog filtersDialog = null;
    /**
     * True while a tab other than position 0 is selected; updateToolbar is its only observer.
     */
    public MutableLiveData<Boolean> tabSelectedLiveData = new MutableLiveData<>();
    public boolean hasStatistics = false;//是否有电话统计
    public StringBuffer statisticsText;//电话统计内容
    public List<FilterBean> filterBeans;//筛选bean
    public JSONObject conditionJson;//时间筛选
    @Override
    public void init() {
        super.init();
        // Starts with an empty id, so search shows a toast until applyFilterData or a scene pick
        // stores a real id.
        currentCondition = new SceneCondition("", getString(R.string.my_phone));
        toolbar_title.setText(currentCondition.name);
        initFragments();
        tabSelectedLiveData.observe(TelephoneListActivity.this, visible -> updateToolbar(visible));
        // postValue delivers on the main thread after this call returns, so updateToolbar(false)
        // runs later and shows the call records fragment.
        tabSelectedLiveData.postValue(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.bg_white_fff);
        setContentView(R.layout.activity_risit_list);
        ButterKnife.bind(this);
        init();
    }


    public final void initFragments() {
        callRecordsFragment = CallRecordsListFragment.newInstance();
        telephoneListFragment = TelephoneListFragment.newInstance(13, null, "");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The transaction hides callRecordsFragment, but the posted false value then swaps it back
        // into view, so call records appear first.
        fragmentManager.beginTransaction().add(R.id.content, callRecordsFragment)
                .add(R.id.content, telephoneListFragment).hide(callRecordsFragment).commit();

        tab_layout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Position 0 maps to false and every other position to true; posting a value that
                // equals the current one still reruns updateToolbar, whose isHidden checks prevent
                // extra fragment transactions.
                switch (tab.getPosition()) {
                    case 0:
                        getTabSelectedLiveData(TelephoneListActivity.this).postValue(Boolean.FALSE);
                        break;
                    default:
                        getTabSelectedLiveData(TelephoneListActivity.this).postValue(Boolean.TRUE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });

        // The result comes back through onFilterLoaded on success or onError on failure.
        TelephoneRequest.loadVisitFilter(this, this);
    }


    @Override
    public void onFilterLoaded(NewFilterVisitBean filterVisitBean) {
        this.filterVisitBean = filterVisitBean;
        // The settings label is only written when the server flag allows it; otherwise
        // toolbar_right keeps its layout text.
        if (filterVisitBean.set_btn_show) toolbar_right.setText("设置");
        sortConditions = this.filterVisitBean.sort_condition;
        sceneConditions = this.filterVisitBean.scene_condition;
        applyFilterData(this.filterVisitBean.filter);
    }


    /**
     * Sets the sort label and the default scene from the loaded lists, then builds filterBeans for
     * the filter dialog. The first sort condition's name labels the sort button, which matches the
     * dialog's initial selection of position 0.
     */
    public void applyFilterData(List<FilterTBean> filterList) {
        my_client_time.setText(sortConditions.get(0).name);
        if (!EmptyUtils.isListEmpty(sceneConditions)) {
            TopTitleBean titleBean = sceneConditions.get(0);
            // The scene named "本人" is titled "我的通话"; any other scene becomes its name plus "的通话",
            // so a scene named A gives "A的通话".
            if (titleBean.getName().equals("本人")) {
                currentCondition.name = "我的通话";
            } else {
                currentCondition.name = titleBean.getName() + "的通话";
            }

            currentCondition.id = titleBean.getId();

            // The Gson round trip makes a separate object, so clearing its children leaves the
            // bean in sceneConditions intact while the serialized condition carries no child list.
            String json = App.getApp().getGson().toJson(titleBean);
            TopTitleBean copy = App.getApp().getGson().fromJson(json, TopTitleBean.class);
            copy.setChildren(new ArrayList<>());
            currentCondition.condition = App.getApp().getGson().toJson(copy);

            telephoneListFragment.setSceneFilter(currentCondition.id, currentCondition.condition);
        }

        filterBeans = new ArrayList<>();
        // An entry whose conversion returns null is skipped; for example, three entries with one
        // null conversion give two FilterBeans.
        for (FilterTBean filter : filterList) {
            List<FilterVisitItemBean> filters = FilterUtils.convertFilters(filter.list, filter.id);
            if (filters != null) {
                filterBeans.add(new FilterBean(filter.id, filter.key, filter.multi, filters));
            }
        }
    }

    /**
     * Builds the statistics line from each keyword and its count and shows it only while the
     * telephone tab is selected; otherwise the text waits in statisticsText for updateToolbar.
     * Keywords A with 3 and B with 5 give "A(3)  B(5)  ".
     */
    public void onAnalysisLoaded(boolean resultOk, List<TelephoneAnalysisBean> statistics, int callCount) {
        if (resultOk && !EmptyUtils.isListEmpty(statistics)) {
            hasStatistics = true;
            statisticsText = new StringBuffer();
            for (int i = 0; i < statistics.size(); i++) {
                statisticsText.append(statistics.get(i).getKeyword())
                        .append("(").append(statistics.get(i).getCount()).append(")").append("  ");
            }
            // Boolean.TRUE.equals treats a not-yet-set LiveData value as false instead of unboxing
            // null.
            if (Boolean.TRUE.equals(tabSelectedLiveData.getValue())) {
                telephone_statistics.setText(statisticsText.toString());
                telephone_statistics_layout.setVisibility(View.VISIBLE);
            }
        } else {
            telephone_statistics_layout.setVisibility(View.GONE);
        }
        if (tabSelectedLiveData.getValue() != null && tabSelectedLiveData.getValue()) {
            toolbar_title.setText(currentCondition.name);
        }
        // The loading indicator is turned off through EventBus in every branch.
        EventBus.getDefault().post(new LoadingEvent(false));
    }

    //展示场景筛选pop
    public void showScenePopup() {
        // The popup is built with the toolbar height and scene list as they are at the first tap.
        if (titlePopupWindow == null) {
            titlePopupWindow = new TitlePopupWindow(toolbar.getHeight(), TelephoneListActivity.this,
                    sceneConditions, new TitlePopupWindow.TitleSelectListener() {
                @Override
                public void onTitleSelected(String condition, TopTitleBean titleBean) {
                    // Uses the same title naming rule as applyFilterData, but hands the fragment a
                    // null id together with the condition string from the popup.
                    if (titleBean.getName().equals("本人")) {
                        getCurrentCondition(TelephoneListActivity.this).name = "我的通话";
                    } else {
                        getCurrentCondition(TelephoneListActivity.this).name = titleBean.getName() + "的通话";
                    }
                    getCurrentCondition(TelephoneListActivity.this).id = titleBean.getId();
                    getCurrentCondition(TelephoneListActivity.this).condition = condition;

                    toolbar_title.setText(getCurrentCondition(TelephoneListActivity.this).name);

                    if (getTelephoneListFragment(TelephoneListActivity.this) != null) {
                        getTelephoneListFragment(TelephoneListActivity.this).setSceneFilter(null, condition);
                    }
                }

                @Override
                public void dismiss() {
                    // The dismiss and show callbacks swap the arrow icon next to the title between
                    // its normal and hover drawables.
                    toolbar_title.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.checkcustomer_icon_arrow_normal), null);
                }

                @Override
                public void show() {
                    toolbar_title.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.checkcustomer_icon_arrow_hover), null);
                }
            });
        }
        titlePopupWindow.showAt(toolbar);
    }

    public void showSortDialog() {
        if (sortListDialog == null) {
            sortListDialog = new SortListDialog(TelephoneListActivity.this, sortConditions, new SortListDialog.OnSortListener() {
                @Override
                public void onBeforeShow() {
                    my_client_time.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.sort_arrow_selected), null);
                }

                @Override
                public void onSortSelected(int position) {
                    // The accessor returns a raw List, hence the cast; the chosen condition's id
                    // becomes the fragment's goal filter.
                    my_client_time.setText(((SortCondition) getSortConditions(TelephoneListActivity.this).get(position)).name);
                    if (getTelephoneListFragment(TelephoneListActivity.this) != null) {
                        getTelephoneListFragment(TelephoneListActivity.this).setGoalFilter(((SortCondition) getSortConditions(TelephoneListActivity.this).get(position)).id);
                    }
                }
            });
            // Position 0 matches the label applyFilterData set from the first sort condition.
            sortListDialog.setSelectedPosition(0);
            sortListDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    my_client_time.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.sort_arrow_normal), null);
                }
            });
            // The dialog is registered as an observer of this activity's lifecycle.
            getLifecycle().addObserver(sortListDialog);
        }

        sortListDialog.showAsDropDown(my_client_time_layout, 0, 0, 0);
    }

    @Override
    public void onError(Throwable throwable) {
        // Load errors from the filter request are shown by the telephone list fragment.
        if (telephoneListFragment != null) {
            telephoneListFragment.showError(throwable);
        }
    }
    //展示列表筛选pop
    public void showFilterDialog() {
        if (filtersDialog == null) {
            // The dialog gets this activity as its callback, so confirm, reset and count changes
            // come back to the overrides below.
            filtersDialog = new FiltersDialog(this, filterBeans, 2, this);
        }
        filtersDialog.showAsDropDown(my_client_filter_layout, 0, 0, 0);
    }


    @OnClick(value = {R.id.toolbar_right, R.id.toolbar_search,
            R.id.toolbar_back, R.id.toolbar_title, R.id.my_client_filter_layout, R.id.my_client_time_layout})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back://返回
                finish();
                break;
            case R.id.toolbar_title://场景筛选
                // Taps on scene, filter and sort are ignored while pausedFlag is set; back, search
                // and settings are not.
                if (pausedFlag) return;
                // The scene popup opens only when there is more than one scene and the telephone
                // tab is selected.
                if (sceneConditions != null && sceneConditions.size() > 1) {
                    if (tabSelectedLiveData.getValue()) {
                        showScenePopup();
                    }
                }
                break;
            case R.id.my_client_filter_layout://筛选
                if (pausedFlag) return;
                // Filter and sort labels toggle selected state so only the one just tapped is
                // highlighted.
                my_client_time.setSelected(false);
                my_client_filter.setSelected(true);
                if (filterBeans != null) {
                    showFilterDialog();
                }
                break;
            case R.id.my_client_time_layout://排序
                if (pausedFlag) return;
                my_client_time.setSelected(true);
                my_client_filter.setSelected(false);
                if (sortConditions != null) {
                    showSortDialog();
                }
                break;
            case R.id.toolbar_search://搜索
                if (StringUtils.isEmpty(currentCondition.id)) {
                    ToastUtilsKt.showToast("获取数据中请稍后");
                } else {
                    SearchRecordingActivity.start(this, currentCondition);
                }
                break;
            case R.id.toolbar_right:
                BaseActivity.launch(this, RecordSettingActivity.class, null);
                break;
            default:
                break;
        }
    }

    //筛选数量发生变化
    @Override
    public void onSelectedCountChanged(int count) {
        // A count of 3 gives "筛选(3)"; zero or less shows the plain label.
        if (count > 0) {
            my_client_filter.setText("筛选" + "(" + count + ")");
        } else {
            my_client_filter.setText("筛选");
        }
    }

    //重置
    @Override
    public void onReset() {
        if (telephoneListFragment != null) {
            telephoneListFragment.resetFilter();
        }
    }

    //确定
    @Override
    public void onFiltersConfirmed(JSONArray filters, List<FilterVisitItem2Bean> item2s, String filterNames) {
        // Only the first item's begin and end times are written; with null or empty items the
        // fragment receives "{}". A JSONException is printed and the keys already put are kept.
        conditionJson = new JSONObject();
        try {
            if (item2s != null) {
                if (item2s.size() > 0) {
                    conditionJson.put("created_at_beg", item2s.get(0).data.created_at_beg);
                    conditionJson.put("created_at_end", item2s.get(0).data.created_at_end);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (telephoneListFragment != null)
            telephoneListFragment.setTimeFilter(filters, conditionJson.toString(), filtersDialog.getCustomTimeBean());
    }

    @Override
    public void onItemClick(FilterVisitItem1Bean visitItemBean, int position) {
        // Forwards the tapped item and its id to the filter dialog, which must already exist.
        filtersDialog.selectVisitItemInFilter(visitItemBean, visitItemBean.getId());
    }

    //设置toolbar样式
    private void updateToolbar(Boolean visible) {
        // The telephone-tab branch restores statistics from the saved fields and shows the scene
        // arrow and enables the title only when there is more than one scene.
        if (visible) {
            toolbar_right.setVisibility(View.VISIBLE);
            toolbar_search.setVisibility(View.VISIBLE);
            TopView.setVisibility(View.VISIBLE);
            if (hasStatistics) {
                telephone_statistics_layout.setVisibility(View.VISIBLE);
            }
            if (statisticsText!=null){
                telephone_statistics.setText(statisticsText.toString());
            }
            // The isHidden checks swap fragments only when the wanted one is hidden, avoiding
            // duplicate transactions.
            if (telephoneListFragment.isHidden()) {
                getSupportFragmentManager().beginTransaction().show(telephoneListFragment).hide(callRecordsFragment).commit();
            }
            toolbar_title.setText(currentCondition.name);
            if (sceneConditions != null && sceneConditions.size() > 1) {
                toolbar_title.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.checkcustomer_icon_arrow_normal), null);
                toolbar_title.setEnabled(true);
            }
        } else {
            // The call-records branch hides the telephone controls and the statistics layout and
            // replaces the title with a fixed string resource.
            toolbar_right.setVisibility(View.INVISIBLE);
            toolbar_search.setVisibility(View.INVISIBLE);
            toolbar_title.setText(R.string.title_risit);
            toolbar_title.setCompoundDrawables(null, null, null, null);
            TopView.setVisibility(View.GONE);
            telephone_statistics_layout.setVisibility(View.GONE);
            if (callRecordsFragment.isHidden()) {
                getSupportFragmentManager().beginTransaction().show(callRecordsFragment).hide(telephoneListFragment).commit();
            }
        }
    }

    /**
     * These static accessors let the anonymous listeners reach the activity's fields; the raw
     * return types force callers to cast elements.
     */
    public static MutableLiveData getTabSelectedLiveData(TelephoneListActivity activity) {
        return activity.tabSelectedLiveData;
    }

    public static SceneCondition getCurrentCondition(TelephoneListActivity activity) {
        return activity.currentCondition;
    }

    public static TelephoneListFragment getTelephoneListFragment(TelephoneListActivity activity) {
        return activity.telephoneListFragment;
    }

    public static List getSortConditions(TelephoneListActivity activity) {
        return activity.sortConditions;
    }
}
