/*
 * Shows one period type's home page: a banner strip plus two two-column grids of items, filled
 * from HomeDataLoader with this fragment as the listener. Loads are driven by the shared
 * HomeFragment.currentCondition: loadData3 compares it with sceneCondition, the condition of the
 * last request, and asks for data only when it changed or nothing has loaded yet. onDataLoaded
 * stores the result in homeData and redraws through refreshViews, while onError hides the content
 * and shows the error view. Pull-to-refresh, the retry button and AddClientEvent reload with the
 * stored sceneCondition. Views must be bound in onCreateView before initData runs, because
 * initData wires the refresh and retry listeners.
 */
package com.mibetra.crm.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.home.HomeDataAdapter;
import com.mibetra.crm.adapter.home.HomePagerBannerAdapter;
import com.mibetra.crm.bean.home.HomeDataBean;
import com.mibetra.crm.bean.home.HomeItemBean;
import com.mibetra.crm.bean.office.filter.SceneCondition;
import com.mibetra.crm.event.SceneEvent;
import com.mibetra.crm.event.office.client.AddClientEvent;
import com.mibetra.crm.fragment.HomeFragment;
import com.mibetra.crm.fragment.base.LazyFragment;
import com.mibetra.crm.widget.EmptyLayout;
import com.mibetra.crm.widget.indicator.BannerIndicator;
import com.mibetra.crm.widget.recycleview.CustomerRecycleView;
import com.mibetra.crm.widget.recycleview.DividerGridItemDecoration;
import com.mibetra.crm.widget.viewpager.autoscrollviewpager.AutoScrollViewPager;

import app.home.HomeDataLoader;
import app.util.listener.ActionListener;
import app.bootstrap.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePagerFragment extends LazyFragment implements HomeDataLoader.HomeDataListener, EmptyLayout.OnClickReTryListener {
    @BindView(R.id.container)
    public LinearLayout container;
    @BindView(R.id.home_pager_banner)
    public AutoScrollViewPager home_pager_banner;
    @BindView(R.id.indicator)
    public BannerIndicator indicator;
    @BindView(R.id.home_pager_data)
    public CustomerRecycleView home_pager_data;
    @BindView(R.id.homeBottomRecycleView)
    public CustomerRecycleView homeBottomRecycleView;
    @BindView(R.id.empty)
    public EmptyLayout empty;
    @BindView(R.id.home_pager_layout)
    public LinearLayout home_pager_layout;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 当前类型
     */
    public int periodType;
    /**
     * Optional hook. When set, its onAction runs at the start of each pull-to-refresh that passes
     * the condition checks, before the request is sent.
     */
    public ActionListener presenter;

    /**
     * The period type travels in the arguments under "PERIOD_TYPE" and is read back by initData,
     * so both key strings must match.
     */
    public static HomePagerFragment newInstance(int periodType) {
        Bundle bundle = new Bundle();
        bundle.putInt("PERIOD_TYPE", periodType);
        HomePagerFragment fragment = new HomePagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131427435, container, false);
        // Binding has to come before initData, which dereferences swipeRefreshLayout and empty
        // right away.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    public void setPresenter(ActionListener presenter) {
        this.presenter = presenter;
    }

    /**
     * Condition used by the most recent request. It is null until loadData3 first runs, and the
     * refresh listener ignores pulls while it is null.
     */
    public SceneCondition sceneCondition;

    @Override
    public void initData() {
        if (getArguments() != null) {
            periodType = getArguments().getInt("PERIOD_TYPE");
            // Clearing it makes a recreated view count as unloaded, so the next loadData3 requests
            // data again.
            sceneCondition = null;
        }
        // Each adapter keeps a reference to one of these lists. Later refreshes clear and refill
        // them instead of replacing them; a new view gets new lists and, on its first load, new
        // adapters.
        orderItems = new ArrayList<>();
        otherItems = new ArrayList<>();
        // Both adapters are dropped so refreshViews attaches new ones, with a layout manager and
        // divider, to the newly bound RecyclerViews.
        orderAdapter = otherAdapter = null;

        swipeRefreshLayout.setColorSchemeResources(2131034188, android.R.color.holo_orange_light,
                android.R.color.holo_blue_light, android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(HomeFragment.currentCondition==null || sceneCondition==null){
                    return;
                }
                if (presenter != null)
                    presenter.onAction();
                // Uses the stored sceneCondition rather than the global one, and passes false in
                // the flag position where the other loads pass true.
                HomeDataLoader.loadHomeData(activity, periodType, sceneCondition.id, sceneCondition.is_org, false, HomePagerFragment.this);
            }
        });
        empty.setOnClickReTryListener(this);
    }

    public HomePagerBannerAdapter bannerAdapter = null;
    public HomeDataAdapter orderAdapter = null;
    public HomeDataAdapter otherAdapter = null;
    public List<HomeItemBean> orderItems;
    public List<HomeItemBean> otherItems;

    @Override
    public void onDataLoaded(HomeDataBean data) {
        // The field is null once the view is unbound, so a response that arrives after the view is
        // gone is ignored.
        if (swipeRefreshLayout == null) {
            return;
        }
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Null data only stops the spinner and leaves whatever is already shown.
        if (data != null) {
            home_pager_layout.setVisibility(View.VISIBLE);
            empty.hideContent();
            // Kept so that loadData3 and AddClientEvent can tell that at least one load succeeded.
            homeData = data;
            refreshViews();
        }
    }

    public HomeDataBean homeData;

    public final void refreshViews() {
        // The banner gets a new adapter on every refresh, even when only the grids changed.
        setBannerData(homeData.getTarget_list());
        // An empty or null order list leaves the previous grid contents in place rather than
        // clearing them.
        if (!EmptyUtils.isListEmpty(homeData.getOrder_info())) {
            // The layout manager and divider are set up only on the first fill, because adding the
            // decoration on each refresh would stack dividers.
            if (orderAdapter == null) {
                orderItems.addAll(homeData.getOrder_info());
                orderAdapter = new HomeDataAdapter(activity, orderItems);
                home_pager_data.setLayoutManager(new GridLayoutManager(activity, 2));
                home_pager_data.addItemDecoration(new DividerGridItemDecoration(activity));
                home_pager_data.setAdapter(orderAdapter);
            } else {
                // Clears and refills the same list object the adapter holds, so
                // notifyDataSetChanged sees the new items.
                orderItems.clear();
                orderItems.addAll(homeData.getOrder_info());
                orderAdapter.notifyDataSetChanged();
            }
        }
        // Same two paths as the order grid, applied to the bottom grid.
        if (!EmptyUtils.isListEmpty(homeData.getOther_info())) {
            if (otherAdapter == null) {
                otherItems.addAll(homeData.getOther_info());
                otherAdapter = new HomeDataAdapter(activity, otherItems);
                homeBottomRecycleView.setLayoutManager(new GridLayoutManager(activity, 2));
                homeBottomRecycleView.addItemDecoration(new DividerGridItemDecoration(activity));
                homeBottomRecycleView.setAdapter(otherAdapter);
            } else {
                otherItems.clear();
                otherItems.addAll(homeData.getOther_info());
                otherAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setBannerData(List<HomeDataBean.HomeItemDataBean> list) {
        // Visibility is only ever set to VISIBLE here, so an empty list leaves the container as it
        // was.
        if (EmptyUtils.isListEmpty(list))
            return;
        container.setVisibility(View.VISIBLE);
        bannerAdapter = new HomePagerBannerAdapter(activity, list);
        home_pager_banner.setAdapter(bannerAdapter);
        home_pager_banner.setInterval(3000L);
        indicator.setUpWidthViewPager(home_pager_banner);
    }

    @Override
    public void onError(Throwable e) {
        if (swipeRefreshLayout == null) {
            return;
        }
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // The whole content area is hidden and the empty layout shows the error, whose retry
        // button calls onClickReTry.
        home_pager_layout.setVisibility(View.GONE);
        empty.showError(activity, e);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Runs every time the page becomes visible, and loadData3 decides whether a request is
        // needed.
        loadData3();
    }

    /**
     * 数据加载
     */
    public final void loadData3() {
        // Example: first visible, sceneCondition is null, so it loads. Shown again with the same
        // condition after success, so it skips. The global condition changed, so equals fails and
        // it reloads. The last load failed and homeData is still null, so it reloads with the same
        // condition.
        if (HomeFragment.currentCondition != null && (!HomeFragment.currentCondition.equals(sceneCondition) || homeData == null)) {
            // Assigned before the response arrives, so a second visibility during the request does
            // not start a duplicate load for the same condition.
            sceneCondition = HomeFragment.currentCondition;
            HomeDataLoader.loadHomeData(activity, periodType, sceneCondition.id, sceneCondition.is_org, true, this);
        }
    }

    @Override
    public void onClickReTry(View view) {
        // Retry is reachable only after onError, which follows a request, so sceneCondition has
        // been set by then.
        HomeDataLoader.loadHomeData(activity, periodType, sceneCondition.id, sceneCondition.is_org, true, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll stops while the fragment is paused and restarts in onResume. The null checks
        // cover the window after the view is unbound.
        if (home_pager_banner != null && home_pager_banner.isAutoScrolling()) {
            home_pager_banner.stopAutoScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (home_pager_banner != null && !home_pager_banner.isAutoScrolling()) {
            home_pager_banner.startAutoScroll();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddClientEvent(final AddClientEvent event) {
        // Reloads only after a successful load, with the stored condition, whether or not the page
        // is visible.
        if (HomeFragment.currentCondition != null && homeData != null && sceneCondition != null) {
            HomeDataLoader.loadHomeData(activity, periodType, sceneCondition.id, sceneCondition.is_org, true, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSceneEvent(final SceneEvent event) {
        // Only the visible page reloads at once. Hidden pages catch up through loadData3 when
        // onVisible fires.
        if (isVisibleToUser()) {
            loadData3();
        }
    }
}
