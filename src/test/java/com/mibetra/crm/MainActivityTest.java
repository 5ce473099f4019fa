/*
 * Robolectric tests of the main screen against a stub server that is started before and stopped
 * after each test. They cover the four tabs, a second start with the saved user, a push that opens
 * a client, and a rejected token sending the user back to log-in. Each test logs in through
 * Screens.login with a one-system account, so systemButton is 0.
 */
package com.mibetra.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.mibetra.crm.activity.login.NewLoginActivity;
import com.mibetra.crm.activity.office.ClientInfoActivity;
import com.mibetra.crm.activity.splash.SplashActivity;
import com.mibetra.crm.core.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.PrefKeys;
import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private CrmStubServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void fourTabsEachShowTheirFragment() throws Exception {
        MainActivity main = Screens.login("zhangsan", "crm123456", 0);
        // the update check found no newer version: nothing is shown
        assertNull(Screens.dialog());
        TabLayout tabs = main.findViewById(R.id.tab_page_indicator);
        String[] titles = {"首页", "办公", "提醒", "我"};
        assertEquals(4, tabs.getTabCount());
        // For each index the tab's custom title must match, and tapping it must move the pager to
        // that index and show the fragment at the same position, so tab order and fragment order
        // must agree.
        for (int i = 0; i < 4; i++) {
            TextView name = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_name);
            assertEquals(titles[i], name.getText().toString());
            Screens.tap(tabs.getTabAt(i).view);
            assertEquals(i, main.viewpager.getCurrentItem());
            assertTrue(main.fragments.get(i).isVisible());
        }
    }

    @Test
    public void secondStartWithSavedUserOpensMain() throws Exception {
        // Finishing main leaves only the saved log-in state behind.
        Screens.login("zhangsan", "crm123456", 0).finish();
        // Agreement is saved so the splash skips the privacy dialog. Clearing and then restoring
        // the user reads the saved user back as a cold start would.
        PrefKeys.INSTANCE.getAgreeUserAgreementKey().setValue(true);
        App.getApp().clearUser();
        App.getApp().restoreUser();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.settle(600);
        // With a saved user the splash goes straight to main, not to log-in.
        assertTrue(Screens.next() instanceof MainActivity);
    }

    @Test
    public void orderDetailPushThatStartsTheAppOpensTheClient() throws Exception {
        Screens.login("zhangsan", "crm123456", 0).finish();
        // The bundle stands for the push payload; its client_id is expected as the opened screen's
        // CLIENT_ID extra.
        Bundle data = new Bundle();
        data.putString("client_jump_status", "1");
        data.putString("client_jump_allow", "1");
        data.putString("client_id", "2001");
        data.putString("min_version", "2.3.0");
        // from=push_order_detail with the data bundle is what MainActivity reads at start to route
        // to the client.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("from", "push_order_detail").putExtra("data", data);
        Robolectric.buildActivity(MainActivity.class, push).setup();
        Screens.settle(500);
        Activity next = Screens.next();
        assertTrue(next instanceof ClientInfoActivity);
        assertEquals("2001", next.getIntent().getStringExtra("CLIENT_ID"));
    }

    @Test
    public void rejectedTokenSendsUserBackToLogin() throws Exception {
        Screens.login("zhangsan", "crm123456", 0).finish();
        // From here the server rejects every token it issued, so main's first authenticated call
        // fails.
        server.expireAllTokens();
        Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle(500);
        Activity next = Screens.next();
        assertTrue(next instanceof NewLoginActivity);
        // The rejection also clears the logged-in state, not only the screen.
        assertFalse(App.getApp().isLoggedIn());
    }
}
