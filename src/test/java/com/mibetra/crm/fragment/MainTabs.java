package com.mibetra.crm.fragment;


import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mibetra.crm.MainActivity;
import com.mibetra.crm.Screens;


/** Test helper for the main screen's tabs: open a tab. */
final class MainTabs {
    private MainTabs() {
    }

    /** Taps a bottom tab (0 home, 1 office, 2 messages, 3 mine) and lets it settle. */
    static void tab(MainActivity main, int index) {
        tap(main.tab_page_indicator.getTabAt(index), main.viewpager);
    }

    /**
     * Taps a tab over a pager. The pager scrolls to its page in the frames that a device draws and
     * Robolectric does not: the test runs that scroll to its end.
     */
    static void tap(TabLayout.Tab tab, ViewPager pager) {
        Screens.tap(tab.view);
        Screens.settle(600);
        pager.computeScroll();
        pager.computeScroll();
    }
}
