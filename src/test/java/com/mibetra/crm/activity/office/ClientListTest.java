package com.mibetra.crm.activity.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mibetra.crm.MainActivity;
import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.activity.login.NewLoginActivity;
import com.mibetra.crm.bean.office.client.ClientBean;
import com.mibetra.crm.bean.office.client.CommonClientBean;
import com.mibetra.crm.bean.office.client.PartnerDataBean;
import com.mibetra.crm.fragment.office.MyClientFragment;
import com.mibetra.crm.fragment.office.common.CommonListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class ClientListTest {
    private CrmStubServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
        login();
    }

    /** Logs zhangsan in through the login screen. */
    static void login() throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.edt_pwd)).setText("crm123456");
        login.findViewById(R.id.login).performClick();
        Activity main = null;
        for (int i = 0; main == null && i < 20; i++) {
            Screens.settle(300);
            main = Screens.next();
        }
        main.finish();
        Screens.settle(300);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static MyClientActivity open(int type) {
        Intent intent = new Intent().putExtra("client_list_type", type);
        MyClientActivity a = Robolectric.buildActivity(MyClientActivity.class,
                intent.setClassName("com.mibetra.crm", MyClientActivity.class.getName())).setup().get();
        Screens.settle(800);
        return a;
    }

    /** Lays a list out so that its rows exist, then taps the view with the id in the row at a position. */
    static void tap(RecyclerView rv, int position, int id) {
        layOut(rv);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        Screens.settle(500);
    }

    /** Lays a view out on a tall screen, so that its lists bind every row, and returns its texts. */
    static List<String> layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 5000);
        return Screens.texts(v);
    }

    /** The text of the last toast (the app shows its own toast view). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((android.widget.TextView) t.getView().findViewById(R.id.tvToastContent)).getText().toString();
    }

    /** The server's client row, as the next list read would see it. */
    static JsonObject serverClient(CrmStubServer server, String id) throws Exception {
        for (JsonElement e : seed(server).getAsJsonArray("clients")) {
            if (e.getAsJsonObject().get("client_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject seed(CrmStubServer server) throws Exception {
        java.lang.reflect.Method m = CrmStubServer.class.getDeclaredMethod("seed");
        m.setAccessible(true);
        return (JsonObject) m.invoke(server);
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(com.mibetra.crm.fragment.base.BaseListFragment f) {
        return (List<T>) f.adapter.getItems();
    }

    @Test
    public void privateListShowsOwnClientsPageByPage() throws Exception {
        MyClientActivity a = open(1);
        MyClientFragment f = (MyClientFragment) a.listFragment;
        assertEquals("我的客户", a.toolbar_title.getText().toString());
        List<ClientBean> rows = rows(f);
        assertEquals(10, rows.size());
        for (ClientBean c : rows) assertEquals("张三", c.seller_name);
        f.onLoadMore(1, 2, 0);
        Screens.settle(500);
        assertEquals(14, rows(f).size());
    }

    @Test
    public void sceneSortAndFilterNarrowTheList() throws Exception {
        MyClientActivity a = open(1);
        MyClientFragment f = (MyClientFragment) a.listFragment;
        // the scene "全部" shows every seller's private clients of the system
        f.setSearchParams("2", null);
        Screens.settle(500);
        f.onLoadMore(1, 2, 0);
        Screens.settle(500);
        assertEquals(20, rows(f).size());
        // sort: longest without follow-up first
        a.findViewById(R.id.my_client_time_layout).performClick();
        tap(a.sortDialog.recyclerView, 2, R.id.item_list_dialog_name);
        assertEquals("最久未跟进", a.my_client_time.getText().toString());
        List<ClientBean> sorted = rows(f);
        assertTrue(sorted.get(0).unfollow_days >= sorted.get(1).unfollow_days);
        // the filter dialog's choice (star level 1) is applied by the server
        a.onFiltersConfirmed(null, null, "{\"star_level\":\"1\"}");
        Screens.settle(500);
        for (ClientBean c : ClientListTest.<ClientBean>rows(f)) assertEquals("1", c.star_level);
        assertTrue(rows(f).size() > 0);
        a.onFiltersConfirmed(null, null, "{\"star_level\":\"1\",\"city_name\":\"深圳\"}");
        Screens.settle(500);
        assertEquals(0, f.adapter.getItemCount());
        assertTrue(Screens.texts(f.mRecy.getEmptyView()).contains("没有符合您筛选条件的客户"));
    }

    @Test
    public void claimFromPublicSeaMovesClientToPrivateList() throws Exception {
        MyClientActivity a = open(5);
        CommonListFragment f = (CommonListFragment) a.listFragment;
        assertEquals("星河公共的公海", a.toolbar_title.getText().toString());
        List<CommonClientBean> rows = rows(f);
        assertEquals(6, rows.size());
        String id = rows.get(0).getClient_id();
        tap(f.mRecy.getRecyclerView(), 0, R.id.item_client_receive);
        Screens.dialog().findViewById(R.id.tv_dialog_btn_right).performClick();
        Screens.settle(500);
        assertEquals("成功领取1个客户", toast());
        assertEquals(5, rows(f).size());
        assertEquals("private", serverClient(server, id).get("sea").getAsString());
        assertEquals("1001", serverClient(server, id).get("user_id").getAsString());
    }

    @Test
    public void claimPastTheMaximumIsRefused() throws Exception {
        MyClientActivity a = open(5);
        CommonListFragment f = (CommonListFragment) a.listFragment;
        tap(f.mRecy.getRecyclerView(), 0, 0);
        f.onItemLongClick(null, 0);
        tap(f.mRecy.getRecyclerView(), 0, R.id.item_client_check);
        tap(f.mRecy.getRecyclerView(), 1, R.id.item_client_check);
        assertEquals("已选择2项", a.toolbar_title_select_mode.getText().toString());
        f.client_receive.performClick();
        Screens.dialog().findViewById(R.id.tv_dialog_btn_right).performClick();
        Screens.settle(500);
        // zhangsan holds 14 of at most 15 clients
        TextView error = f.multiStateView.getErrorView().findViewById(R.id.tv_multi_state_error_msg);
        assertTrue(error.getText().toString().startsWith("持有客户已达上限"));
        assertEquals("public", serverClient(server, ((CommonClientBean) rows(f).get(0)).getClient_id()).get("sea").getAsString());
    }

    @Test
    public void transferPicksSellerFromServerAndMovesTheClient() throws Exception {
        MyClientActivity a = open(1);
        MyClientFragment f = (MyClientFragment) a.listFragment;
        String id = ((ClientBean) rows(f).get(0)).client_id;
        tap(f.mRecy.getRecyclerView(), 0, R.id.item_client_transfer);
        PartnerActivity partner = (PartnerActivity) Screens.next();
        Screens.settle(500);
        PartnerDataBean.ListBean.DataBean seller = firstSeller(partner);
        assertEquals("李四", seller.getUser_name());
        partner.onTransfer(seller);
        Screens.settle(300);
        Screens.dialog().findViewById(R.id.tv_dialog_btn_right).performClick();
        Screens.settle(500);
        assertEquals("转移成功", toast());
        for (Object c : f.adapter.getItems()) assertTrue(!id.equals(((ClientBean) c).client_id));
        assertEquals("1002", serverClient(server, id).get("user_id").getAsString());
    }

    static PartnerDataBean.ListBean.DataBean firstSeller(PartnerActivity partner) throws Exception {
        java.lang.reflect.Field list = PartnerActivity.class.getDeclaredField("displayList");
        list.setAccessible(true);
        return ((List<PartnerDataBean.ListBean>) list.get(partner)).get(0).getData().get(0);
    }

    @Test
    public void batchAssignCountsSelectionAndNeedsOne() throws Exception {
        MyClientActivity a = open(1);
        MyClientFragment f = (MyClientFragment) a.listFragment;
        f.onItemLongClick(null, 0);
        assertTrue(a.selectMode);
        f.client_dispatch.performClick();
        assertEquals("请选择要指派的客户", toast());
        tap(f.mRecy.getRecyclerView(), 0, R.id.item_client_check);
        tap(f.mRecy.getRecyclerView(), 1, R.id.item_client_check);
        assertEquals("已选择2项", a.toolbar_title_select_mode.getText().toString());
        String first = ((ClientBean) rows(f).get(0)).client_id;
        f.client_dispatch.performClick();
        PartnerActivity partner = (PartnerActivity) Screens.next();
        Screens.settle(500);
        PartnerDataBean.ListBean.DataBean seller = firstSeller(partner);
        partner.onTransfer(seller);
        Screens.settle(300);
        Screens.dialog().findViewById(R.id.tv_dialog_btn_right).performClick();
        Screens.settle(800);
        assertEquals("指派成功", toast());
        assertEquals(seller.getId(), serverClient(server, first).get("user_id").getAsString());
        assertEquals(false, a.selectMode);
    }

    @Test
    public void discardGivesClientUpToPublicSea() throws Exception {
        NewBlockClientActivity.launch(Robolectric.buildActivity(MainActivity.class).get(), "apply_give_up", "2001", "", "crm_customer_give_up");
        Activity give = Screens.next();
        Screens.settle(500);
        List<String> texts = layOut(give.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("无意向"));
        give.findViewById(R.id.submit).performClick();
        Screens.settle(500);
        assertEquals("已放弃到公海", toast());
        JsonObject c = serverClient(server, "2001");
        assertEquals("public", c.get("sea").getAsString());
        assertEquals("无意向", c.getAsJsonObject("give_up_json").get("select_name").getAsString());
    }
}
