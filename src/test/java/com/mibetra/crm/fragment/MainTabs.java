package com.mibetra.crm.fragment;

import android.widget.EditText;

import com.mibetra.crm.MainActivity;
import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.activity.login.NewLoginActivity;

import org.robolectric.Robolectric;

/** Test helpers for the main screen's tabs: log in through the login screen, open a tab. */
final class MainTabs {
    private MainTabs() {
    }

    /**
     * Logs in through the login screen and returns the main screen it opens. For an account on two
     * systems, systemButton is the choice dialog's button (R.id.tv_dialog_btn_right: 星河,
     * R.id.tv_dialog_btn_left: 云杉); 0 for one system.
     */
    static MainActivity login(String account, String password, int systemButton) throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone)).setText(account);
        ((EditText) login.findViewById(R.id.edt_pwd)).setText(password);
        login.findViewById(R.id.login).performClick();
        Screens.settle(500);
        if (systemButton != 0) {
            Screens.dialog().findViewById(systemButton).performClick();
            Screens.settle(500);
        }
        MainActivity main = (MainActivity) Screens.next();
        Screens.settle(500);
        return main;
    }

    /** Selects a bottom tab (0 home, 1 office, 2 messages, 3 mine) and lets it settle. */
    static void tab(MainActivity main, int index) {
        main.tab_page_indicator.getTabAt(index).select();
        Screens.settle(300);
    }
}
