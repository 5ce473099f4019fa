package com.mibetra.crm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mibetra.crm.MainActivity;
import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.activity.message.MessageListActivity;
import com.mibetra.crm.activity.office.ClientInfoActivity;
import com.mibetra.crm.activity.office.waitdeal.WaitDealDetailActivity;
import com.mibetra.crm.bean.message.NoticeBean;
import com.mibetra.crm.widget.dialog.DropRuleDialog;
import com.mibetra.crm.widget.recycleview.superrecycleview.SuperRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    private CrmStubServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs zhangsan in and opens the Messages tab. */
    private MessageFragment messages() throws Exception {
        MainActivity main = Screens.login("zhangsan", "crm123456", 0);
        ((TabLayout) main.findViewById(R.id.tab_page_indicator)).getTabAt(2).select();
        Screens.settle(500);
        return (MessageFragment) main.fragments.get(2);
    }

    /** The row view at a position of a list, laid out as on a phone screen. */
    static View row(SuperRecyclerView list, int position) {
        RecyclerView rv = list.getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }


    /** Opens a notice group from the Messages tab. */
    private MessageListActivity group(MessageFragment fragment, int position) throws Exception {
        row(fragment.mRecy, position).performClick();
        MessageListActivity list = (MessageListActivity) Screens.next();
        Screens.settle(500);
        return list;
    }

    @Test
    public void groupsShowUnreadCountsAndReadAllClearsThem() throws Exception {
        MessageFragment fragment = messages();
        assertEquals("全部已读(12)", fragment.toolbar_right.getText().toString());
        NoticeBean.ListBean customers = (NoticeBean.ListBean) fragment.adapter.getItems().get(0);
        assertEquals("客户提醒", customers.getNotice_name());
        assertEquals(9, customers.getUn_read_count());
        assertEquals("9", ((TextView) row(fragment.mRecy, 0).findViewById(R.id.msg_count)).getText().toString());

        fragment.toolbar_right.performClick();
        Screens.settle(500);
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
        assertEquals(10, list.adapter.getItemCount());
        // pull up: the last row comes into view and the next page is loaded
        list.recyclerView.getRecyclerView().scrollToPosition(9);
        row(list.recyclerView, 9);
        Screens.settle(500);
        assertEquals(12, list.adapter.getItemCount());
        // reading the group marked its notices read on the server
        fragment.onRefresh();
        Screens.settle(500);
        assertEquals(0, ((NoticeBean.ListBean) fragment.adapter.getItems().get(0)).getUn_read_count());
        assertEquals("全部已读(3)", fragment.toolbar_right.getText().toString());
    }

    @Test
    public void emptyGroupShowsEmptyView() throws Exception {
        MessageListActivity list = group(messages(), 3);
        assertEquals(0, list.adapter.getItemCount());
        assertEquals(View.VISIBLE, list.recyclerView.getEmptyView().getVisibility());
        assertTrue(Screens.texts(list.recyclerView.getEmptyView()).contains("暂无新消息"));
    }

    @Test
    public void noticeJumpsToItsClientOrSaysWhyNot() throws Exception {
        MessageListActivity list = group(messages(), 0);
        row(list.recyclerView, 0).findViewById(R.id.layout).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClientInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2001", started.getStringExtra("CLIENT_ID"));
        assertEquals(1, started.getIntExtra("CLIENT_RTYPE", 0));

        // the client of the second notice has moved to another user's private sea
        row(list.recyclerView, 1).findViewById(R.id.layout).performClick();
        assertEquals("该客户已不在您的私海，无法查看", Screens.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void dropReminderGroupShowsTheRuleAndItsTipCloses() throws Exception {
        MessageListActivity list = group(messages(), 1);
        assertEquals("查看规则", list.toolbar_right.getText().toString());
        list.toolbar_right.performClick();
        assertTrue(Screens.dialog() instanceof DropRuleDialog);
        assertEquals(View.VISIBLE, list.tipContainer.getVisibility());
        list.imgClose.performClick();
        assertEquals(View.GONE, list.tipContainer.getVisibility());
    }

    @Test
    public void toDoNoticeOpensTheToDoItem() throws Exception {
        MessageListActivity list = group(messages(), 2);
        row(list.recyclerView, 0).findViewById(R.id.layout).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WaitDealDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("deal_with_id"));
        assertEquals("2001", started.getStringExtra("client_id"));
    }
}
