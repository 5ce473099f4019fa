/*
 * Covers the client search screens, the filter definition screen and the nearby-clients picker,
 * each against a local CRM server after logging in through ClientListTest's helper. Searches are
 * typed into a search box and sent with Enter; results are checked through the fragment's rows and
 * the server's seed, so claims and assignments made from a result are verified where the data
 * lives. The nearby test feeds a fixed GPS position and listens on the default EventBus for the
 * client the picker sends back, which lands in the selected field.
 */
package com.mibetra.crm.activity.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.activity.office.client.ClientFilterDefineActivity;
import com.mibetra.crm.activity.office.client.SearchClientListActivity;
import com.mibetra.crm.activity.office.client.SearchPublicClientListActivity;
import com.mibetra.crm.bean.office.client.ClientBean;
import com.mibetra.crm.bean.office.client.CommonClientBean;
import com.mibetra.crm.event.office.client.ClientSelectEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class ClientSearchTest {
    private CrmStubServer server;
    /**
     * Written only by onSelect while this test is registered on the EventBus; null until a
     * selection event arrives.
     */
    private ClientSelectEvent selected;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
        ClientListTest.login(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Types the keyword into a search box and presses Enter. */
    static void search(EditText edit, String keyword) {
        Screens.shown(edit).setText(keyword);
        // Only a key-up event for Enter is dispatched; the 500 ms settle lets the results load.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.settle(500);
    }

    @Test
    public void searchPrivateListByNameOrPhone() throws Exception {
        MyClientActivity list = ClientListTest.open(1);
        Screens.tap(list.toolbar_search);
        SearchClientListActivity s = Screens.started(SearchClientListActivity.class);
        // An empty keyword gets a toast rather than a result list.
        search(s.getBinding().searchEdit, "");
        assertEquals("请输入搜索关键字", Screens.toast());
        search(s.getBinding().searchEdit, "西湖");
        List<ClientBean> rows = ClientListTest.rows(s.getFragment());
        assertEquals(1, rows.size());
        assertEquals("杭州西湖茶庄", rows.get(0).client_name);
        // A phone number finds its client just as a name does.
        search(s.getBinding().searchEdit, "13900010000");
        assertEquals("杭州云帆科技", ((ClientBean) ClientListTest.rows(s.getFragment()).get(0)).client_name);
        search(s.getBinding().searchEdit, "不存在的客户");
        // A keyword with no match empties the list and shows the search's own empty message.
        assertEquals(0, s.getFragment().adapter.getItemCount());
        assertTrue(Screens.texts(Screens.shown(s.getFragment().mRecy.getEmptyView())).contains("什么也没搜到"));
    }

    @Test
    public void searchPublicSeaAndClaimFromResult() throws Exception {
        MyClientActivity list = ClientListTest.open(5);
        Screens.tap(list.toolbar_search);
        SearchPublicClientListActivity s = Screens.started(SearchPublicClientListActivity.class);
        search(s.getBinding().searchEdit, "深圳");
        List<CommonClientBean> rows = ClientListTest.rows(s.getFragment());
        assertEquals(1, rows.size());
        assertEquals("2021", rows.get(0).getClient_id());
        // The claim works from a search row as it does from the public list, through the list
        // test's helpers.
        ClientListTest.tap(s.getFragment().mRecy.getRecyclerView(), 0, R.id.item_client_receive);
        ClientListTest.confirm();
        assertEquals("成功领取1个客户", Screens.toast());
        assertEquals("private", ClientListTest.serverClient(server, "2021").get("sea").getAsString());

        // a result assigned from its detail: the list below reloads and keeps every other client
        search(s.getBinding().searchEdit, "无锡");
        // Tapping the row itself, not a button in it, opens the client's detail.
        Screens.tap(Screens.row(s.getFragment().mRecy.getRecyclerView(), 0));
        ClientInfoActivity detail = Screens.started(ClientInfoActivity.class);
        Screens.settle(300);
        Screens.tap(detail.toolbar_right);
        Screens.tap(AddOrEditClientActivityTest.lastWindow(), "指派");
        assertEquals("李四", ClientListTest.pickSeller(Screens.started(PartnerActivity.class)));
        ClientListTest.confirm();
        // Assigning from the detail closes that screen.
        assertTrue(detail.isFinishing());
        // Finishing the search screen returns to the public list below it, and the 800 ms settle
        // lets that list reload.
        s.finish();
        Screens.settle(800);
        List<String> left = ClientListTest.<CommonClientBean>rows(list.listFragment).stream()
                .map(CommonClientBean::getClient_id).collect(java.util.stream.Collectors.toList());
        // The seven public rows the list opens with, less the claimed and the assigned client,
        // leave 5; sorting first makes the check ignore the server's order.
        assertEquals(List.of("2006", "2007", "2013", "2014", "2508"), left.stream().sorted().collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void filterDefinitionShowsTheServersGroups() throws Exception {
        MyClientActivity list = ClientListTest.open(1);
        Screens.tap(list.my_client_filter_layout);
        // the member type group carries its definition: its "?" opens the definition screen
        ClientListTest.tap(list.filtersDialog.recyclerView, 1, R.id.img_define);
        ClientFilterDefineActivity define = Screens.started(ClientFilterDefineActivity.class);
        assertTrue(Screens.texts(define.getWindow().getDecorView()).contains("客户分组定义"));
        // each group shows its name and its attributes' columns
        RecyclerView groups = define.findViewById(R.id.rv_select);
        // Row 1 of the definition list carries the VIP group's name, rule and condition columns.
        List<String> texts = Screens.texts(Screens.row(groups, 1));
        assertTrue(texts.toString(), texts.containsAll(List.of("VIP会员", "基础属性:满足全部", "累计订单：", "3单及以上")));
    }

    @Subscribe
    public void onSelect(ClientSelectEvent e) {
        // Keeps only the last event; each new one replaces it.
        selected = e;
    }

    @Test
    public void nearbyClientsFromTheDevicePosition() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // agreed on the splash screen
        AMapLocationClient.updatePrivacyShow(app, true, true);
        AMapLocationClient.updatePrivacyAgree(app, true);
        // Permissions are granted and GPS enabled before the fix is simulated, so the screen can
        // read the position as soon as it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.28);
        here.setLongitude(120.08);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        ClientSearchActivity s = Robolectric.buildActivity(ClientSearchActivity.class,
                new Intent(app, ClientSearchActivity.class)).setup().get();
        // 1500 ms leaves room for the position to be read and the nearby list to load.
        Screens.settle(1500);
        List<ClientBean> rows = ClientListTest.rows(s.fragment);
        // 2203 stands at exactly that position
        assertEquals("杭州余杭物流", rows.get(0).client_name);
        // The distance is shown in km with one decimal, so a client at the device position reads
        // 0.0km.
        assertEquals("0.0km", rows.get(0).distance);
        // Text is typed but Enter is not pressed: the list narrows as the text changes, here to
        // one row.
        Screens.shown(s.toolbar_edit).setText("富阳");
        Screens.settle(500);
        assertEquals(1, s.fragment.adapter.getItemCount());
        // Registered only around the tap and removed in finally, so a failing tap still leaves the
        // default bus free of this test instance.
        EventBus.getDefault().register(this);
        try {
            ClientListTest.tap(s.fragment.mRecy.getRecyclerView(), 0, 0);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("杭州富阳造纸", selected.getClientBean().client_name);
        // Picking a client sends the event and closes the screen.
        assertTrue(s.isFinishing());
    }
}
