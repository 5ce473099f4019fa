package com.mibetra.crm.activity.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.util.List;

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


    /** Lays a view out at the screen's size, so that lists create their rows. */
    static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 720, view.getMeasuredHeight());
        return view;
    }

    /** Clicks the nearest clickable view holding a text view that shows the text. */
    static boolean tap(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v.performClick();
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tap(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void rowOpensDetailWithItsPages() {
        ClientInfoActivity detail = open("2300");
        assertEquals("杭州西溪装饰", detail.client_captain.getText().toString());
        assertEquals("手机号：13900023000", detail.client_phone.getText().toString());
        assertEquals("距离上次跟进已过去2天", detail.pas_day.getText().toString());
        assertEquals(Arrays.asList("客户信息", "客户价值", "跟进记录"), detail.tabTitles);
        assertTrue(detail.followRecordFragment.isAdded());
        // the info page: region, numbers, contacts and the form values the server holds
        assertEquals("浙江省 杭州市 西湖区 西溪街道", detail.clientInfoFragment.client_area.getText().toString());
        assertTrue(Screens.texts(detail.clientInfoFragment.getView()).containsAll(Arrays.asList(
                "13900023001", "王经理", "13900023002", "*装修预算", "20万", "房屋类型", "住宅", "老客户")));
        // the customer value page
        assertEquals(2, detail.customerValueFragment.getAdapter().getData().size());
        assertEquals("成交", detail.customerValueFragment.getAdapter().getData().get(0).getTitle());
        // the owner may edit it from the info page
        assertEquals(View.VISIBLE, detail.info_bottom.getVisibility());
        assertEquals("编辑客户信息", detail.write_record.getText().toString());
    }

    @Test
    public void anotherSellersClientIsRefused() {
        ClientInfoActivity detail = open("2002");
        assertEquals("无权查看该客户", Screens.toast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void transferOffersTheOtherColleagues() throws Exception {
        ClientInfoActivity detail = open("2300");
        detail.toolbar_right.performClick();
        Screens.settle(300);
        assertTrue(tap(AddOrEditClientActivityTest.lastWindow(), "转移"));
        Screens.settle(300);
        PartnerActivity partners = (PartnerActivity) Screens.next();
        Screens.settle(500);
        List<String> shown = Screens.texts(laidOut(partners.findViewById(R.id.partner_expand)));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("L", "李四")));
        assertFalse(shown.contains("张三"));
        assertTrue(tap(partners.findViewById(R.id.partner_expand), "李四"));
        Screens.settle(300);
        assertTrue(partners.isFinishing());
        Dialog confirm = Screens.dialog();
        assertEquals("确定转移给李四?", ((TextView) confirm.findViewById(R.id.tv_dialog_content)).getText().toString());
    }

    @Test
    public void callingABackupNumberDialsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ClientInfoActivity detail = open("2300");
        detail.clientInfoFragment.backup_mobile_container.getChildAt(0).findViewById(R.id.item_phone_img).performClick();
        Screens.settle(300);
        View popup = AddOrEditClientActivityTest.lastWindow();
        assertTrue(Screens.texts(popup).contains("杭州西溪装饰"));
        assertTrue(tap(popup, "呼叫"));
        Screens.settle(500);
        // this user has no double-call line: the server offers the phone's own dialler
        Dialog offer = Screens.dialog();
        assertEquals("将使用本机拨打 13900023001", ((TextView) offer.findViewById(R.id.tv_dialog_content)).getText().toString());
        offer.findViewById(R.id.tv_dialog_btn_right).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900023001", dial.getDataString());
    }
}
