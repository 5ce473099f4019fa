/*
 * Drives the Messages tab and the notice-group screen it opens, against a local server that is
 * started before each test and stopped after it. The helpers chain: messages() logs in and
 * switches to tab index 2, group() taps a group row and returns the MessageListActivity that this
 * starts, and jump() taps a notice and returns the intent it started. The tests cover unread
 * counts and read-all, paging, load failure and retry, empty groups, the jump rules, the drop-rule
 * dialog, and to-do and web notices. To force a network failure, a test points the base URL pref
 * at a server it has already stopped, then points it back.
 */
package com.mibetra.crm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.mibetra.crm.MainActivity;
import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.activity.message.MessageListActivity;
import com.mibetra.crm.activity.office.ClientInfoActivity;
import com.mibetra.crm.activity.office.FormActivityTest;
import com.mibetra.crm.activity.office.waitdeal.WaitDealDetailActivity;
import com.mibetra.crm.activity.other.WebActivity;
import com.mibetra.crm.bean.message.NoticeBean;
import com.mibetra.crm.core.App;
import com.mibetra.crm.widget.dialog.DropRuleDialog;
import com.mibetra.crm.widget.recycleview.superrecycleview.SuperRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.PrefKeys;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    private CrmStubServer server;

    @Before
    public void startServer() throws Exception {
        // Stopped in the @After method, so no test leaves a running server behind.
        server = Screens.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs zhangsan in and opens the Messages tab. */
    private MessageFragment messages() throws Exception {
        MainActivity main = Screens.login("zhangsan", "crm123456", 0);
        // Index 2 is the Messages tab in MainTabs' order, and the fragment is read from the
        // activity's field after the switch.
        MainTabs.tab(main, 2);
        return main.messageFragment;
    }

    /** The row at a position of a list, scrolled into view. */
    static View row(SuperRecyclerView list, int position) {
        // SuperRecyclerView wraps a plain RecyclerView, and Screens.row needs the inner one. The
        // method is package-visible and static so other tests in this package can reuse it.
        return Screens.row(list.getRecyclerView(), position);
    }

    /** Opens a notice group from the Messages tab. */
    private MessageListActivity group(MessageFragment fragment, int position) throws Exception {
        Screens.tap(row(fragment.mRecy, position));
        return Screens.started(MessageListActivity.class);
    }

    /** Taps the notice at a position of a group and returns the screen that it starts. */
    private static Intent jump(MessageListActivity list, int position) {
        Screens.tap(row(list.recyclerView, position));
        // Returns null when the tap started no screen; noticeJumpsToItsClientOrSaysWhyNot relies
        // on this for a notice it may not open.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void groupsShowUnreadCountsAndReadAllClearsThem() throws Exception {
        MessageFragment fragment = messages();
        // The read-all label shows the unread total across all groups: 12 here, of which the first
        // group holds 9.
        assertEquals("全部已读(12)", fragment.toolbar_right.getText().toString());
        NoticeBean.ListBean customers = (NoticeBean.ListBean) fragment.adapter.getItems().get(0);
        assertEquals("客户提醒", customers.getNotice_name());
        assertEquals(9, customers.getUn_read_count());
        assertEquals("9", ((TextView) row(fragment.mRecy, 0).findViewById(R.id.msg_count)).getText().toString());

        // Read-all resets the label to 0 right away, before any reload.
        Screens.tap(fragment.toolbar_right);
        assertEquals("全部已读(0)", fragment.toolbar_right.getText().toString());
        // the next load comes from the server again and finds nothing unread
        fragment.onRefresh();
        Screens.settle(500);
        for (Object group : fragment.adapter.getItems()) assertEquals(0, ((NoticeBean.ListBean) group).getUn_read_count());
    }

    @Test
    public void groupListsItsNoticesPageByPage() throws Exception {
        MessageFragment fragment = messages();
        MessageListActivity list = group(fragment, 0);
        assertEquals("客户提醒", list.toolbar_title.getText().toString());
        // The first page holds 10 notices.
        assertEquals(10, list.adapter.getItemCount());
        // pull up: the last row comes into view and the next page is loaded
        row(list.recyclerView, 9);
        Screens.settle(300);
        // The 12 here after scrolling to row 9 means a second page of 2 notices was appended.
        assertEquals(12, list.adapter.getItemCount());
        // reading the group marked its notices read on the server
        fragment.onRefresh();
        Screens.settle(500);
        assertEquals(0, ((NoticeBean.ListBean) fragment.adapter.getItems().get(0)).getUn_read_count());
        // Opening the first group marked its 9 notices read, so the total drops from 12 to 3.
        assertEquals("全部已读(3)", fragment.toolbar_right.getText().toString());
    }

    @Test
    public void failedNoticeLoadShowsErrorAndRetryLoads() throws Exception {
        MessageFragment fragment = messages();
        CrmStubServer gone = new CrmStubServer().start();
        // The base URL is switched only after the fragment's own list has loaded, so only the
        // group screen's load fails.
        PrefKeys.INSTANCE.getBaseUrlKey().setValue(gone.baseUrl());
        gone.stop();
        Screens.reset();
        MessageListActivity list = group(fragment, 0);
        assertTrue(Screens.texts(list.multiStateView).contains("网络连接失败,请检查网络"));

        PrefKeys.INSTANCE.getBaseUrlKey().setValue(server.baseUrl());
        Screens.reset();
        // Tapping the error message retries with the restored URL and loads the first page of 10.
        Screens.tap(list.multiStateView.findViewById(R.id.tv_multi_state_error_msg));
        assertEquals(10, list.adapter.getItemCount());
    }

    @Test
    public void emptyGroupShowsEmptyView() throws Exception {
        // The group at position 3 has no notices.
        MessageListActivity list = group(messages(), 3);
        assertEquals(0, list.adapter.getItemCount());
        assertEquals(View.VISIBLE, list.recyclerView.getEmptyView().getVisibility());
        assertTrue(Screens.texts(list.recyclerView.getEmptyView()).contains("暂无新消息"));
    }

    @Test
    public void noticeJumpsToItsClientOrSaysWhyNot() throws Exception {
        MessageListActivity list = group(messages(), 0);
        Intent started = jump(list, 0);
        assertEquals(ClientInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2001", started.getStringExtra("CLIENT_ID"));
        // The client id and type travel as extras; the type defaults to 0 here, so the 1 shows
        // that the extra was set.
        assertEquals(1, started.getIntExtra("CLIENT_RTYPE", 0));

        // the client of the second notice has moved to another user's private sea
        assertNull(jump(list, 1));
        // The toast is the only sign of why nothing opened.
        assertEquals("该客户已不在您的私海，无法查看", Screens.toast());
    }

    @Test
    public void noticeJumpWithAShorterMinimumVersionOpensTheClient() throws Exception {
        // the server asks for at least 2.3, which this app (2.3.0) is
        FormActivityTest.seed(server).getAsJsonObject("notice_jump").addProperty("min_version", "2.3");
        Intent started = jump(group(messages(), 0), 0);
        assertNull(Screens.toast());
        assertEquals(ClientInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2001", started.getStringExtra("CLIENT_ID"));
    }

    @Test
    public void dropReminderGroupShowsTheRuleAndItsTipCloses() throws Exception {
        // The group at position 1 is the drop-reminder group, the only one tested here with a rule
        // button.
        MessageListActivity list = group(messages(), 1);
        assertEquals("查看规则", list.toolbar_right.getText().toString());
        Screens.tap(list.toolbar_right);
        Dialog rule = Screens.dialog();
        assertTrue(rule instanceof DropRuleDialog);
        // The dialog's shapeTextView button closes it, so no dialog is left afterwards.
        Screens.tap(rule.findViewById(R.id.shapeTextView));
        assertNull(Screens.dialog());
        Screens.tap(list.imgClose);
        assertEquals(View.GONE, list.tipContainer.getVisibility());
    }

    @Test
    public void toDoNoticeOpensTheToDoItem() throws Exception {
        // The group at position 2 holds a to-do notice first and a web notice second.
        Intent started = jump(group(messages(), 2), 0);
        assertEquals(WaitDealDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5001", started.getStringExtra("deal_with_id"));
        assertEquals("2001", started.getStringExtra("client_id"));
        // The detail screen is built from the very intent the notice started, which proves the ids
        // it carries are enough to load the item.
        WaitDealDetailActivity detail = Robolectric.buildActivity(WaitDealDetailActivity.class, started).setup().get();
        Screens.settle(300);
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("回访第1位客户"));
    }

    @Test
    public void webNoticeOpensTheServersPolicyPage() throws Exception {
        Intent started = jump(group(messages(), 2), 1);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        assertEquals("销售政策", web.toolbar_title.getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl();
        // The URL carries the app version and the login token as query parameters.
        assertTrue(url, url.startsWith(server.baseUrl() + "/h5/policy.html?version=2.3.0&token="));
        // Fetching the URL with the app's own HTTP client checks that the server serves a page for
        // it.
        try (Response page = App.getHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("私海客户上限 16 个"));
        }
    }
}
