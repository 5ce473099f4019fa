/*
 * Draws a copy of the current group's header pinned over the top of an expandable list and lets
 * the user tap it. The header view comes from OnHeaderUpdateListener. onMeasure sizes it into
 * headerWidth and headerHeight, onLayout and updatePinnedHeader place it, and dispatchDraw paints
 * it after the list rows. Every scroll calls updatePinnedHeader, which pushes the header up as the
 * next group reaches it and asks the listener to refresh it for the first visible group. Touches
 * in the header's band are consumed here and either click a header child or toggle the group
 * beneath.
 */
package com.mibetra.crm.widget.expandableListview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * 用于固定组的展开式列表
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * Never added as a child. It is measured, laid out and drawn by hand.
     */
    public View headerView;
    public int headerWidth, headerHeight;
    public OnHeaderUpdateListener headerUpdateListener;
    public OnScrollListener externalScrollListener;
    /**
     * Set on ACTION_DOWN inside the header and compared on ACTION_UP, so a click fires only when
     * press and release hit the same view.
     */
    public View pressedHeader;
    /**
     * True only between a DOWN and an UP that both fall inside the header, so releasing there
     * after pressing elsewhere does not toggle a group.
     */
    public boolean headerClickPending = false;
    public boolean clickToExpand = true;

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        this.headerUpdateListener = listener;
        // A null listener removes the pinned header entirely.
        if (listener == null) {
            headerView = null;
            headerWidth = headerHeight = 0;
            return;
        }
        headerView = listener.getHeaderView();
        // The header starts out showing the group of the first visible row.
        long packedPos = getExpandableListPosition(getFirstVisiblePosition());
        int groupPos = getPackedPositionGroup(packedPos);
        listener.updateHeader(headerView, groupPos);
        // requestLayout makes onMeasure size the new header, and postInvalidate redraws it.
        requestLayout();
        postInvalidate();
    }

    /**
     * 返回头部中包含触摸点的可点击子View，没有则返回头部本身
     */
    public final View findTouchedView(View v, int x, int y) {
        if (!(v instanceof ViewGroup)) {
            return v;
        }

        ViewGroup vg = (ViewGroup) v;

        final int count = vg.getChildCount();
        final boolean customOrder = isChildrenDrawingOrderEnabled();
        View target = null;

        // Walks from the last child to the first, so the child drawn on top wins when children
        // overlap. Only direct children are checked.
        for (int i = count - 1; i >= 0; --i) {
            final int childIndex = customOrder ? getChildDrawingOrder(count, i) : i;
            final View child = vg.getChildAt(childIndex);
            if (isPointInView(child, x, y)) {
                target = child;
                break;
            }
        }

        return (target != null ? target : v);
    }

    public final void init() {
        setFadingEdgeLength(0);
        setOnScrollListener(this);
    }

    /**
     * 判断view是否可点击且x，y在view中
     */
    public final boolean isPointInView(View v, int x, int y) {
        // Bounds are inclusive on every edge, and views that are not clickable never match. In
        // that case findTouchedView falls back to the header itself.
        return v.isClickable() && y >= v.getTop() && y <= v.getBottom() && x >= v.getLeft()
                && x <= v.getRight();
    }

    /**
     * 滚动时更新固定头部，并转发给外部滚动监听
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // An empty list leaves the header where it is.
        if (totalItemCount > 0)
            updatePinnedHeader();

        if (externalScrollListener != null) {
            externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (externalScrollListener != null) {
            externalScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * 更新头部，将要显示的头部刷新
     */
    public void updatePinnedHeader() {
        if (headerView == null)
            return;

        int firstVisPos = getFirstVisiblePosition();
        int firstVisGroupPos = getPackedPositionGroup(getExpandableListPosition(firstVisPos));
        int group = getPackedPositionGroup(getExpandableListPosition(firstVisPos + 1));//第二个可见项所在的分组

        // Example: with headerHeight 60, suppose the second visible row belongs to the next group
        // and its top is at 40. The header is then laid out from -20 to 40, so the next group
        // pushes it up. If that top is at 80, the header stays at 0. getChildAt(1) is that second
        // visible row because child indexes count only visible rows.
        if (group == firstVisGroupPos + 1) {
            View view = getChildAt(1);
            if (view == null)
                return;
            if (view.getTop() <= headerHeight) {
                int pinnedHeaderY = view.getTop() - headerHeight;
                headerView.layout(0, pinnedHeaderY, headerWidth, pinnedHeaderY
                        + headerHeight);
            } else {
                headerView.layout(0, 0, headerWidth, headerHeight);
            }
        } else {
            headerView.layout(0, 0, headerWidth, headerHeight);
        }

        if (headerUpdateListener != null) {
            this.headerUpdateListener.updateHeader(headerView,
                    firstVisGroupPos);
        }
    }

    /**
     * 在列表内容之上绘制固定头部
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerView != null) {
            // Drawn after super.dispatchDraw so that it sits over the rows.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    /**
     * 将事件分发到当前正在显示的View中
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int itemPosition = pointToPosition(x, y);

        // Only the vertical band is tested, and every event inside it returns true. The list
        // therefore never sees touches over the header, and moves there are consumed with no
        // effect.
        if (headerView != null && y >= headerView.getTop() && y <= headerView.getBottom()) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                pressedHeader = findTouchedView(headerView, x, y);
                headerClickPending = true;
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                View touchedView = findTouchedView(headerView, x, y);
                if (touchedView == pressedHeader && pressedHeader.isClickable()) {
                    pressedHeader.performClick();
                    // Only the header's area is redrawn after the click.
                    invalidate(new Rect(0, 0, headerWidth, headerHeight));
                } else if (clickToExpand) {
                    // itemPosition is the list row under the touch point, so the group of that row
                    // is toggled.
                    long packedPosition = getExpandableListPosition(itemPosition);
                    int groupPosition = getPackedPositionGroup(packedPosition);
                    if (groupPosition != INVALID_POSITION && headerClickPending) {
                        if (isGroupExpanded(groupPosition)) {
                            collapseGroup(groupPosition);
                        } else {
                            expandGroup(groupPosition);
                        }
                    }
                }
                headerClickPending = false;
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView == null) {
            return;
        }

        int top = headerView.getTop();
        // Keeps the top set by updatePinnedHeader, so a relayout does not undo the push-up offset.
        headerView.layout(0, top, headerWidth, headerHeight + top);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView == null) {
            return;
        }

        // Measured with the list's own specs and cached for layout and for the push-up
        // calculation.
        measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        headerWidth = headerView.getMeasuredWidth();
        headerHeight = headerView.getMeasuredHeight();
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        // This view is always registered with the base list, so the pinned header keeps updating.
        // Any other listener is stored and receives forwarded callbacks. Passing this view itself
        // or null clears the stored listener.
        if (listener != this) {
            this.externalScrollListener = listener;
        } else {
            this.externalScrollListener = null;
        }
        super.setOnScrollListener(this);
    }

    public interface OnHeaderUpdateListener {
        /**
         * 返回头部
         */
        View getHeaderView();

        /**
         * 更新头部
         */
        void updateHeader(View headerView, int groupPosition);

    }
}
