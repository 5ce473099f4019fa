/*
 * RecyclerView that adds pull-to-refresh and load-more on top of any adapter. setAdapter wraps the
 * given adapter in a WrapAdapter together with header views, footer views and an empty view, and
 * forwards the inner adapter's changes through AdapterDataObserverImpl. Touch moves are scaled by
 * DRAG_RATE and fed to refreshHeader, and a release past its threshold calls
 * LoadingListener.onRefresh. When scrolling stops near the end, or when the view is clicked, the
 * first footer starts loading and onLoadMore is called; callers end the load with
 * completeLoadMore.
 */
package com.mibetra.crm.mrecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.widget.refresh.LoadMoreView
import app.widget.refresh.OnViewClickListener

open class MRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs), OnViewClickListener {
    internal var loadingListener: LoadingListener? = null
    internal var headerViews: ArrayList<View>? = null
    /**
     * Raw Y of the previous touch event; -1 means no gesture is being tracked.
     */
    private var lastY = -1f
    lateinit var footViews: ArrayList<LoadMoreView>
    internal lateinit var refreshHeader: ArrowRefreshHeader
    internal var innerAdapter: Adapter<ViewHolder>? = null
    internal var wrapAdapter: WrapAdapter? = null
    private var emptyView: View? = null
    var pageSize = 0
    /**
     * While true, scrolling does not trigger load-more; a refresh started by touch sets it back to
     * false.
     */
    var hasMore = false

    /**
     * 是否启用加载更多
     */
    private var loadingMoreEnabled = false

    /**
     * 距离底部的距离item个数加载更多
     */
    var visibleThreshold = 0

    /**
     * 是否允许刷新
     */
    fun setPullRefreshEnabled(enabled: Boolean) {}

    fun prepareFootView() {
        if (loadingMoreEnabled && footViews.size > 0) {
            val footView = footViews[0]
        }
    }

    /**
     * 让底部加载视图结束加载状态
     */
    fun completeLoadMore() {
        if (loadingMoreEnabled && footViews.size > 0) {
            val footView = footViews[0]
            footView.complete()
        }
    }

    /**
     * The first element seeds the maximum, so the array must not be empty.
     */
    fun findMax(lastPositions: IntArray): Int {
        var max = lastPositions[0]
        for (value in lastPositions) {
            if (value > max) {
                max = value
            }
        }
        return max
    }

    /**
     * A staggered grid reports one last position per span, so the largest one is used; any other
     * manager must be a LinearLayoutManager or the cast throws.
     */
    fun findLastVisiblePosition(layoutManager: LayoutManager?): Int {
        val lastVisibleItemPosition: Int
        if (layoutManager is GridLayoutManager) {
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val into = IntArray(layoutManager.spanCount)
            layoutManager.findLastVisibleItemPositions(into)
            lastVisibleItemPosition = findMax(into)
        } else {
            lastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        }
        return lastVisibleItemPosition
    }

    fun setLoadingMoreEnabled(enabled: Boolean) {
        loadingMoreEnabled = enabled
        if (loadingMoreEnabled) {
            updateFootState()
        } else {
            if (footViews.size > 0) {
                val footView = footViews[0]
                footView.setViewVisibility(GONE)
            }
        }
    }

    fun updateFootState() {
        if (loadingMoreEnabled){
            // An adapter must already be set, since innerAdapter is force-unwrapped; with at least
            // pageSize items, the footer is completed.
            if (innerAdapter!!.itemCount < pageSize){
                prepareFootView()
            }else{
                completeLoadMore()
            }
        }
    }

    /**
     * 处理下拉刷新的手势
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The first event after a reset may be a MOVE without a DOWN, so the baseline is taken
        // from that event to avoid a jump.
        if (lastY == -1f) {
            lastY = ev.rawY
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> lastY = ev.rawY
            MotionEvent.ACTION_MOVE -> {
                // The movement since the previous event is divided by DRAG_RATE: a 90 px finger
                // move grows the header by 30 px.
                val deltaY = ev.rawY - lastY
                lastY = ev.rawY
                if (hasHeaderView()) {
                    refreshHeader.onMove(deltaY / DRAG_RATE)
                }
            }
            else -> {
                // Any action other than DOWN or MOVE, such as UP or CANCEL, ends the gesture and
                // lets the header decide whether to refresh.
                lastY = -1f // reset
                if (hasHeaderView()) {
                    if (refreshHeader.onRelease()) {
                        if (loadingListener != null) {
                            loadingListener!!.onRefresh()
                            hasMore = false
                        }
                    }
                }
            }
        }
        // The event also always reaches RecyclerView, so the list keeps scrolling while the header
        // stretches.
        return super.onTouchEvent(ev)
    }

    fun hasHeaderView(): Boolean {
        // A header counts only when the first header view is attached to a parent view.
        return headerViews != null && !headerViews!!.isEmpty() && headerViews!!
            .get(0).parent != null
    }

    /**
     * 正在刷新或刷新完成时为true，否则false
     */
    fun isHeaderRefreshing(): Boolean {
        return refreshHeader.isRefreshingOrDone()
    }

    override fun setAdapter(adapter: Adapter<ViewHolder>?) {
        innerAdapter = adapter
        // The wrapper and its observer are created on the first call only; later calls reuse that
        // wrapper. footViews must be initialized before the first call.
        if (wrapAdapter == null) {
            wrapAdapter = WrapAdapter(headerViews, footViews, innerAdapter, emptyView)
            innerAdapter!!.registerAdapterDataObserver(AdapterDataObserverImpl(wrapAdapter!!))
        }
        super.setAdapter(wrapAdapter)
    }

    override fun setLayoutManager(layoutManager: LayoutManager?) {
        super.setLayoutManager(layoutManager)
        // The span lookup is installed only when an adapter is already set, so for grids call
        // setAdapter before setLayoutManager.
        if (innerAdapter != null) {
            if (layoutManager is GridLayoutManager) {
                val gridLayoutManager = layoutManager
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Header, footer and empty-view rows span the full row; data items take
                        // one cell.
                        return if (wrapAdapter!!.isHeaderPosition(position)
                            || wrapAdapter!!.isFirstHeaderPosition(position)
                            || wrapAdapter!!.isFooterPosition(position)
                            || wrapAdapter!!.isEmptyPosition(position)
                        ) {
                            gridLayoutManager.spanCount
                        } else {
                            1
                        }
                    }
                }
            }
        }
    }

    fun setLoadingListener(listener: LoadingListener) {
        loadingListener = listener
    }

    /**
     * 刷新和加载监听器
     */
    interface LoadingListener {
        /**
         * 刷新时
         */
        fun onRefresh()

        /**
         * 加载更多
         */
        fun onLoadMore()
    }

    override fun onClick(view: View) {
        if (null != loadingListener){
            // A click-to-load needs load-more enabled and a footer, and is ignored while the
            // header is refreshing or done.
            if (loadingMoreEnabled && !isHeaderRefreshing() && footViews.size > 0) {
                footViews[0].startLoading()
                loadingListener!!.onLoadMore()
            }
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Runs on every scroll state change, not only when the list becomes idle.
        if (!loadingMoreEnabled || footViews.size <= 0) {
            return
        }
        val footView = footViews[0]
        loadingListener?.let {
            // Skipped while the footer is already loading.
            if (!footView.hasMore()) {
                val layoutManager = layoutManager
                val lastVisibleItemPosition = findLastVisiblePosition(layoutManager)
                // Example: 20 items and visibleThreshold 3 start a load once position 17 or later
                // is visible, provided hasMore is false and no refresh is showing.
                if (layoutManager!!.childCount > 0
                    && lastVisibleItemPosition >= layoutManager.itemCount
                    - visibleThreshold && !hasMore && !isHeaderRefreshing()
                ) {
                    footView.startLoading()
                    loadingListener!!.onLoadMore()
                }
            }
        }
    }

    /**
     * 设置空View
     */
    fun setEmptyView(emptyView: View?) {
        // A null argument is ignored, so an empty view cannot be cleared here. The empty view also
        // reaches the wrapper only if it is set before setAdapter creates the wrapper.
        if (emptyView != null) {
            this.emptyView = emptyView
        }
    }

    fun setArrowImageView(resId: Int) {
        // The header may not be initialized yet; in that case the resource is skipped instead of
        // throwing.
        if (this::refreshHeader.isInitialized) {
            refreshHeader.setArrowImageView(resId)
        }
    }

    companion object {
        const val DRAG_RATE = 3F
    }
}
