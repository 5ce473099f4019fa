/*
 * Lets the pinned-header list take part in nested scrolling by passing every NestedScrollingChild
 * call to a NestedScrollingChildHelper. The helper tracks the enabled flag and the current
 * nested-scrolling parent. On API 21 and later, View declares the same methods, so the framework's
 * own calls on this view also reach the helper.
 */
package com.mibetra.crm.widget.expandableListview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

public class ScrollExpandableListView extends PinnedHeaderExpandableListView implements NestedScrollingChild {

    /**
     * Created in a field initializer, so it exists only after the superclass constructors have
     * returned.
     */
    public final NestedScrollingChildHelper nestedScrollingHelper = new NestedScrollingChildHelper(this);

    public ScrollExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Below API 21 nothing enables nested scrolling, so the helper stays disabled and its
        // dispatch methods return false.
        if (Build.VERSION.SDK_INT >= 21) {
            setNestedScrollingEnabled(true);
        }
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollingHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollingHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll();
    }
}
