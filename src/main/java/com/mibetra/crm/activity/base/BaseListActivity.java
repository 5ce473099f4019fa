/*
 * Template for a paged, pull-to-refresh list screen. A subclass carries an ActivityLayout
 * annotation whose layout contains the list and multiState views, and it supplies createAdapter
 * and loadData. onCreate binds the views and wires adapter clicks, refresh, load-more and
 * error-retry, then calls init and loadData. currentPage is the shared state: onRefresh sets it to
 * 1 and onLoadMore raises it. loadData is expected to end in showListData on success or showToast
 * on failure; both clear the in-flight flags, and failure rolls the page back.
 */
package com.mibetra.crm.activity.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.annotation.ActivityLayout;
import app.util.exception.ApiException;
import app.util.exception.NetworkException;
import app.util.exception.ServerException;
import app.util.ToastUtilsKt;
import app.core.main.widget.recycler.listener.ListCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.widget.recycleview.MultiStateView;
import com.mibetra.crm.widget.recycleview.superrecycleview.SuperRecyclerView;
import com.umeng.message.PushAgent;

import java.util.List;

public abstract class BaseListActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, ListCallback{
    
    @BindView(R.id.list)
    public SuperRecyclerView recyclerView;
    
    @BindView(R.id.multiState)
    public MultiStateView multiStateView;
    
    /**
     * 1-based; page 1 replaces the adapter items, and higher pages append to them.
     */
    public int currentPage = 1;
    
    /**
     * Stops a second refresh from starting while one is in flight; cleared by resetListState.
     */
    public boolean refreshing;
    
    /**
     * The same guard for onLoadMore.
     */
    public boolean loadingMore;
    
    public int contentViewId;
    
    public AbsAdapter adapter = null;
    
    public abstract AbsAdapter createAdapter();
    
    public void onItemClick(View itemView, int position) {
    
    }
    
    public void onItemChildClick(View view, int position) {
    
    }
    
    /**
     * Serves as the failure path for loadData through handleError: instead of a toast, it writes
     * the message into the error view. A failed later page is rolled back: if page 3 fails,
     * currentPage becomes 2 and the next load-more asks for page 3 again. A failed first page
     * switches the screen to the error state.
     */
    @Override
    public void showToast(String message) {
        resetListState();
        if(currentPage > 1) {
            currentPage--;
        }else{
            multiStateView.showError();
        }
        View errorView = multiStateView.getErrorView();
        if (errorView != null && !TextUtils.isEmpty(message)) {
            TextView errorText = errorView.findViewById(R.id.tv_error_text);
            errorText.setText(message);
        }
    }
    
    @Override
    public void onLoadMore(int itemsCount, int maxLastVisiblePosition, int displayPosition) {
        if(loadingMore) return;
        loadingMore = true;
        currentPage++;
        loadData();
    }
    
    /**
     * resetListState re-enables load-more, so the last-page check must come after it. Example:
     * with currentPage 3 and totalPages 3, load-more is disabled; with inforCount 5 the no-more
     * footer is shown, and with inforCount 1 it is not.
     */
    public <T>void showListData(List<T> list, int totalPages, int inforCount) {
        multiStateView.showContent();
        resetListState();
        if (currentPage > 1) {
            adapter.addItems(list);
        } else {
            adapter.setItems(list);
        }
        if(currentPage >= totalPages) {
            if (recyclerView != null) {
                recyclerView.setEnableMore(false);
                if(inforCount > 1){
                    recyclerView.setNoMoreData(true);
                }
            }
        }
    }
    
    public void initLayoutManager(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    
    /**
     * Unlike handleError, this calls the toast utility directly and so skips the overridden
     * showToast, leaving the flags and page unchanged.
     */
    public void handleListError(Throwable e) {
        if (e instanceof ApiException) {
            showDialogMessage(e.getMessage());
        } else if (e instanceof ServerException) {
            ToastUtilsKt.showToast(e.getMessage());
        }else if (e instanceof NetworkException) {
            ToastUtilsKt.showToast(e.getMessage());
        } else {
            ToastUtilsKt.showToast("请求失败，请稍后重试！");
        }
    }
    
    public void resetListState() {
        loadingMore = false;
        refreshing = false;
        if (recyclerView != null) {
            recyclerView.setNoMoreData(false);
            recyclerView.setEnableMore(true);
            recyclerView.finishLoading();
        }
    }
    
    /**
     * A null drawable keeps the layout's image. An empty title or content hides that view, and
     * nothing here makes it visible again.
     */
    public void setEmptyView(Drawable resId, String title, String content){

        if(resId != null) {
            ImageView emptyImage =
                    recyclerView.getEmptyView().findViewById(R.id.views_em_head);
            emptyImage.setImageDrawable(resId);
        }

        if (!TextUtils.isEmpty(title)) {
            TextView emptyTitle =
                    recyclerView.getEmptyView().findViewById(R.id.views_em_title);
            emptyTitle.setText(title);
        }else{
            recyclerView.getEmptyView().findViewById(R.id.views_em_title).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(content)) {
            TextView emptyText =
                    recyclerView.getEmptyView().findViewById(R.id.views_em_desc);
            emptyText.setText(content);
        }else{
           recyclerView.getEmptyView().findViewById(R.id.views_em_desc).setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        // Checked before setContentView, because the layout id comes from this annotation.
        if (!getClass().isAnnotationPresent(ActivityLayout.class))
            throw new RuntimeException("Class must add annotations of ActivityInject.class");
    
        ActivityLayout layout = getClass().getAnnotation(ActivityLayout.class);
        contentViewId = layout.contentView();
        setContentView(contentViewId);
        ButterKnife.bind(this);
    
        PushAgent.getInstance(this).onAppStart();//应用启动推送数据统计，推送到友盟后台
    
        adapter = createAdapter();
        if(adapter == null) throw new RuntimeException("adapter can not be null !!!");
    
        adapter.setOnItemClickListener(new AbsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                BaseListActivity.this.onItemClick(itemView, position);
            }
        });
        // Long clicks are forwarded to onItemChildClick.
        adapter.setOnItemLongClickListener(new AbsAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int position) {
                BaseListActivity.this.onItemChildClick(itemView, position);
            }
        });
        recyclerView.setRefreshingColorResources(R.color.colorAccent,
                                                 android.R.color.holo_orange_light,
                                                 android.R.color.holo_blue_light,
                                                 android.R.color.holo_green_light);
        recyclerView.setRefreshListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(this, 1);
        recyclerView.setLoadingMore(false);
        initLayoutManager();
        // Retry shows the loading state, then reloads from page 1 through onRefresh.
        multiStateView.setErrorClick(view -> {
            onErrorRetry(view);
        });
        // init runs after the views and adapter are wired and before the first load, so subclasses
        // can set up what loadData needs.
        init();
        loadData();
    }

    private void onErrorRetry(View view) {
        multiStateView.showLoading();
        onRefresh();
    }

    public abstract void loadData();
    
    @Override
    public void onDestroy() {
        // Detaches the adapter from the list before the base class teardown runs.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }
    

    @Override
    public void onRefresh() {
        // Does nothing while a refresh is already in flight; otherwise paging restarts at page 1
        // and the no-more footer is cleared.
        if (refreshing) return;
        recyclerView.setNoMoreData(false);
        refreshing = true;
        currentPage = 1;
        loadData();
    }
}
