/*
 * Shows a row of equal-width tabs, one per page of a bound ViewPager, each with an icon, an
 * optional title and a badge. setViewPager must be called first: it registers the indicator as the
 * pager's page-change listener and calls populateTabs, which rebuilds the row from the adapter's
 * page titles and, when the adapter implements IndexMapper, its icon resource ids. Page selection
 * flows from the pager through onPageSelected into setCurrentItem, which marks only the matching
 * tab as selected and queues a task through scrollToTab. Every page event is also passed on to an
 * optional external listener. selectedIndex is shared by populateTabs and setCurrentItem, so a
 * rebuild restores the previous selection, limited to the new page count.
 */
package com.mibetra.crm.widget.indicator;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.bootstrap.DisplayUtils;
import app.bootstrap.LogUtils;
import app.callback.IndexMapper;

import com.mibetra.crm.R;

import java.util.ArrayList;
import java.util.List;

public class IconTabPageIndicator extends LinearLayout implements PageIndicator {
    public final static CharSequence emptyTitle = "";
    private ViewPager viewPager;
    /**
     * External listener that receives each page event after the indicator has handled it; it may
     * be null.
     */
    private ViewPager.OnPageChangeListener PageChangeListener;

    private LinearLayout tabLayout;
    private View.OnClickListener tabClickListener;
    private Runnable scrollRunnable;
    /**
     * Last selected position, kept across rebuilds so populateTabs can select it again.
     */
    private int selectedIndex;

    /**
     * Tab views in page order, cleared and refilled by populateTabs and exposed live through
     * getToolBar.
     */
    private List<TabView> tabViews = new ArrayList<>();

    public interface OnTabReselectedListener {
    }

    protected IconTabPageIndicator() {
        super(null);
    }

    public IconTabPageIndicator(Context context) {
        this(context, null);
    }

    public IconTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    public class TabView extends LinearLayout {
        private ImageView icon;
        private TextView label;
        private BadgeView badge;
        private int index;

        public TabView(Context context) {
            super(context, null, R.attr.actionOverflowButtonStyle);

            View view = View.inflate(context, R.layout.tab_item, null);
            icon = view.findViewById(R.id.imageview);
            label = view.findViewById(R.id.textView);
            badge = view.findViewById(R.id.icon_badge);

            badge.setText("1");
            badge.hide();
            addView(view);
        }

        public int getIndex() {
            return index;
        }

        public void setIcon(int i) {
            if (i > 0) {
                icon.setImageResource(i);
            }
        }

        /**
         * Null or empty text counts as no title: the label is hidden and the icon grows from 22dp
         * to 44dp with 3dp padding so it fills the tab by itself, while a real title restores the
         * 22dp icon with no padding above the label.
         */
        public void setText(CharSequence text) {
            if (TextUtils.isEmpty(text)) {
                label.setVisibility(GONE);
                ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
                layoutParams.height = DisplayUtils.dpToPx(44.0F);
                layoutParams.width = DisplayUtils.dpToPx(44.0F);
                icon.setPadding(DisplayUtils.dpToPx(3.0F), DisplayUtils.dpToPx(3.0F), DisplayUtils.dpToPx(3.0F), DisplayUtils.dpToPx(3.0F));
                icon.requestLayout();
            } else {
                label.setVisibility(VISIBLE);
                label.setText(text);
                ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
                layoutParams.height = DisplayUtils.dpToPx(22.0F);
                layoutParams.width = DisplayUtils.dpToPx(22.0F);
                icon.setPadding(0, 0, 0, 0);
                icon.requestLayout();
            }
        }

    }

    /**
     * The position stored on the tab is the adapter page index, so getIndex on a clicked tab maps
     * back to its page.
     */
    private void addTab(int position, CharSequence text, int resId) {

        TabView tabView = new TabView(getContext());
        tabView.index = position;
        tabView.setOnClickListener(tabClickListener);
        tabView.setText(text);
        // Zero means the adapter gave no icon, so the tab keeps whatever image the tab_item layout
        // sets.
        if (resId > 0) {
            tabView.setIcon(resId);
        }
        tabView.setGravity(Gravity.CENTER);
        // Zero width with weight 1 splits the row evenly, so with 4 pages each tab gets a quarter
        // of the width.
        tabLayout.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        if (!tabViews.contains(tabView)) {
            tabViews.add(tabView);
        }
    }

    /**
     * Posts a task that computes the offset which would centre the given tab.
     *
     * @param index
     */
    private void scrollToTab(final int index) {
        final View tabView = tabLayout.getChildAt(index);
        // Drops the task queued for an earlier selection so only the newest one is left pending.
        if (scrollRunnable != null) {
            this.removeCallbacks(scrollRunnable);
        }
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                int scrollPixels = tabView.getLeft();
                int width = getWidth();
                int tabWidth = tabView.getWidth();
                scrollPixels = scrollPixels - ((width - tabWidth) / 2);
                // Clearing the field marks the task as done, so onAttachedToWindow will not post
                // it again.
                scrollRunnable = null;
            }
        };
        this.post(scrollRunnable);
    }


    public void populateTabs() {

        tabLayout.removeAllViews();
        tabViews.clear();
        // Needs viewPager to be bound already, which setViewPager does before it calls this
        // method.
        PagerAdapter adapter = viewPager.getAdapter();

        IndexMapper imageSwapper;
        // Only adapters implementing IndexMapper supply icons; any other adapter yields text-only
        // tabs.
        if (adapter instanceof IndexMapper) {
            imageSwapper = (IndexMapper) adapter;
        } else {
            imageSwapper = null;
        }

        int tabCount = adapter.getCount();
        LogUtils.logWithTag("ViewPager", "count", tabCount + "");
        for (int i = 0; i < tabCount; i++) {

            CharSequence title = adapter.getPageTitle(i);
            // A null page title becomes the empty title, which TabView.setText shows as an
            // icon-only tab.
            if (title == null) {
                title = emptyTitle;
            }

            int resId = 0;
            if (imageSwapper != null) {
                resId = imageSwapper.mapIndex(i);
            }

            addTab(i, title, resId);
        }

        // Keeps the old selection in range after the page count shrinks, for example selectedIndex
        // 7 with 5 pages becomes 4; with no pages it becomes -1 and no tab is marked selected.
        if (selectedIndex >= tabCount) {
            selectedIndex = tabCount - 1;
        }
        setCurrentItem(selectedIndex);
        requestLayout();
    }

    /**
     * Returns the internal list itself, so callers see the tabs of the latest populateTabs run.
     */
    public List<TabView> getToolBar() {
        return tabViews;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A task still pending when the view was detached is queued again once the view is back in
        // a window.
        if (scrollRunnable != null) {
            post(scrollRunnable);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the task while detached keeps it from running on a view with no window; the
        // field stays set so reattaching posts it again.
        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (PageChangeListener != null) {
            PageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (PageChangeListener != null) {
            PageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
        if (PageChangeListener != null) {
            PageChangeListener.onPageSelected(position);
        }
    }


    public void setCurrentItem(int item) {
        // Tabs and selection both depend on the pager, so selecting before setViewPager fails at
        // once.
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        selectedIndex = item;
        // Passing false jumps to the page without a smooth scroll.
        viewPager.setCurrentItem(item, false);

        final int tabCount = tabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            View child = tabLayout.getChildAt(i);
            final boolean isSelected = (i == item);
            child.setSelected(isSelected);
            if (isSelected) {
                scrollToTab(item);
            }
        }
    }


    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        PageChangeListener = listener;

    }

    public void setViewPager(ViewPager view) {
        // Binding the same pager again would only rebuild identical tabs, so it is skipped.
        if (viewPager == view) {
            return;
        }
        LogUtils.logWithTag("ViewPager", "", view.getChildCount() + "1");

        // Unregisters from the previous pager so its page events stop reaching this indicator.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }

        PagerAdapter adapter = view.getAdapter();
        // Checked before any field changes, so a pager without an adapter leaves the old binding
        // in place.
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        populateTabs();
    }


    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
    }
}
