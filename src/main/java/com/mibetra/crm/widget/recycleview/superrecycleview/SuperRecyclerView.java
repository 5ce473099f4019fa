/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and overlays an empty view, a centre progress bar,
 * a small bottom progress bar and a 没有更多了 text, all built in code. Every adapter change goes
 * through dataObserver to update, which ends refreshing and loading-more, switches the empty view
 * and sets dataChanged; the next global layout then checks for load-more and places the no-more
 * text. Scrolling runs the same two checks before passing the event to any outer scroll listener.
 * Load-more fires at most once until update, hideMoreProgress or setLoadingMore(false) clears
 * isLoadingMore, and never while noMoreData is set or enableMore is off.
 */
package com.mibetra.crm.widget.recycleview.superrecycleview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mibetra.crm.R;

import app.core.main.widget.recycler.listener.ListCallback;

/**
 * 带下拉刷新、上拉加载更多和空布局的RecyclerView。
 * 列表滑到距底部不足 itemLeftMoreToLoad 条时回调 ListCallback，布局后最后一条已在屏上时也回调；
 * 适配器为空时显示空布局（views_em_head、views_em_title、views_em_desc）；
 * 全部加载后“没有更多了”显示在最后一条下方，随列表滚动。
 */
public class SuperRecyclerView extends FrameLayout {

    private SwipeRefreshLayout swipeToRefresh;
    private RecyclerView recyclerView;
    private View emptyView;
    private View progressView;
    private View moreProgressView;
    private TextView noMoreView;

    private ListCallback onMoreListener;
    private RecyclerView.OnScrollListener externalOnScrollListener;
    /**
     * The default threshold is 10 rows from the end, kept unless setupMoreListener or
     * setLoadMoreListener(listener, max) changes it.
     */
    private int itemLeftMoreToLoad = 10;
    private boolean isLoadingMore;
    private boolean enableMore = true;
    private boolean noMoreData;
    /**
     * Set by update and cleared by the next global layout, so one data change yields one load-more
     * check from layout.
     */
    private boolean dataChanged;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private RecyclerView.Adapter<?> adapter;

    /**
     * Every kind of adapter change is handled the same way, by a full update.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            update();
        }
    };

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on attach and removed on detach, so a detached view gets no layout callbacks.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    private void initView(Context context) {
        swipeToRefresh = new SwipeRefreshLayout(context);
        // Pull-to-refresh stays off until a refresh listener is set or setIsRefresh(true) is
        // called.
        swipeToRefresh.setEnabled(false);
        recyclerView = new RecyclerView(context);
        // Rows may draw into the bottom padding, so the last row can scroll into view above the
        // 没有更多了 text that sits in that padding.
        recyclerView.setClipToPadding(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // Load-more is checked first, then the text is moved, then the outer listener sees
                // the scroll.
                processOnMore();
                placeNoMoreView();
                if (externalOnScrollListener != null) {
                    externalOnScrollListener.onScrolled(view, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                if (externalOnScrollListener != null) {
                    externalOnScrollListener.onScrollStateChanged(view, newState);
                }
            }
        });
        // new data whose layout leaves the rows where they were calls no onScrolled
        layoutListener = () -> {
            // Runs on every global layout of the window, so the text also follows the last row
            // after any relayout.
            if (dataChanged) {
                dataChanged = false;
                processOnMore();
            }
            placeNoMoreView();
        };
        swipeToRefresh.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Children are added in this order, so the no-more text and the small spinner draw on top
        // of the list.
        addView(swipeToRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyView = createEmptyView(context);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        progressView = new ProgressBar(context);
        progressView.setVisibility(GONE);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The small spinner sits at the bottom centre while a load-more is pending.
        moreProgressView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        moreProgressView.setVisibility(GONE);
        addView(moreProgressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        noMoreView = createTextView(context, "没有更多了", 12);
        noMoreView.setVisibility(GONE);
        // 40dp is both the text's height and, while the text shows, the list's bottom padding.
        int noMoreHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        // Fixed at the top; placeNoMoreView moves it down with translationY.
        addView(noMoreView, new LayoutParams(LayoutParams.MATCH_PARENT, noMoreHeight, Gravity.TOP));
    }

    private View createEmptyView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView head = new ImageView(context);
        head.setId(R.id.views_em_head);
        layout.addView(head, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView title = createTextView(context, "暂无数据", 15);
        title.setId(R.id.views_em_title);
        layout.addView(title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView desc = createTextView(context, "", 13);
        desc.setId(R.id.views_em_desc);
        layout.addView(desc, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private TextView createTextView(Context context, String text, int sizeSp) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    /**
     * 数据变化后：结束刷新和加载更多，按条目数切换空布局
     */
    private void update() {
        // Any data change counts as the end of a refresh or load-more, even one not started here.
        isLoadingMore = false;
        dataChanged = true;
        swipeToRefresh.setRefreshing(false);
        progressView.setVisibility(GONE);
        moreProgressView.setVisibility(GONE);
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        // Undoes the INVISIBLE set by showProgress.
        recyclerView.setVisibility(VISIBLE);
        updateNoMoreView();
    }

    private void updateNoMoreView() {
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        // Needs both the no-more flag and at least one item, so an empty list shows only the empty
        // view.
        boolean shown = noMoreData && !empty;
        noMoreView.setVisibility(shown ? VISIBLE : GONE);
        // the list leaves room below its last row for the text
        recyclerView.setPadding(0, 0, 0, shown ? noMoreView.getLayoutParams().height : 0);
    }

    /** Puts 没有更多了 just below the last row, or out of the frame while that row is not on screen. */
    private void placeNoMoreView() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // findViewByPosition gives null when no view is laid out for the last position, as when
        // that row is off screen.
        View last = layoutManager == null || adapter == null ? null : layoutManager.findViewByPosition(adapter.getItemCount() - 1);
        // A null row puts the text a full frame height down, below the visible area; otherwise the
        // text's top meets the row's bottom edge.
        noMoreView.setTranslationY(last == null ? getHeight() : last.getBottom());
    }

    private void processOnMore() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Nothing fires without a layout manager or a listener, while disabled, after
        // setNoMoreData(true), or while a load is pending.
        if (layoutManager == null || onMoreListener == null || !enableMore || noMoreData || isLoadingMore) {
            return;
        }
        int lastVisibleItemPosition = getLastVisibleItemPosition(layoutManager);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // Example with a threshold of 10 and 30 items: a last visible position of 21 leaves 9,
        // which fires; position 19 leaves 11, which does not.
        if (totalItemCount > 0 && visibleItemCount > 0
                && (totalItemCount - lastVisibleItemPosition) <= itemLeftMoreToLoad) {
            // Set before calling out, so further scrolls during the load do not fire again.
            isLoadingMore = true;
            moreProgressView.setVisibility(VISIBLE);
            onMoreListener.onLoadMore(totalItemCount, itemLeftMoreToLoad, lastVisibleItemPosition);
        }
    }

    private int getLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one last position per span, and the largest is used; unknown
            // managers give -1.
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int position : positions) {
                max = Math.max(max, position);
            }
            return max;
        }
        return -1;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return swipeToRefresh;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter<?> newAdapter) {
        // The old adapter's observer is removed so its changes stop driving this view.
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
        adapter = newAdapter;
        recyclerView.setAdapter(newAdapter);
        // A null adapter skips update, so the empty view and the text keep their last visibility.
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(dataObserver);
            update();
        }
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        externalOnScrollListener = listener;
    }

    /**
     * 下拉刷新监听；设置后才允许下拉
     */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // A null listener also turns pull-to-refresh off.
        swipeToRefresh.setEnabled(listener != null);
        swipeToRefresh.setOnRefreshListener(listener);
    }

    public void setRefreshingColorResources(int... colorResIds) {
        swipeToRefresh.setColorSchemeResources(colorResIds);
    }

    public void setRefreshColorScheme(int... colorResIds) {
        setRefreshingColorResources(colorResIds);
    }

    public void setRefreshing(boolean refreshing) {
        swipeToRefresh.setRefreshing(refreshing);
    }

    /**
     * 是否允许下拉刷新
     */
    public void setIsRefresh(boolean enable) {
        // Unlike setRefreshListener, this can enable pulling with no listener set.
        swipeToRefresh.setEnabled(enable);
    }

    /**
     * 结束下拉刷新和加载更多
     */
    public void completeRefresh() {
        swipeToRefresh.setRefreshing(false);
        // Also clears isLoadingMore through hideMoreProgress.
        hideMoreProgress();
    }

    public void finishLoading() {
        completeRefresh();
    }

    public void finishLoadMore() {
        hideMoreProgress();
    }

    /**
     * @param listener 加载更多回调
     * @param max      距底部还剩多少条时触发
     */
    public void setupMoreListener(ListCallback listener, int max) {
        onMoreListener = listener;
        // max is compared with the total item count minus the last visible position, so larger
        // values fire earlier.
        itemLeftMoreToLoad = max;
    }

    public void setLoadMoreListener(ListCallback listener, int max) {
        setupMoreListener(listener, max);
    }

    public void setLoadMoreListener(ListCallback listener) {
        // Keeps the current threshold.
        onMoreListener = listener;
    }

    public void setOnMoreListener(ListCallback listener) {
        onMoreListener = listener;
    }

    public boolean isLoadingMore() {
        return isLoadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        // Changing the flag alone leaves the small spinner as it is.
        isLoadingMore = loadingMore;
    }

    /**
     * 是否允许加载更多
     */
    public void setEnableMore(boolean enable) {
        enableMore = enable;
        if (!enable) {
            // Disabling also ends any pending load-more state.
            hideMoreProgress();
        }
    }

    /**
     * 已无更多数据：不再触发加载更多，列表底部显示“没有更多了”
     */
    public void setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        // Only visibility and padding change here; the text's position follows on the next scroll
        // or global layout.
        updateNoMoreView();
    }

    public void setNoMore(boolean noMore) {
        setNoMoreData(noMore);
    }

    public void showProgress() {
        emptyView.setVisibility(GONE);
        // INVISIBLE rather than GONE keeps the list laid out.
        recyclerView.setVisibility(INVISIBLE);
        progressView.setVisibility(VISIBLE);
    }

    public void showRecycler() {
        // The empty view is left as update last set it.
        progressView.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
    }

    public void hideMoreProgress() {
        // Clearing the flag lets a later check fire load-more again.
        isLoadingMore = false;
        moreProgressView.setVisibility(GONE);
    }
}
