/*
 * Shared paging list screen: onCreateView inflates getLayoutId(), binds mRecy and multiStateView,
 * and builds the adapter in initRecyclerView. If canLoadMore(), it then calls the subclass's
 * requestData, which fetches page and answers through showListData or showError. Pull-to-refresh
 * sets page to 1, and scrolling to the end increments it. refreshing and loadingMore block a
 * second request while one is pending, and resetLoadState clears them when a result or error
 * arrives.
 */
package com.mibetra.crm.fragment.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.office.MyClientActivity;
import com.mibetra.crm.activity.office.follow.FollowListActivity;
import com.mibetra.crm.activity.office.visit.VisitListActivity;
import com.mibetra.crm.activity.office.target.MyTargetListActivity;
import com.mibetra.crm.activity.office.telephone.TelephoneListActivity;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.widget.recycleview.MultiStateView;
import com.mibetra.crm.widget.recycleview.superrecycleview.SuperRecyclerView;

import app.core.main.widget.recycler.listener.ListCallback;
import com.daimajia.swipe.util.Attributes;

import java.util.List;

/**
 * <p>
 * 功能：fragment 基类
 */
public abstract class BaseListFragment<S> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ListCallback {

    @BindView(R.id.mRecy)
    public SuperRecyclerView mRecy;

    @BindView(R.id.multi_state_view_employee)
    public MultiStateView multiStateView;

    /**
     * Set when a refresh or load-more starts and cleared by resetLoadState.
     */
    public boolean refreshing, loadingMore;

    /**
     * Page requested next, starting at 1; showListData appends any page above 1.
     */
    public int page = 1;
    /**
     * Read only through canLoadMore(), which gates the first request in onCreateView, so set it
     * before the view is created.
     */
    public boolean canLoadMore = true;

    public AbsAdapter adapter = null;

    public abstract int getLayoutId();

    public abstract AbsAdapter createAdapter();

    public abstract void requestData();

    /**
     * Error view click: shows loading and reloads from page 1.
     */
    private void onErrorRetry(View view) {
        multiStateView.showLoading();
        onRefresh();
    }

    @Override
    public void onLoadMore(int curPageNo, int totalPageNo, int state) {
        // page advances before requestData so the subclass fetches the next page; showError steps
        // it back on failure.
        if (!loadingMore) {
            loadingMore = true;
            page++;

            requestData();
        }
    }

    @Override
    public void showError(String message) {
        resetLoadState();
        // A failed later page, e.g. 3, rolls back to 2 so the next scroll asks for 3 again and the
        // list stays shown; only a first-page failure shows the error view.
        if (page > 1) {
            page--;
        } else if (multiStateView != null) {
            multiStateView.showError();
        }
        View viewError = multiStateView != null ? multiStateView.getErrorView() : null;
        if (viewError != null) {
            // An empty message keeps the error view's current text.
            if (!TextUtils.isEmpty(message)) {
                TextView tvMessage = viewError.findViewById(R.id.tv_multi_state_error_msg);
                tvMessage.setText(message);
            }
        }
    }

    /**
     * pageCount is the total number of pages; count only decides whether the no-more-data footer
     * shows.
     */
    public <T> void showListData(List<T> data, int pageCount, int count) {
        if (multiStateView != null) {
            multiStateView.showContent();
        }
        // resetLoadState re-enables load-more, so the last-page check must follow it to switch it
        // off.
        resetLoadState();
        if (page > 1) {
            adapter.addItems(data);
        } else {
            adapter.setItems(data);
        }

        // E.g. pageCount 3 disables load-more once page 3 arrives, and pageCount 0 does so on page
        // 1; the footer also needs count above 1.
        if (page >= pageCount) {
            if (mRecy != null) {
                mRecy.setEnableMore(false);
                if (count > 1) {
                    mRecy.setNoMoreData(true);
                }
            }
        }
    }

    public boolean canLoadMore() {
        return canLoadMore;
    }

    public void resetLoadState() {
        refreshing = loadingMore = false;

        if (mRecy != null) {
            mRecy.setNoMoreData(false);
            mRecy.setEnableMore(true);
            mRecy.completeRefresh();
        }
    }

    public void initRecyclerView() {

        adapter = createAdapter();

        // createAdapter must not return null; this fails before any listener is set.
        if (adapter == null) {
            throw new RuntimeException("adapter can not be null !!!");
        }

        adapter.setOnItemClickListener(new AbsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks at a position not below getItemCount() are dropped.
                if (position < adapter.getItemCount()) {
                    BaseListFragment.this.onItemClick(view, position);
                }
            }
        });

        adapter.setOnItemLongClickListener(new AbsAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                BaseListFragment.this.onItemLongClick(view, position);
            }
        });
        mRecy.getRecyclerView().setHasFixedSize(true);

        mRecy.setRefreshColorScheme(R.color.base_color, android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light);

        mRecy.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        //点击状态：单选
        adapter.setMode(Attributes.Mode.Single);

        mRecy.setAdapter(adapter);

        //下拉刷新监听
        mRecy.setRefreshListener(this);
        //上拉加载更多监听
        mRecy.setLoadingMore(false);
        mRecy.setLoadMoreListener(this, 1);

        multiStateView.setErrorClick(view -> onErrorRetry(view));

        // Runs after the adapter and listeners are wired so subclasses can use them.
        initData();
    }

    public void onItemClick(View view, int position) {
    }

    public void onItemLongClick(View view, int position) {
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

        //获取butterknife注册对象，为视图的解绑做准备
        unbinder = ButterKnife.bind(this, view);

        // Needs the views bound above; the first request follows so its page lands in a ready
        // adapter.
        initRecyclerView();

        if (canLoadMore()) {
            requestData();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Done before super.onDestroyView, which unbinds and nulls mRecy and multiStateView
        // through the binding.
        multiStateView.release();

        mRecy.setAdapter(null);
        super.onDestroyView();

    }

    @Override
    public void onRefresh() {
        // Ignored while a refresh is pending; page 1 makes showListData replace the items.
        if (!refreshing) {
            if (mRecy != null) {
                mRecy.setNoMoreData(false);
            }
            refreshing = true;

            page = 1;
            requestData();
        }
    }

    /**
     * A null drawable keeps the current image; an empty message hides its text view.
     */
    public void setEmptyView(Drawable drawable, String msg1, String msg2) {
        if (drawable != null)
            ((ImageView) mRecy.getEmptyView().findViewById(R.id.views_em_head)).setImageDrawable(drawable);
        if (!TextUtils.isEmpty(msg1))
            ((TextView) mRecy.getEmptyView().findViewById(R.id.views_em_title)).setText(msg1);
        else
            mRecy.getEmptyView().findViewById(R.id.views_em_title).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(msg2))
            ((TextView) mRecy.getEmptyView().findViewById(R.id.views_em_desc)).setText(msg2);
        else
            mRecy.getEmptyView().findViewById(R.id.views_em_desc).setVisibility(View.GONE);
    }

    /**
     * 将标记传递给宿主Activity
     */
    public void setActivityRefreshing(boolean isPaused) {
        // Hosts of other types are left alone.
        if (activity instanceof MyClientActivity) {
            ((MyClientActivity) activity).setPausedFlag(isPaused);
        } else if (activity instanceof FollowListActivity) {
            ((FollowListActivity) activity).setPausedFlag(isPaused);
        } else if (activity instanceof MyTargetListActivity) {
            ((MyTargetListActivity) activity).setPausedFlag(isPaused);
        } else if (activity instanceof TelephoneListActivity) {
            ((TelephoneListActivity) activity).setPausedFlag(isPaused);
        } else if (activity instanceof VisitListActivity) {
            ((VisitListActivity) activity).setPausedFlag(isPaused);
        }
    }
}
