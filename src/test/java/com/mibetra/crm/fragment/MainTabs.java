package com.mibetra.crm.fragment;


import com.mibetra.crm.MainActivity;
import com.mibetra.crm.Screens;


/** Test helper for the main screen's tabs: open a tab. */
final class MainTabs {
    private MainTabs() {
    }

    /** Taps a bottom tab (0 home, 1 office, 2 messages, 3 mine) and lets it settle. */
    static void tab(MainActivity main, int index) {
        Screens.tap(main.tab_page_indicator.getTabAt(index).view);
        Screens.settle(300);
    }
}
