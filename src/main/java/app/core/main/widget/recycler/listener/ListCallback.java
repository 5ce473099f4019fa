package app.core.main.widget.recycler.listener;

/**
 * 列表滑到底部时的加载更多回调（SuperRecyclerView）
 */
public interface ListCallback {

    /**
     * @param overallItemsCount      当前列表的条目总数
     * @param itemsBeforeMore        距底部还剩多少条时触发加载
     * @param maxLastVisiblePosition 最后一个可见条目的位置
     */
    void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}
