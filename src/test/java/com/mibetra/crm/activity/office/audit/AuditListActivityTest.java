package com.mibetra.crm.activity.office.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import stubserver.CrmStubServer;

// a tall screen, so that every row of a list or detail is laid out
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class AuditListActivityTest {
    private CrmStubServer server;

    @Before
    public void login() throws Exception {
        server = Screens.server();
        Screens.typeAndLogin("zhangsan", "crm123456");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Clicks the visible text view under root that shows the text, or the row that holds it. */
    private static boolean click(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            return v.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }


    private static AuditListActivity open() {
        AuditListActivity list = Robolectric.buildActivity(AuditListActivity.class).setup().get();
        Screens.settle(500);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<ApprovalBean> rows(AuditListActivity list) {
        return (List<ApprovalBean>) list.adapter.getItems();
    }

    private static ApprovalBean row(AuditListActivity list, String client) {
        for (ApprovalBean row : rows(list)) if (row.getClient_name().equals(client)) return row;
        return null;
    }

    /** Opens an approval from the list, acts on it with the reason, and returns the detail. */
    private static AuditDetailActivity act(AuditListActivity list, String client, int button, String reason) {
        click(list.recyclerView, client);
        AuditDetailActivity detail = Screens.started(AuditDetailActivity.class);
        detail.findViewById(button).performClick();
        AuditActionActivity action = Screens.started(AuditActionActivity.class);
        ((EditText) action.findViewById(R.id.et_opinion)).setText(reason);
        action.findViewById(R.id.tv_done).performClick();
        Screens.settle(300);
        return detail;
    }

    @Test
    public void listByTabsAndConditionsPaged() {
        AuditListActivity list = open();
        // zhangsan's 12: ten to approve or approved, two applied for; newest first, 10 a page
        assertEquals(10, list.adapter.getItemCount());
        list.onLoadMore(1, 2, 0);
        Screens.settle(300);
        assertEquals(12, list.adapter.getItemCount());

        assertTrue(click(list.rv, "待我审批"));
        Screens.settle(300);
        assertEquals(7, list.adapter.getItemCount());
        for (ApprovalBean row : rows(list)) assertEquals("审批中", row.getCurrent_status_name());
        assertEquals("共7条", list.topView.getText().toString());

        assertTrue(click(list.rv, "待我审批"));
        Screens.settle(300);
        assertEquals(10, list.adapter.getItemCount());
        assertTrue(click(list.rv, "我发起的"));
        Screens.settle(300);
        assertEquals(2, list.adapter.getItemCount());
        assertEquals("张三", rows(list).get(0).getSponsor_name());

        list.findViewById(R.id.my_audit_time_layout).performClick();
        list.sortDialog.listener.onSortSelected(1);
        Screens.settle(300);
        assertEquals("杭州建德农机", rows(list).get(0).getClient_name());
    }

    @Test
    public void detailShowsItsSteps() {
        AuditListActivity list = open();
        click(list.recyclerView, "杭州滨江数码");
        AuditDetailActivity detail = Screens.started(AuditDetailActivity.class);
        List<String> texts = Screens.texts(detail.getWindow().getDecorView());
        assertTrue(texts.contains("李四"));
        assertTrue(texts.contains("该客户一直由我跟进"));
        assertTrue(texts.contains("发起申请"));
        assertTrue(texts.contains("审批中"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_approve).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_revoke).getVisibility());
    }

    @Test
    public void passAndRefuseUpdateDetailAndList() {
        AuditListActivity list = open();
        AuditDetailActivity detail = act(list, "杭州滨江数码", R.id.tv_approve, "同意转移");
        assertEquals("同意审批成功", Screens.toast());
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("已通过"));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_approve).getVisibility());

        act(list, "杭州萧山五金、杭州余杭茶叶", R.id.tv_reject, "客户仍由我维护");
        assertEquals("拒绝审批成功", Screens.toast());
        assertEquals("已拒绝", row(list, "杭州萧山五金、杭州余杭茶叶").getCurrent_status_name());
        assertEquals("已通过", row(list, "杭州滨江数码").getCurrent_status_name());
    }

    @Test
    public void refusingWithoutAReasonIsStopped() {
        AuditListActivity list = open();
        act(list, "杭州滨江数码", R.id.tv_reject, "  ");
        assertEquals("请填写拒绝原因", Screens.toast());
        assertEquals("审批中", row(list, "杭州滨江数码").getCurrent_status_name());
    }

    @Test
    public void transferWhoseClientLeftTheSellerCannotBePassed() {
        AuditListActivity list = open();
        click(list.recyclerView, "杭州拱墅印刷");
        AuditDetailActivity detail = Screens.started(AuditDetailActivity.class);
        detail.findViewById(R.id.tv_approve).performClick();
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

    @Test
    public void initiateListsTheApprovalTypes() {
        AuditListActivity list = open();
        list.toolbar_right.performClick();
        InitiateAuditActivity initiate = Screens.started(InitiateAuditActivity.class);
        List<String> texts = Screens.texts(initiate.getWindow().getDecorView());
        assertTrue(texts.contains("客户转移"));
        assertTrue(texts.contains("费用报销"));
    }

    /** Opens 发起审批 from the list and taps 客户转移. */
    private static void initiateTransfer(AuditListActivity list) {
        list.toolbar_right.performClick();
        click(Screens.started(InitiateAuditActivity.class).getWindow().getDecorView(), "客户转移");
        Screens.settle(300);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void transferRequestAppearsInTheListAndPassingGivesTheClientToTheApplicant() throws Exception {
        AuditListActivity list = open();
        initiateTransfer(list);
        FormActivity form = Screens.started(FormActivity.class);
        FormActivityTest.tap(form.getWindow().getDecorView(), "请选择客户");
        FormActivityTest.tap(Screens.dialog().getWindow().getDecorView(), "宁波海曙贸易");
        Map<String, View> widgets = (Map<String, View>) FormActivityTest.field(form, "inputViews");
        assertTrue(Screens.texts(widgets.get("CRM_TRANSFER_OPERATING")).contains("李四"));
        ((EditText) widgets.get("CRM_TRANSFER_REASON").findViewById(R.id.edtInput)).setText("客户在我处下单");
        form.findViewById(R.id.tv_submit).performClick();
        Screens.settle(500);
        assertEquals("添加成功", Screens.toast());
        assertEquals("审批中", row(list, "宁波海曙贸易").getCurrent_status_name());
        assertEquals("张三", row(list, "宁波海曙贸易").getSponsor_name());

        // the detail of an approval that a later test's server lacks hears no later test's events
        org.greenrobot.eventbus.EventBus.getDefault().unregister(act(list, "宁波海曙贸易", R.id.tv_approve, "同意"));
        assertEquals("张三", FormActivityTest.seed(server).getAsJsonArray("clients").get(1).getAsJsonObject().get("seller_name").getAsString());
        // now holding his maximum of 16 clients, zhangsan may not ask for another
        initiateTransfer(list);
        assertEquals("持有客户已达上限，请先放弃部分客户后再申请！", Screens.toast());
    }
}
