/*
 * Robolectric tests of the approval screens, run against a stub CRM server: the list with its
 * tabs, paging and sort, the detail with its steps, the approve, reject and withdraw actions, and
 * a client-transfer request taken from initiation to approval. Each test gets a new server and
 * zhangsan's session in login, and stopServer stops that server afterwards. The helpers build on
 * one another. open gives a list, rows and row read its adapter, detail taps a row to open a
 * detail, and act goes on from there through the action screen with a typed reason. The last test
 * switches to lisi and back to zhangsan within one server's lifetime, so it sees its own earlier
 * changes.
 */
package com.mibetra.crm.activity.office.audit;

import static com.mibetra.crm.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.activity.office.FormActivity;
import com.mibetra.crm.activity.office.FormActivityTest;
import com.mibetra.crm.bean.office.audit.ApprovalBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class AuditListActivityTest {
    /**
     * Kept so stopServer can stop it and the transfer test can read the server's seed data
     * afterwards.
     */
    private CrmStubServer server;

    @Before
    public void login() throws Exception {
        server = Screens.server();
        Screens.typeAndLogin("zhangsan", "crm123456");
        // Drops the activities queued by the login, so that Screens.started and the assertNull on
        // the next started activity see only what the test itself starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static AuditListActivity open() {
        // The list is built fully set up, and the settle before returning lets callers read its
        // rows straight away.
        AuditListActivity list = Robolectric.buildActivity(AuditListActivity.class).setup().get();
        Screens.settle(500);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<ApprovalBean> rows(AuditListActivity list) {
        // The cast trusts that the adapter holds only ApprovalBean rows.
        return (List<ApprovalBean>) list.adapter.getItems();
    }

    private static ApprovalBean row(AuditListActivity list, String client) {
        // Returns the first row whose client name matches, or null when none does.
        for (ApprovalBean row : rows(list)) if (row.getClient_name().equals(client)) return row;
        return null;
    }

    /** Taps the list's row of the client and returns the detail it opens. */
    private static AuditDetailActivity detail(AuditListActivity list, String client) {
        // The position is the row's index in the adapter's items, so this relies on the adapter
        // order matching the RecyclerView's positions.
        Screens.tap(Screens.row(list.recyclerView.getRecyclerView(), rows(list).indexOf(row(list, client))));
        return Screens.started(AuditDetailActivity.class);
    }

    /** Opens an approval from the list, acts on it with the reason, and returns the detail. */
    private static AuditDetailActivity act(AuditListActivity list, String client, int button, String reason) {
        AuditDetailActivity detail = detail(list, client);
        // The button may be approve, reject or revoke, and each of them leads to the same action
        // screen with an opinion field and a done button.
        Screens.tap(detail.findViewById(button));
        AuditActionActivity action = Screens.started(AuditActionActivity.class);
        Screens.shown((EditText) action.findViewById(R.id.et_opinion)).setText(reason);
        Screens.tap(action.findViewById(R.id.tv_done));
        // The detail opened before the action is returned, so callers can check how it looks once
        // the action is done.
        return detail;
    }

    @Test
    public void listByTabsAndConditionsPaged() {
        AuditListActivity list = open();
        // zhangsan's 12: ten to approve or approved, two applied for; newest first, 10 a page
        assertEquals(10, list.adapter.getItemCount());
        // scrolling to the last row loads the next page
        Screens.row(list.recyclerView.getRecyclerView(), 9);
        // Row 9 is the last of the first page of 10, and showing it makes the list ask for the
        // second page, which brings the total to 12.
        Screens.settle(300);
        assertEquals(12, list.adapter.getItemCount());

        // Tapping the pending tab narrows the list to the 7 rows still awaiting zhangsan, and the
        // header count reads the same 7.
        tap(list.rv, "待我审批");
        assertEquals(7, list.adapter.getItemCount());
        for (ApprovalBean row : rows(list)) assertEquals("审批中", row.getCurrent_status_name());
        assertEquals("共7条", Screens.shown(list.topView).getText().toString());

        // A second tap on the same tab clears it, and the count goes back to one page of 10, not
        // 12, so paging starts again from the first page.
        tap(list.rv, "待我审批");
        assertEquals(10, list.adapter.getItemCount());
        tap(list.rv, "我发起的");
        assertEquals(2, list.adapter.getItemCount());
        assertEquals("张三", rows(list).get(0).getSponsor_name());

        Screens.tap(list.findViewById(R.id.my_audit_time_layout));
        // The sort dialog's earliest-first choice puts the oldest request on top.
        tap(list.sortDialog.getContentView(), "最早发起");
        assertEquals("杭州建德农机", rows(list).get(0).getClient_name());
    }

    @Test
    public void detailShowsItsSteps() {
        AuditDetailActivity detail = detail(open(), "杭州滨江数码");
        List<String> texts = Screens.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("李四", "审批中")));
        // the steps follow the record
        List<String> step = Screens.texts(Screens.row(detail.findViewById(R.id.rv_list), 1));
        assertTrue(step.toString(), step.containsAll(List.of("发起申请", "该客户一直由我跟进")));
        Screens.shown(detail.findViewById(R.id.tv_approve));
        // This request is 李四's, so zhangsan sees approve but not withdraw, the reverse of his own
        // request in the transfer test.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_revoke).getVisibility());
    }

    @Test
    public void passAndRefuseUpdateDetailAndList() {
        AuditListActivity list = open();
        AuditDetailActivity detail = act(list, "杭州滨江数码", R.id.tv_approve, "同意转移");
        assertEquals("同意审批成功", Screens.toast());
        List<String> texts = Screens.texts(detail.getWindow().getDecorView());
        assertTrue(texts.contains("已通过"));
        // the reloaded detail shows the record once
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "申请人"));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_approve).getVisibility());

        // One request may name several clients, and its client name then lists them joined by 、,
        // so that whole string is the key here.
        act(list, "杭州萧山五金、杭州余杭茶叶", R.id.tv_reject, "客户仍由我维护");
        assertEquals("拒绝审批成功", Screens.toast());
        // Both rows have changed in the list the actions started from, without the list being
        // reopened.
        assertEquals("已拒绝", row(list, "杭州萧山五金、杭州余杭茶叶").getCurrent_status_name());
        assertEquals("已通过", row(list, "杭州滨江数码").getCurrent_status_name());
    }

    @Test
    public void refusingWithoutAReasonIsStopped() {
        AuditListActivity list = open();
        // A reason made only of spaces counts as no reason.
        act(list, "杭州滨江数码", R.id.tv_reject, "  ");
        assertEquals("请填写拒绝原因", Screens.toast());
        // The refused action leaves the row's status as it was.
        assertEquals("审批中", row(list, "杭州滨江数码").getCurrent_status_name());
    }

    @Test
    public void transferWhoseClientLeftTheSellerCannotBePassed() {
        AuditDetailActivity detail = detail(open(), "杭州拱墅印刷");
        // Approve is stopped on the detail itself, before the action screen opens, so no activity
        // is started.
        Screens.tap(detail.findViewById(R.id.tv_approve));
        assertEquals("该客户目前已不在原销售名下，申请作废，请拒绝！", Screens.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void myPendingApprovalCanBeWithdrawn() {
        AuditListActivity list = open();
        AuditDetailActivity detail = act(list, "杭州桐庐快递", R.id.tv_revoke, "不再需要");
        assertEquals("撤销审批成功", Screens.toast());
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("已撤销"));
        assertEquals("已撤销", row(list, "杭州桐庐快递").getCurrent_status_name());
    }

    /** Opens 发起审批 from the list and taps 客户转移. */
    private static void initiateTransfer(AuditListActivity list) {
        // The toolbar's right button opens the initiate screen, and the check on its decor view
        // confirms its types have loaded before one is tapped.
        Screens.tap(list.toolbar_right);
        InitiateAuditActivity initiate = Screens.started(InitiateAuditActivity.class);
        assertTrue(Screens.texts(initiate.getWindow().getDecorView()).contains("费用报销"));
        tap(initiate.getWindow().getDecorView(), "客户转移");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void transferRequestGoesToTheApproverWhosePassGivesTheClientToTheApplicant() throws Exception {
        AuditListActivity list = open();
        initiateTransfer(list);
        FormActivity form = Screens.started(FormActivity.class);
        tap(form.getWindow().getDecorView(), "请选择客户");
        tap(Screens.dialog().getWindow().getDecorView(), "宁波海曙贸易");
        // The form keeps its inputs in a private map keyed by column names, which is read by
        // reflection through FormActivityTest.field.
        Map<String, View> widgets = (Map<String, View>) FormActivityTest.field(form, "inputViews");
        // Picking the client fills in its current seller, which is 李四 here.
        assertTrue(Screens.texts(widgets.get("CRM_TRANSFER_OPERATING")).contains("李四"));
        Screens.shown((EditText) widgets.get("CRM_TRANSFER_REASON").findViewById(R.id.edtInput)).setText("客户在我处下单");
        Screens.tap(form.findViewById(R.id.tv_submit));
        // The settle lets the submit reach the server before the toast and the list are checked.
        Screens.settle(500);
        assertEquals("添加成功", Screens.toast());
        assertEquals("审批中", row(list, "宁波海曙贸易").getCurrent_status_name());
        assertEquals("张三", row(list, "宁波海曙贸易").getSponsor_name());
        // the approver of 星河销售一部 is 李四: zhangsan may only withdraw his own request
        assertEquals("李四", row(list, "宁波海曙贸易").getCurrent_approval_name());
        AuditDetailActivity mine = detail(list, "宁波海曙贸易");
        assertEquals(View.GONE, mine.findViewById(R.id.tv_approve).getVisibility());
        Screens.shown(mine.findViewById(R.id.tv_revoke));

        // Switches the session to lisi, and the activity that Screens.login returns is finished
        // before a new list is opened.
        Screens.login("lisi", "crm654321", R.id.tv_dialog_btn_right).finish();
        // lisi's list now holds zhangsan's request, and passing it moves the client to the
        // applicant.
        act(open(), "宁波海曙贸易", R.id.tv_approve, "同意");
        assertEquals("同意审批成功", Screens.toast());
        // The seed's clients entry at index 1 is read as the transferred client, and its seller
        // must now be 张三.
        assertEquals("张三", FormActivityTest.seed(server).getAsJsonArray("clients").get(1).getAsJsonObject().get("seller_name").getAsString());
        // now holding his maximum of 16 clients, zhangsan may not ask for another
        Screens.login("zhangsan", "crm123456", 0).finish();
        // The limit is checked as soon as the transfer type is picked, so the refusal comes as a
        // toast before any form is filled.
        initiateTransfer(open());
        assertEquals("持有客户已达上限，请先放弃部分客户后再申请！", Screens.toast());
    }
}
