/*
 * Tests log in through Screens.login and read HomeFragment's fields directly: the period tabs, one
 * HomePagerFragment per tab in pagerFragments, and the handleDialog scene picker. The figures of
 * each page are compared as a flat list of texts against the stub server's seeded orders. The
 * tests also cover switching to another system, a user with no periods, and a failed request
 * followed by a retry. A server is started before each test and stopped after it.
 */
package com.mibetra.crm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mibetra.crm.MainActivity;
import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.bean.home.HomeDataBean;
import com.mibetra.crm.fragment.home.HomePagerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.base.PrefKeys;
import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private CrmStubServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The figures a period's page shows: name, value and unit of each card. */
    private static List<String> figures(HomePagerFragment page) {
        // Gives texts in card order as name, value and unit, for example [订单数, 2, 单, 订单金额,
        // 1,500.00, 元].
        return Screens.texts(page.home_pager_data);
    }

    private static List<String> tabs(HomeFragment home) {
        String[] names = new String[home.tabLayout.getTabCount()];
        // Collects the tab labels in tab order.
        for (int i = 0; i < names.length; i++) names[i] = home.tabLayout.getTabAt(i).getText().toString();
        return Arrays.asList(names);
    }

    @Test
    public void homeShowsPeriodTabsAndTheFirstPeriodsFigures() throws Exception {
        HomeFragment home = Screens.login("zhangsan", "crm123456", 0).homeFragment;
        assertEquals(Arrays.asList("今日", "本周", "本月", "本年"), tabs(home));
        assertEquals("我的", home.home_handler.getText().toString());
        assertEquals(View.GONE, home.empty.getVisibility());
        assertTrue(home.home_name.getText().toString().startsWith("张三，"));
        assertTrue(home.home_time.getText().toString().contains("本月"));
        // Page 0 is the first tab, 今日, with two orders totalling 1,500.00.
        assertEquals(Arrays.asList("订单数", "2", "单", "订单金额", "1,500.00", "元"), figures(home.pagerFragments.get(0)));
        assertTrue(Screens.texts(home.pagerFragments.get(0).homeBottomRecycleView).containsAll(Arrays.asList("新增客户", "私海客户", "公海客户")));
    }

    @Test
    public void switchingPeriodTabShowsThatPeriodsFigures() throws Exception {
        HomeFragment home = Screens.login("zhangsan", "crm123456", 0).homeFragment;
        // Tapping tab 2 moves the view pager to item 2, the month's page.
        Screens.tap(home.tabLayout.getTabAt(2).view);
        assertEquals(2, home.viewpager.getCurrentItem());
        HomePagerFragment month = home.pagerFragments.get(2);
        assertEquals(Arrays.asList("订单数", "3", "单", "订单金额", "2,300.00", "元"), figures(month));
        // the month's target: 2300 of 10000
        assertTrue(Screens.texts(month.container).containsAll(Arrays.asList("本月目标", "已完成23%，继续加油！")));
    }

    @Test
    public void pickingAnotherSceneReloadsAndTheSameOneDoesNot() throws Exception {
        HomeFragment home = Screens.login("zhangsan", "crm123456", 0).homeFragment;
        HomePagerFragment today = home.pagerFragments.get(0);
        Screens.tap(home.home_handler);
        assertTrue(home.handleDialog.isShowing());
        assertEquals(Arrays.asList("我的", "本部门"), Screens.texts(home.handleDialog.recyclerView));

        // The current data object is kept by reference. Re-picking the scene already chosen (row
        // 0) keeps the same object, so nothing was reloaded; picking 本部门 replaces it.
        HomeDataBean before = today.homeData;
        Screens.tap(Screens.row(home.handleDialog.recyclerView, 0));
        assertSame(before, today.homeData);

        Screens.tap(home.home_handler);
        Screens.tap(Screens.row(home.handleDialog.recyclerView, 1));
        assertEquals("本部门", home.home_handler.getText().toString());
        assertNotSame(before, today.homeData);
        // zhangsan's two orders today and wangwu's one, of the same department
        assertEquals(Arrays.asList("订单数", "3", "单", "订单金额", "2,100.00", "元"), figures(today));
    }

    @Test
    public void afterASystemSwitchHomeShowsTheNewPeriodsPages() throws Exception {
        MainActivity main = Screens.login("lisi", "crm654321", R.id.tv_dialog_btn_right);
        HomeFragment home = main.homeFragment;
        assertEquals(Arrays.asList("今日", "本周", "本月", "本年"), tabs(home));
        // Tab 3 holds mineFragment, whose subtitle opens the list of systems; row 1 picks another
        // one.
        MainTabs.tab(main, 3);
        Screens.tap(main.mineFragment.binding.toolbarBinding.tvSubTitle);
        Screens.tap(Screens.row(Screens.dialog().findViewById(R.id.recycleView), 1).findViewById(R.id.item_list_dialog_name));
        MainTabs.tab(main, 0);
        // 云杉 shows lisi today and this month: the month's page is a new one, with his two orders there
        assertEquals(Arrays.asList("今日", "本月"), tabs(home));
        Screens.tap(home.tabLayout.getTabAt(1).view);
        HomePagerFragment month = home.pagerFragments.get(1);
        // The page is checked for being shown, not just filled.
        assertTrue(Screens.shown(month.home_pager_data).isShown());
        assertEquals(Arrays.asList("订单数", "2", "单", "订单金额", "1,200.00", "元"), figures(month));
    }

    @Test
    public void userWithoutPeriodsSeesNoPermission() throws Exception {
        HomeFragment home = Screens.login("wangwu", "crm112233", 0).homeFragment;
        // A user with no periods sees the empty view with its text, and the home layout is hidden.
        assertEquals(View.VISIBLE, home.empty.getVisibility());
        assertEquals(Arrays.asList("您还没有查看权限～"), Screens.texts(home.empty));
        assertEquals(View.GONE, home.home_layout.getVisibility());
    }

    @Test
    public void failedRequestShowsErrorAndRetryLoads() throws Exception {
        // Finishes the logged-in session before the request failure is set up.
        Screens.login("zhangsan", "crm123456", 0).finish();
        // A server started and then stopped leaves a base URL where nothing answers, so the home
        // request fails.
        CrmStubServer gone = new CrmStubServer().start();
        PrefKeys.INSTANCE.getBaseUrlKey().setValue(gone.baseUrl());
        gone.stop();
        Screens.reset();
        HomeFragment home = Robolectric.buildActivity(MainActivity.class).setup().get().homeFragment;
        Screens.settle(500);
        assertEquals(Arrays.asList("网络连接失败,请检查网络", "点击重试"), Screens.texts(home.empty));

        // The base URL points back at the live server, so the retry tap loads all four period
        // tabs.
        PrefKeys.INSTANCE.getBaseUrlKey().setValue(server.baseUrl());
        Screens.reset();
        Screens.tap(home.empty.findViewById(R.id.error_retry));
        assertEquals(View.GONE, home.empty.getVisibility());
        assertEquals(4, home.tabLayout.getTabCount());
    }
}
