/*
 * Bottom popup that walks through a province, city and district hierarchy, which
 * CityApi.loadRegions fetches when the popup is built. currentList is the one list the adapter
 * shows. Each pick stores the index and bean for the current level, refills currentList with that
 * item's children and adds a tab for the next level. A district pick sends all three beans to
 * RegionSelectListener and closes the popup. Each tab carries its level as a tag, so tapping it
 * rebuilds that level from provinces using the stored indices. The window dimming and the
 * dismissal on the activity's ON_DESTROY work the same way as in CityDialog.
 */
package com.mibetra.crm.widget.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.adapter.office.CityNoTownSelectorAdapter;
import com.mibetra.crm.bean.office.client.RegionBean;
import com.mibetra.crm.widget.recycleview.MultiStateView;
import com.mibetra.crm.widget.recycleview.superrecycleview.SuperRecyclerView;

import app.office.client.api.CityApi;
import app.bootstrap.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class CityNoTownSelectorDialog extends PopupWindow implements LifecycleObserver {

    public RegionBean selectedProvince = null; // 选中的省
    public RegionBean selectedCity = null; // 选中的市
    public RegionBean selectedDistrict = null; // 选中的区
    public List<RegionBean> provinces = new ArrayList<>(); // 省数据
    /**
     * Changed only in place, with clear and addAll followed by notifyDataSetChanged; this is the
     * same list object that was handed to the adapter.
     */
    public List<RegionBean> currentList = new ArrayList<>(); // 当前展示的列表数据
    public CityNoTownSelectorAdapter adapter = null;
    /**
     * Takes the values 0, 1 or 2 for province, city or district, and also serves as the index of
     * the highlighted tab.
     */
    public int currentTab = 0; // 记录当前处于哪一级选择（省、市、区）
    /**
     * These three indices stay -1 until the matching level is picked. The city and district lists
     * are looked up through them in provinces, not through the selected beans.
     */
    public int provinceIndex = -1;
    public int cityIndex = -1;
    public int districtIndex = -1;
    /**
     * Sent unchanged to CityApi.loadRegions.
     */
    public int regionType = 1;
    public SuperRecyclerView recyclerView;
    public ImageView closeButton;
    public LinearLayout tabLayout; // 用于显示省、市、区的选项卡
    public AppCompatActivity activity;
    public RegionSelectListener callback;
    public View contentView;
    public MultiStateView stateView;
    public CityNoTownSelectorDialog(AppCompatActivity activity, RegionSelectListener callback) {
        this.activity = activity;
        this.activity.getLifecycle().addObserver(this);
        this.callback = callback;
        // initView must run before loadProvinces, because loadProvinces uses stateView and
        // adapter, which initView creates.
        initView();
        loadProvinces();
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        if (isShowing()) {
            dismiss();
        }
    }

    public final void initView() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_no_town_city_selector, null);
        stateView = contentView.findViewById(R.id.multi_state_view);
        recyclerView = contentView.findViewById(R.id.cms_city);
        closeButton = contentView.findViewById(R.id.image_close);
        tabLayout = contentView.findViewById(R.id.layout_tab_container);
        adapter = new CityNoTownSelectorAdapter(activity, currentList, new CityNoTownSelectorAdapter.OnItemSelectListener() {
            @Override
            public void onSelect(int index) {
                //判断点击的哪一个。根据当前的选择卡选择
                if (currentTab == 0) {
                    provinceIndex = index;
                    // The bean is read before currentList is cleared below; clearing first would
                    // remove the item at index.
                    selectedProvince = currentList.get(provinceIndex);
                    // currentTab moves to 1 before addTab, so updateTabStyles inside addTab
                    // highlights the new city tab.
                    currentTab = 1;
                    ((TextView) tabLayout.getChildAt(0).findViewById(R.id.tv_tab)).setText(selectedProvince.getRegion_name());

                    currentList.clear();
                    currentList.addAll(provinces.get(provinceIndex).getList());
                    for (int i = 0; i < currentList.size(); i++) {
                        // Resets the selected flags on the child items, so highlights from an
                        // earlier visit to this level do not show.
                        currentList.get(i).setSelected(false);
                    }
                    adapter.notifyDataSetChanged();
                    //该级选项卡尚未添加时直接添加，否则先移除其后的选项卡
                    if(tabLayout.getChildCount() <= currentTab) {
                        addTab();
                    }else{
                        // Removes from the end toward index 1, so each removal leaves the lower
                        // indices still to be removed unchanged.
                        for (int i = tabLayout.getChildCount() - 1; i >= 1; i--) {
                            tabLayout.removeViewAt(i);
                        }
                        addTab();
                    }
                } else if (currentTab == 1) {
                    cityIndex = index;
                    selectedCity = currentList.get(cityIndex);
                    currentTab = 2;
                    ((TextView) tabLayout.getChildAt(1).findViewById(R.id.tv_tab)).setText(selectedCity.getRegion_name());
                    currentList.clear();
                    // Uses provinceIndex and cityIndex, so both must refer to the current province
                    // and city.
                    currentList.addAll(provinces.get(provinceIndex).getList().get(cityIndex).getList());
                    for (int i = 0; i < currentList.size(); i++) {
                        currentList.get(i).setSelected(false);
                    }
                    adapter.notifyDataSetChanged();
                    //该级选项卡尚未添加时直接添加，否则先移除其后的选项卡
                    if(tabLayout.getChildCount() <= currentTab) {
                        addTab();
                    }else{
                        for (int i = tabLayout.getChildCount() - 1; i >= 2; i--) {
                            tabLayout.removeViewAt(i);
                        }
                        addTab();
                    }
                } else if (currentTab == 2) {
                    // The district is the last level, so currentTab stays 2 and confirmSelection
                    // runs at once.
                    districtIndex = index;
                    selectedDistrict = currentList.get(districtIndex);
                    ((TextView) tabLayout.getChildAt(2).findViewById(R.id.tv_tab)).setText(selectedDistrict.getRegion_name());
                    adapter.notifyDataSetChanged();
                    confirmSelection();
                }

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
        setAnimationStyle(R.style.time_dialog_style);
    }

    public void addTab() {
        // Each tab is inflated separately and added to tabLayout; tab index 0, 1 and 2 match
        // levels 0, 1 and 2.
        View tabView = LayoutInflater.from(activity).inflate(R.layout.view_city_text_tab, null);
        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the tab's position, set in addTab just after the tab is added.
                int clickedTab = (int) v.getTag();
                currentTab = clickedTab;
                String currentTabString = "currentTab" + currentTab;
                // Shows the list content, so the content view is visible before the list is
                // refilled.
                stateView.showContent();
                // Tapping a tab only reloads that level's list; deeper tabs stay until the next
                // pick trims them through the tab-count check.
                if (clickedTab ==0) {
                    currentList.clear();
                    currentList.addAll(provinces);
                    adapter.notifyDataSetChanged();
                } else if (clickedTab == 1) {
                    currentList.clear();
                    // Tab 1 exists only after a province pick, so provinceIndex is at least 0 when
                    // this line runs.
                    currentList.addAll(provinces.get(provinceIndex).getList());
                    adapter.notifyDataSetChanged();
                } else if (clickedTab == 2) {
                    currentList.clear();
                    currentList.addAll(provinces.get(provinceIndex).getList().get(cityIndex).getList());
                    adapter.notifyDataSetChanged();
                }

                // Same highlighting as updateTabStyles; clickedTab equals currentTab at this
                // point.
                for (int i = 0; i < tabLayout.getChildCount(); i++) {

                    View child = tabLayout.getChildAt(i).findViewById(R.id.view_select);
                    TextView textView = tabLayout.getChildAt(i).findViewById(R.id.tv_tab);
                    if (clickedTab == i) {
                        child.setVisibility(View.VISIBLE);
                        textView.setTextSize(18f);

                    } else {
                        child.setVisibility(View.GONE);
                        textView.setTextSize(16f);
                    }
                }

            }
        });
        tabLayout.addView(tabView);
        // The tag is set after addView, so getChildCount() - 1 is the new tab's position: the
        // first tab gets 0 and the city tab gets 1.
        tabView.setTag((tabLayout.getChildCount() - 1)); // Set the index as the tag
        updateTabStyles();
    }

    public void confirmSelection() {
        // Reached only from a district pick, which needs a province pick and then a city pick
        // first, so none of the three beans is null.
        callback.onRegionSelected(selectedProvince, selectedCity, selectedDistrict);
        dismiss();
    }

    public void updateTabStyles() {

        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View child = tabLayout.getChildAt(i).findViewById(R.id.view_select);
            TextView textView = tabLayout.getChildAt(i).findViewById(R.id.tv_tab);
            if (currentTab == i) {
                child.setVisibility(View.VISIBLE);
                textView.setTextSize(18f);

            } else {
                child.setVisibility(View.GONE);
                textView.setTextSize(16f);
            }
        }
    }

    public void loadProvinces() {
        // Shows the loading state until one of the two callbacks replaces it.
        stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        CityApi.loadRegions(activity, UserPrefs.getToken(activity), regionType, new CityApi.RegionCallback() {

            @Override
            public void onError(Throwable e) {
                ((BaseActivity) activity).handleError(e);
                stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                stateView.setErrorClick(new MultiStateView.ErrorClickListener() {
                    @Override
                    public void onErrorClick(View view) {
                        // Retrying calls loadProvinces again, which switches back to the loading
                        // state first.
                        loadProvinces();
                    }
                });
            }

            @Override
            public void onSuccess(List<RegionBean> list) {
                stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                // provinces is appended to, not replaced. It is filled only here, on success.
                provinces.addAll(list);
                currentList.clear();
                currentList.addAll(list);
                adapter.notifyDataSetChanged();
                // Creates the province tab; on the first load currentTab is 0, so this tab gets
                // tag 0 and is highlighted.
                addTab();
            }
        });
    }

    /**
     * 关闭对话框
     */
    @Override
    public void dismiss() {
        // Restores full opacity unless the activity is missing or finishing; the popup is closed
        // in either case.
        if (activity != null && !activity.isFinishing()) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 1.0f;
            window.setAttributes(lp);
        }
        super.dismiss();
    }

    /**
     * 显示Dialog，已显示时关闭
     */
    public void show(View view) {
        // Works as a toggle: calling show again while the popup is visible closes it.
        if (!isShowing()) {
            if (activity != null && !activity.isFinishing()) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 0.7f;
                window.setAttributes(lp);
            }
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    // Interface to handle region selection
    public interface RegionSelectListener {
        /**
         * Called once with all three levels picked, just before the popup is dismissed.
         */
        void onRegionSelected(RegionBean province, RegionBean city, RegionBean district);
    }
}
