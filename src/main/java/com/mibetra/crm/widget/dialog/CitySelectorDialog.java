/*
 * Shows a bottom popup that walks the user through a four-level region hierarchy (province, city,
 * county, town), with one tab per level. The top level is fetched when the dialog is built. Cities
 * and counties are read from the nested lists of the chosen province and city, while towns are
 * fetched separately by county id. The adapter posts item clicks to the handler, which records the
 * pick, labels the current tab, refills the shared currentItems list and rebuilds the tabs after
 * the current one. Picking a town, or a county whose town fetch returns nothing, reports all four
 * picks to the listener and dismisses.
 */
package com.mibetra.crm.widget.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.adapter.office.CitySelectorAdapter;
import com.mibetra.crm.bean.office.client.RegionBean;
import com.mibetra.crm.widget.recycleview.MultiStateView;
import com.mibetra.crm.widget.recycleview.superrecycleview.SuperRecyclerView;

import app.office.client.api.CityApi;
import app.bootstrap.UserPrefs;
import app.bootstrap.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class CitySelectorDialog extends PopupWindow implements LifecycleObserver {

    public AppCompatActivity activity;
    public View contentView;
    public MultiStateView stateView;
    public SuperRecyclerView recyclerView;
    public ImageView closeButton;
    public LinearLayout tabContainer;

    public RegionBean selectedProvince = null;
    public RegionBean selectedCity = null;
    public RegionBean selectedCounty = null;
    public RegionBean selectedTown = null;
    public List<RegionBean> provinces = new ArrayList<>();
    /**
     * This is the same list object the adapter was built with in initView, so every level change
     * clears and refills it in place rather than assigning a new list.
     */
    public List<RegionBean> currentItems = new ArrayList<>();
    /**
     * Holds the towns from the most recent fetch, so the town tab can be shown again when clicked
     * without another request.
     */
    public List<RegionBean> townList = new ArrayList<>();
    public CitySelectorAdapter adapter = null;
    public OnRegionSelectedListener listener;
    /**
     * Level now shown: 0 province, 1 city, 2 county, 3 town. It also equals the index of that
     * level's tab view in tabContainer.
     */
    public int currentTab = 0;

    /**
     * Positions picked at each level, used to walk the nested lists, as in
     * provinces.get(provinceIndex).getList().get(cityIndex).getList() for the counties.
     */
    public int provinceIndex = -1, cityIndex = -1, countyIndex = -1, townIndex = -1;
    /**
     * Parent id passed to loadRegions to fetch the top-level list.
     */
    public int rootRegionId = 1;

    /**
     * The adapter sends what == 1 with arg1 = clicked position. The branch follows currentTab, and
     * position indexes currentItems as it is shown at that level.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                int position = msg.arg1;
                // Example: clicking position 2 on tab 0 sets provinceIndex to 2, puts that
                // province's name on tab 0, lists its cities, and leaves the tabs as [province,
                // new empty tab].
                if (currentTab == 0) {
                    provinceIndex = position;
                    selectedProvince = currentItems.get(provinceIndex);

                    currentTab = 1;
                    TextView tabTextView = tabContainer.getChildAt(0).findViewById(R.id.tab_textView);
                    tabTextView.setText(selectedProvince.getRegion_name());

                    // The beans are the objects held in the nested province lists, so selection
                    // flags set on an earlier visit are cleared before they are shown.
                    currentItems.clear();
                    currentItems.addAll(provinces.get(provinceIndex).getList());
                    for (int i = 0; i < currentItems.size(); i++) {
                        currentItems.get(i).setSelected(false);
                    }
                    adapter.notifyDataSetChanged();
                    // If no tab exists yet at this index, one is appended. Otherwise the user went
                    // back and picked again, so every tab after this level is removed first.
                    // Example: 4 tabs, removes indexes 3, 2 and 1, then appends one, leaving 2
                    // tabs.
                    if (tabContainer.getChildCount() <= currentTab) {
                        addTab();
                    } else {
                        for (int i = tabContainer.getChildCount() - 1; i >= 1; i--) {
                            tabContainer.removeViewAt(i);
                        }
                        addTab();
                    }
                } else if (currentTab == 1) {
                    cityIndex = position;
                    selectedCity = currentItems.get(cityIndex);

                    currentTab = 2;
                    TextView tabTextView = tabContainer.getChildAt(1).findViewById(R.id.tab_textView);
                    tabTextView.setText(selectedCity.getRegion_name());

                    currentItems.clear();
                    currentItems.addAll(provinces.get(provinceIndex).getList().get(cityIndex).getList());
                    for (int i = 0; i < currentItems.size(); i++) {
                        currentItems.get(i).setSelected(false);
                    }
                    adapter.notifyDataSetChanged();
                    if (tabContainer.getChildCount() <= currentTab) {
                        addTab();
                    } else {
                        for (int i = tabContainer.getChildCount() - 1; i >= 2; i--) {
                            tabContainer.removeViewAt(i);
                        }
                        addTab();
                    }
                } else if (currentTab == 2) {
                    // Here currentItems is not refilled. The county list stays on screen, under
                    // the new highlighted town tab, until loadTowns succeeds.
                    countyIndex = position;
                    selectedCounty = currentItems.get(countyIndex);

                    currentTab = 3;
                    TextView tabTextView = tabContainer.getChildAt(2).findViewById(R.id.tab_textView);
                    tabTextView.setText(selectedCounty.getRegion_name());

                    if (tabContainer.getChildCount() <= currentTab) {
                        addTab();
                    } else {
                        for (int i = tabContainer.getChildCount() - 1; i >= 3; i--) {
                            tabContainer.removeViewAt(i);
                        }
                        addTab();
                    }

                    // This runs after the town tab is added, because an empty result removes the
                    // last tab and steps back to index 2.
                    loadTowns();
                } else if (currentTab == 3) {
                    // At the last level no tab is added and currentTab stays 3. The pick completes
                    // the selection.
                    townIndex = position;
                    selectedTown = currentItems.get(townIndex);

                    TextView tabTextView = tabContainer.getChildAt(3).findViewById(R.id.tab_textView);
                    tabTextView.setText(selectedTown.getRegion_name());
                    adapter.notifyDataSetChanged();

                    confirmSelection();
                }
            }
        }
    };

    /**
     * initView must run before loadProvinces, because the fetch callbacks use stateView, adapter
     * and tabContainer. The dialog registers as a lifecycle observer so it can close itself when
     * the activity is destroyed.
     */
    public CitySelectorDialog(AppCompatActivity activity, OnRegionSelectedListener listener) {
        this.activity = activity;
        this.activity.getLifecycle().addObserver(this);
        this.listener = listener;
        initView();
        loadProvinces();
    }

    public interface OnRegionSelectedListener {
        void onRegionSelected(RegionBean province, RegionBean city, RegionBean county, RegionBean town);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Restores the full window alpha that toggle dimmed to 0.7. This step is skipped once the
     * activity is finishing.
     */
    @Override
    public void dismiss() {
        if (activity != null && !activity.isFinishing()) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 1f;
            window.setAttributes(params);
        }
        super.dismiss();
    }

    // 动态添加Tab（支持多级）
    public void addTab() {
        View newTab = LayoutInflater.from(activity).inflate(R.layout.item_tab, null);
        newTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clicking a tab only changes what is shown. The indices and the later tabs stay,
                // and only a new pick through the handler removes later tabs.
                int targetTabLevel = (int) view.getTag();
                currentTab = targetTabLevel;

                String tabLabel = "currentTab" + currentTab;

                // The empty state is used only on the town tab, when it still shows its default
                // text and no towns have been loaded.
                if (currentTab == 3
                        && ((TextView) tabContainer.getChildAt(targetTabLevel).findViewById(R.id.tab_textView))
                        .getText().equals("请选择") && EmptyUtils.isListEmpty(townList)) {
                    stateView.showEmpty();
                } else {
                    stateView.showContent();
                }
                // 更新 currentItems 的值
                // 更新 recyclerView，基于当前级别重新加载内容
                if (targetTabLevel == 0) {
                    currentItems.clear();
                    currentItems.addAll(provinces);
                    adapter.notifyDataSetChanged();
                } else if (targetTabLevel == 1) {
                    currentItems.clear();
                    currentItems.addAll(provinces.get(provinceIndex).getList());
                    adapter.notifyDataSetChanged();
                } else if (targetTabLevel == 2) {
                    currentItems.clear();
                    currentItems.addAll(provinces.get(provinceIndex).getList().get(cityIndex).getList());
                    adapter.notifyDataSetChanged();
                } else if (targetTabLevel == 3) {
                    currentItems.clear();
                    currentItems.addAll(townList);
                    adapter.notifyDataSetChanged();
                }

                // 更新tab样式
                for (int i = 0; i < tabContainer.getChildCount(); i++) {
                    View line = tabContainer.getChildAt(i).findViewById(R.id.tab_line);
                    TextView tabView = tabContainer.getChildAt(i).findViewById(R.id.tab_textView);
                    if (targetTabLevel == i) {
                        line.setVisibility(View.VISIBLE); // Show the line for current tab
                        tabView.setTextSize(18); // Set text size for current tab
                    } else {
                        line.setVisibility(View.GONE); // Hide line for other tabs
                        tabView.setTextSize(16); // Set text size for other tabs
                    }
                }
            }
        });
        tabContainer.addView(newTab);
        // The tag is read after addView, so it equals the new child's position. With one tab
        // present, the new one gets tag 1.
        newTab.setTag(tabContainer.getChildCount() - 1);
        updateTabStyles();
    }

    /**
     * Requests the children of selectedCounty by its id, so the county must be picked before this
     * is called.
     */
    public void loadTowns() {
        stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        CityApi.loadRegionsByCode(activity, UserPrefs.getToken(activity), selectedCounty.getRegion_id(), new CityApi.RegionCallback() {
            @Override
            public void onSuccess(List<RegionBean> list) {
                stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                if (EmptyUtils.isListEmpty(list)) {
                    // With no towns, the town tab is dropped. performClick on the county tab
                    // reloads and restyles the counties, and the selection is then reported with a
                    // null town.
                    tabContainer.removeViewAt(tabContainer.getChildCount() - 1);
                    currentTab = 2;
                    tabContainer.getChildAt(currentTab).performClick();
                    selectedTown = null;
                    confirmSelection();
                } else {
                    townList.clear();
                    townList.addAll(list);
                    // The list is refilled only if the user is still on the town tab. Otherwise
                    // townList is kept and shown when tab 3 is clicked.
                    if (currentTab == 3) {
                        currentItems.clear();
                        currentItems.addAll(townList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ((BaseActivity) activity).handleError(throwable);
                // The retry click runs loadTowns again for the current selectedCounty.
                stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                stateView.setErrorClick(new MultiStateView.ErrorClickListener() {
                    @Override
                    public void onErrorClick(View view) {
                        loadTowns();
                    }
                });
            }
        });
    }

    /**
     * On success the result is added to provinces and shown, and the first tab (index 0) is
     * created.
     */
    public void loadProvinces() {
        stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        CityApi.loadRegions(activity, UserPrefs.getToken(activity), rootRegionId, new CityApi.RegionCallback() {
            @Override
            public void onSuccess(List<RegionBean> list) {
                stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                provinces.addAll(list);
                currentItems.clear();
                currentItems.addAll(list);
                adapter.notifyDataSetChanged();
                addTab();
            }

            @Override
            public void onError(Throwable throwable) {
                ((BaseActivity) activity).handleError(throwable);
                stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                stateView.setErrorClick(new MultiStateView.ErrorClickListener() {
                    @Override
                    public void onErrorClick(View view) {
                        loadProvinces();
                    }
                });
            }
        });
    }

    /**
     * The adapter receives currentItems and handler, which is how clicks reach the selection
     * logic. The popup spans the full width and is dismissed by an outside touch or the close
     * button.
     */
    public final void initView() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_city_selector, null);
        stateView = contentView.findViewById(R.id.state_view);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        closeButton = contentView.findViewById(R.id.close_button);
        tabContainer = contentView.findViewById(R.id.tab_container);
        adapter = new CitySelectorAdapter(activity, currentItems, handler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
        setAnimationStyle(R.style.PopupWindowAnimation);
    }

    /**
     * selectedTown is null when the chosen county returned no towns.
     */
    public void confirmSelection() {
        listener.onRegionSelected(selectedProvince, selectedCity, selectedCounty, selectedTown);
        dismiss();
    }

    /**
     * Only the cached top level is emptied. currentItems, which the adapter displays, is not
     * changed here.
     */
    public void clearProvinces() {
        provinces.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Highlights the tab whose index equals currentTab with a visible underline and 18sp text. The
     * other tabs get a hidden underline and 16sp text.
     */
    public void updateTabStyles() {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View view = tabContainer.getChildAt(i).findViewById(R.id.tab_line);
            TextView tabView = tabContainer.getChildAt(i).findViewById(R.id.tab_textView);
            if (currentTab == i) {
                view.setVisibility(View.VISIBLE);
                tabView.setTextSize(18);
            } else {
                view.setVisibility(View.GONE);
                tabView.setTextSize(16);
            }
        }
    }

    /**
     * Dims the activity window to 0.7 alpha and shows the popup at the bottom, anchored through v.
     * If it is already showing, it dismisses instead, and dismiss restores the alpha.
     */
    public void toggle(View v) {
        if (!isShowing()) {
            if (activity != null && !activity.isFinishing()) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = 0.7f;
                window.setAttributes(params);
            }
            showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

}
