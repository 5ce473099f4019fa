/*
 * Tests the client detail screen against the stub server after zhangsan logs in through the login
 * screen. open() builds ClientInfoActivity straight from an intent carrying CLIENT_ID and
 * CLIENT_RTYPE, as a private list row does, and the other test classes in this package reuse it
 * together with login(). The tests read the header, the three tab pages and their fragments, and
 * check that another seller's client is refused. They also follow the transfer and call flows
 * through popups, the partner picker and the confirmation dialog.
 */
package com.mibetra.crm.activity.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.crm.R;
import com.mibetra.crm.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class ClientInfoActivityTest {
    private CrmStubServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
        login();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs zhangsan in through the login screen; the main screen it then starts is not needed. */
    static void login() {
        // typeAndLogin saves the user and starts MainActivity. That start is then cleared from the
        // queue of started activities, so Screens.next() in a test sees only what the test itself
        // opened.
        Screens.typeAndLogin("zhangsan", "crm123456");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The detail screen as a row of the private list opens it. */
    static ClientInfoActivity open(String clientId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientInfoActivity.class);
        intent.putExtra("CLIENT_ID", clientId);
        intent.putExtra("CLIENT_RTYPE", 1);
        ClientInfoActivity detail = Robolectric.buildActivity(ClientInfoActivity.class, intent).setup().get();
        Screens.settle(500);
        return detail;
    }

    @Test
    public void rowOpensDetailWithItsPages() {
        ClientInfoActivity detail = open("2300");
        assertEquals("杭州西溪装饰", Screens.shown(detail.client_captain).getText().toString());
        assertEquals("手机号：13900023000", detail.client_phone.getText().toString());
        assertEquals("距离上次跟进已过去2天", detail.pas_day.getText().toString());
        assertEquals(Arrays.asList("客户信息", "客户价值", "跟进记录"), detail.tabTitles);
        // the info page: region, numbers, contacts and the form values the server holds
        assertEquals("浙江省 杭州市 西湖区 西溪街道", Screens.shown(detail.clientInfoFragment.client_area).getText().toString());
        assertTrue(Screens.texts(detail.clientInfoFragment.getView()).containsAll(Arrays.asList(
                "13900023001", "王经理", "13900023002", "*装修预算", "20万", "房屋类型", "住宅", "老客户")));
        // the owner may edit it from the info page
        assertEquals("编辑客户信息", Screens.shown(detail.write_record).getText().toString());
        // the customer value page: a section a row, each with its figures
        Screens.tap(detail.tabLayout.getTabAt(1).view);
        // getVb() gives the fragment's view binding, and each section is one row of its
        // recyclerView.
        RecyclerView sections = detail.customerValueFragment.getVb().recyclerView;
        View deal = Screens.row(sections, 0);
        assertEquals("成交", ((TextView) deal.findViewById(R.id.tvTitle)).getText().toString());
        // Each section has its own nested RecyclerView, rv, whose rows pair a label with a figure.
        // Here the first row reads 订单数 and 3.
        assertEquals(Arrays.asList("订单数", "3"), Screens.texts(Screens.row(deal.findViewById(R.id.rv), 0)));
        assertEquals("活跃", ((TextView) Screens.row(sections, 1).findViewById(R.id.tvTitle)).getText().toString());
        // the follow-up page offers to write one
        Screens.tap(detail.tabLayout.getTabAt(2).view);
        // The follow-up fragment is attached once its tab is selected, and write_record's text
        // follows the selected tab.
        assertTrue(detail.followRecordFragment.isAdded());
        assertEquals("写跟进记录", Screens.shown(detail.write_record).getText().toString());
    }

    @Test
    public void anotherSellersClientIsRefused() {
        ClientInfoActivity detail = open("2002");
        // Client 2002 belongs to another seller, so the refusal shows as a toast and the screen
        // finishes.
        assertEquals("无权查看该客户", Screens.toast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void transferMovesTheClientToTheChosenColleague() throws Exception {
        ClientInfoActivity detail = open("2300");
        // The toolbar's right button opens a popup menu as a window of its own, so the 转移 entry is
        // tapped through lastWindow.
        Screens.tap(detail.toolbar_right);
        Screens.tap(AddOrEditClientActivityTest.lastWindow(), "转移");
        PartnerActivity partners = (PartnerActivity) Screens.next();
        Screens.settle(500);
        // the colleagues of the system, the user himself left out
        assertEquals("李四", ClientListTest.pickSeller(partners));
        // Picking a colleague finishes the partner list, and the confirmation dialog then appears
        // over the detail screen.
        assertTrue(partners.isFinishing());
        Dialog confirm = Screens.dialog();
        assertEquals("确定转移给李四?", ((TextView) confirm.findViewById(R.id.tv_dialog_content)).getText().toString());
        Screens.tap(confirm.findViewById(R.id.tv_dialog_btn_right));
        assertEquals("转移成功", Screens.toast());
        assertTrue(detail.isFinishing());
        // After the transfer, the server stores the client under user_id 1002 instead of
        // zhangsan's 1001.
        assertEquals("1002", ClientListTest.serverClient(server, "2300").get("user_id").getAsString());
    }

    @Test
    public void callingABackupNumberDialsIt() throws Exception {
        // CALL_PHONE is granted first, because the call ends in an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ClientInfoActivity detail = open("2300");
        // The phone icon of the first backup number opens a popup window that shows the client's
        // name.
        Screens.tap(detail.clientInfoFragment.backup_mobile_container.getChildAt(0).findViewById(R.id.item_phone_img));
        View popup = AddOrEditClientActivityTest.lastWindow();
        assertTrue(Screens.texts(popup).contains("杭州西溪装饰"));
        Screens.tap(popup.findViewById(R.id.sure));
        Screens.settle(500);
        // this user has no double-call line: the server offers the phone's own dialler
        Dialog offer = Screens.dialog();
        assertEquals("将使用本机拨打 13900023001", ((TextView) offer.findViewById(R.id.tv_dialog_content)).getText().toString());
        Screens.tap(offer.findViewById(R.id.tv_dialog_btn_right));
        // The phone's own dialler is started with ACTION_CALL on a tel: URI for the backup number,
        // not the main number.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900023001", dial.getDataString());
    }
}
