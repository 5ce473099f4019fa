/*
 * Paging runs on a main-thread Handler: startAutoScroll posts scrollTask after one interval, and
 * each run advances a page, then reposts itself while autoScrolling is true. stopAutoScroll clears
 * the flag and the pending post. A press stops the cycle and its release restarts it, with
 * pausedByTouch making sure only a cycle that was running gets restarted.
 */
package com.mibetra.crm.widget.viewpager.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 按固定间隔自动翻页的 ViewPager，到最后一页后回到第一页；手指按下时暂停，抬起后继续。
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Delay between pages, in milliseconds.
     */
    public static final long DEFAULT_INTERVAL = 1500L;

    private long interval = DEFAULT_INTERVAL;
    private boolean autoScrolling;
    private boolean pausedByTouch;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            if (autoScrolling) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public boolean isAutoScrolling() {
        return autoScrolling;
    }

    public void startAutoScroll() {
        autoScrolling = true;
        // Removing first keeps a repeated start from queuing a second task.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(scrollTask);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        // With zero or one page nothing moves, but the task still reposts.
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        // Past the last page it jumps back to 0 without animation and otherwise slides, e.g. 3
        // pages at index 2 go to 0.
        int next = getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && autoScrolling) {
            pausedByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pausedByTouch) {
            pausedByTouch = false;
            startAutoScroll();
        }
        // The pause never consumes the event; the pager still handles it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending post once the view leaves the window; autoScrolling keeps its value.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
