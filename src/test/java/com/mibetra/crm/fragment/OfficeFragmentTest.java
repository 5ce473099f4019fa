/*
 * Drives the Office tab (index 1): the two menu lists a user's system receives, the screen and
 * list-type extra each native entry starts, the web entry, and the error view with retry.
 * eachNativeEntryStartsItsScreen walks a table of expected results, finds each label in either
 * list, taps it, checks the started intent, then builds and closes the target screen. The failure
 * test breaks the base URL after login, builds a fresh MainActivity so the menus load against
 * nothing, and then restores the URL before retrying.
 */
package com.mibetra.crm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.crm.MainActivity;
import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.activity.other.WebActivity;
import com.mibetra.crm.core.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.base.PrefKeys;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class OfficeFragmentTest {
    private CrmStubServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static OfficeFragment office(MainActivity main) {
        // Index 1 is the Office tab in MainTabs' order.
        MainTabs.tab(main, 1);
        return main.officeFragment;
    }

    @Test
    public void officeTabListsTheMenusOfTheUsersSystem() throws Exception {
        OfficeFragment office = office(Screens.login("zhangsan", "crm123456", 0));
        // office_client holds the client menus and office_operate the work menus, each in the
        // order shown.
        assertEquals(Arrays.asList("私海客户", "公海客户", "黑名单", "跟进记录", "待办事项", "审批"), Screens.texts(office.office_client));
        assertEquals(Arrays.asList("我的目标", "通话记录", "销售报表"), Screens.texts(office.office_operate));

        OfficeFragment other = office(Screens.login("lisi", "crm654321", R.id.tv_dialog_btn_left));
        // The second user's system gives the same client entries in another order, and a different
        // operate list.
        assertEquals(Arrays.asList("公海客户", "私海客户", "跟进记录", "审批", "待办事项", "黑名单"), Screens.texts(other.office_client));
        assertEquals(Arrays.asList("通话记录", "我的目标", "业绩简报"), Screens.texts(other.office_operate));
    }

    /** The screens themselves (their layouts and endpoints) belong to their own areas: this checks what the tab starts, and that each opens. */
    @Test
    public void eachNativeEntryStartsItsScreen() throws Exception {
        OfficeFragment office = office(Screens.login("zhangsan", "crm123456", 0));
        // Each row holds the menu label, the simple class name of the screen it starts, the
        // expected client_list_type (null when the extra is absent), and a text that the opened
        // screen shows.
        String[][] expected = {
                {"私海客户", "MyClientActivity", "1", "我的客户"}, {"公海客户", "MyClientActivity", "5", "星河公共的公海"},
                {"黑名单", "MyClientActivity", "3", "黑名单"}, {"跟进记录", "FollowListActivity", null, "我的跟进"},
                {"待办事项", "WaitDealActivity", null, "我的待办"}, {"审批", "AuditListActivity", null, "审批"},
                {"我的目标", "MyTargetListActivity", null, "我的目标"}, {"通话记录", "TelephoneListActivity", null, "通话记录"}};
        for (String[] e : expected) {
            RecyclerView list = office.office_client;
            // A label is looked up in the client list first and in the operate list second; if it
            // is in neither, at stays -1 and the row lookup fails.
            int at = Screens.texts(list).indexOf(e[0]);
            if (at < 0) {
                list = office.office_operate;
                at = Screens.texts(list).indexOf(e[0]);
            }
            Screens.tap(Screens.row(list, at));
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The regex drops everything up to the last dot, so
            // ".activity.office.MyClientActivity" becomes "MyClientActivity".
            assertEquals(e[0], e[1], intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // A null entry maps to the -1 default, which asserts that the extra is absent. For
            // example, 私海客户 must carry 1 and 公海客户 must carry 5.
            assertEquals(e[0], e[2] == null ? -1 : Integer.parseInt(e[2]), intent.getIntExtra("client_list_type", -1));
            // the screen opens and shows its title
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Screens.settle(300);
            assertTrue(e[0], Screens.texts(screen.getWindow().getDecorView()).contains(e[3]));
            // Each screen is finished before the next entry is tapped.
            screen.finish();
        }
    }

    @Test
    public void webEntryOpensTheServersPage() throws Exception {
        OfficeFragment office = office(Screens.login("zhangsan", "crm123456", 0));
        // Row 2 of the operate list is the web entry, the third of its three menus.
        Screens.tap(Screens.row(office.office_operate, 2));
        WebActivity web = (WebActivity) Screens.next();
        assertEquals("销售报表", web.toolbar_title.getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "/h5/report.html?version=2.3.0&token="));
        try (Response page = App.getHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            String html = page.body().string();
            // The page must show the report heading and the user's name together with the system.
            assertTrue(html, html.contains("<h1>销售报表</h1>") && html.contains("张三（星河）"));
        }
    }

    @Test
    public void failedLoadShowsErrorAndRetryLoadsMenus() throws Exception {
        // The first MainActivity is finished after login, so the menus are loaded by a fresh one
        // built below.
        Screens.login("zhangsan", "crm123456", 0).finish();
        CrmStubServer gone = new CrmStubServer().start();
        PrefKeys.INSTANCE.getBaseUrlKey().setValue(gone.baseUrl());
        // The base URL now points at a server that has stopped, so every request fails.
        gone.stop();
        Screens.reset();
        OfficeFragment office = office(Robolectric.buildActivity(MainActivity.class).setup().get());
        Screens.settle(500);
        // The error view offers exactly two texts: the message and the retry button.
        assertEquals(Arrays.asList("网络连接失败,请检查网络", "点击重试"), Screens.texts(office.empty));

        PrefKeys.INSTANCE.getBaseUrlKey().setValue(server.baseUrl());
        Screens.reset();
        Screens.tap(office.empty.findViewById(R.id.error_retry));
        assertEquals(View.GONE, office.empty.getVisibility());
        // After the retry, the error view is gone and all 6 client menus are listed.
        assertEquals(6, Screens.texts(office.office_client).size());
    }
}
