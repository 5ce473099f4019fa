/*
 * Drives the client list screens under Robolectric against a local CRM HTTP server, checking
 * paging, scene switching, sorting, filtering, claiming from the public sea, transfer, batch
 * assignment and giving a client up. Each test gets a server and logs the test account in before
 * the test body runs, so every screen it builds finds a current user in App and in UserPrefs. The
 * static helpers open a list by its type extra, tap rows, drive the filter dialog and read the
 * server's state through its seed, and ClientSearchTest reuses them. Assertions compare what a
 * screen shows with the JSON the server will hand out on its next read.
 */
package com.mibetra.crm.activity.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mibetra.crm.MainActivity;
import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.bean.login.User;
import com.mibetra.crm.core.App;
import com.mibetra.crm.bean.office.client.ClientBean;
import com.mibetra.crm.bean.office.client.CommonClientBean;
import com.mibetra.crm.fragment.office.MyClientFragment;
import com.mibetra.crm.fragment.office.common.CommonListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.bootstrap.UserPrefs;

import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class ClientListTest {
    /**
     * Assigned before every test and stopped after it, so each test works on the server it was
     * given.
     */
    private CrmStubServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
        // Runs before each test body, so every screen the test builds starts with the user already
        // set.
        login(server);
    }

    /** Logs zhangsan in through the server and saves the user the way the login screen does. */
    static void login(CrmStubServer server) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/user/login").openConnection();
        // Turning output on makes HttpURLConnection send a POST, with the form-encoded account and
        // password as its body.
        c.setDoOutput(true);
        c.getOutputStream().write("account=zhangsan&password=crm123456".getBytes(StandardCharsets.UTF_8));
        // Reading the input stream is what sends the request; the reply is parsed as a JSON object
        // whose "data" member holds the user.
        JsonObject answer = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        // The app's own Gson maps that member to a User, so field names follow the app's mapping.
        User user = App.getApp().getGson().fromJson(answer.get("data"), User.class);
        App.getApp().setCurrentUser(user);
        UserPrefs.saveUser(RuntimeEnvironment.getApplication(), user, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Type 1 opens the private list (its fragment is a MyClientFragment) and type 5 the public sea
     * (a CommonListFragment), as the tests below use them; the 800 ms settle lets the first page
     * load.
     */
    static MyClientActivity open(int type) {
        Intent intent = new Intent().putExtra("client_list_type", type);
        MyClientActivity a = Robolectric.buildActivity(MyClientActivity.class,
                intent.setClassName("com.mibetra.crm", MyClientActivity.class.getName())).setup().get();
        Screens.settle(800);
        return a;
    }

    /** Taps the view with the id in the row at a position of a list (the row itself for 0). */
    static void tap(RecyclerView rv, int position, int id) {
        // Screens.row brings a position onto the screen before its view is read; scrolling to a
        // row can itself trigger paging.
        View row = Screens.row(rv, position);
        Screens.tap(id == 0 ? row : row.findViewById(id));
        Screens.settle(200);
    }

    /** In the list's filter dialog, picks an option of a group and confirms. */
    static void choose(MyClientActivity a, int group, int option) {
        // Each group of the filter dialog is a row holding its own nested list of options, so
        // group picks the outer row and option a position in that inner list.
        Screens.tap(a.my_client_filter_layout);
        View row = Screens.row(a.filtersDialog.recyclerView, group);
        tap(row.findViewById(R.id.item_filter_dialog_recycle), option, R.id.item_filter_dialog_item_type);
        // The choice applies only on confirm; the 200 ms settle lets the filtered reload arrive.
        Screens.tap(a.filtersDialog.confirmButton);
        Screens.settle(200);
    }

    /** The server's client row, as the next list read would see it. */
    static JsonObject serverClient(CrmStubServer server, String id) throws Exception {
        // Reads the seed afresh on each call, so a claim or transfer done earlier in the test
        // shows up; the first row whose client_id matches wins, and null comes back when none
        // does.
        for (JsonElement e : seed(server).getAsJsonArray("clients")) {
            if (e.getAsJsonObject().get("client_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject seed(CrmStubServer server) throws Exception {
        // seed is not public, so it is reached by reflection; setAccessible lifts the access check
        // for this one Method object.
        java.lang.reflect.Method m = CrmStubServer.class.getDeclaredMethod("seed");
        m.setAccessible(true);
        return (JsonObject) m.invoke(server);
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(com.mibetra.crm.fragment.base.BaseListFragment f) {
        // The cast is unchecked: T is whatever the caller names, and a wrong choice fails only
        // when an element is used.
        return (List<T>) f.adapter.getItems();
    }

    /** Taps the right-hand button of the dialog on top (确定). */
    static void confirm() {
        Screens.tap(Screens.dialog().findViewById(R.id.tv_dialog_btn_right));
        Screens.settle(300);
    }

    @Test
    public void privateListShowsOwnClientsPageByPage() throws Exception {
        // the Office tab's "私海客户" entry
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(500);
        Screens.office(main, "私海客户");
        // The entry starts MyClientActivity through an intent, so the test takes it as the next
        // started activity instead of building it.
        MyClientActivity a = (MyClientActivity) Screens.next();
        Screens.settle(800);
        MyClientFragment f = (MyClientFragment) a.listFragment;
        assertEquals("我的客户", a.toolbar_title.getText().toString());
        List<ClientBean> rows = rows(f);
        // The first page holds 10 rows while the header counts 15 in all, which leaves 5 for the
        // second page: 10 + 5 = 15 after the scroll below.
        assertEquals(10, rows.size());
        for (ClientBean c : rows) assertEquals("张三", c.seller_name);
        assertEquals("共15条", Screens.shown(f.topView).getText().toString());
        // scrolling to the last row loads the next page
        Screens.row(f.mRecy.getRecyclerView(), 9);
        Screens.settle(500);
        assertEquals(15, rows(f).size());
        // every page is in: 没有更多了 stands below the last row and covers none
        View last = Screens.row(f.mRecy.getRecyclerView(), 14);
        // The footer is the list widget's last child, so it is read by index rather than by id.
        TextView end = (TextView) Screens.shown(f.mRecy.getChildAt(f.mRecy.getChildCount() - 1));
        assertEquals("没有更多了", end.getText().toString());
        assertTrue(end.getY() >= last.getBottom());
    }

    @Test
    public void sceneSortAndFilterNarrowTheList() throws Exception {
        MyClientActivity a = open(1);
        MyClientFragment f = (MyClientFragment) a.listFragment;
        // the scene "全部" shows every seller's private clients of the system
        Screens.tap(a.toolbar_title);
        // Position 1 of the title popup is the 全部 scene; it is ticked by its checkbox and then
        // applied by tapping the popup's label.
        tap(a.titlePopup.binding.list, 1, R.id.checkbox);
        Screens.tap(a.titlePopup.binding.label);
        Screens.settle(200);
        assertEquals("全部的客户", a.toolbar_title.getText().toString());
        Screens.row(f.mRecy.getRecyclerView(), 9);
        Screens.settle(500);
        // Across the whole system one scroll brings a second full page: 10 + 10 = 20, against 15
        // for one seller's private list.
        assertEquals(20, rows(f).size());
        // sort: longest without follow-up first
        Screens.tap(a.my_client_time_layout);
        tap(a.sortDialog.recyclerView, 2, R.id.item_list_dialog_name);
        assertEquals("最久未跟进", a.my_client_time.getText().toString());
        List<ClientBean> sorted = rows(f);
        // Only the first two rows are compared, a spot check on the order the server returned.
        assertTrue(sorted.get(0).unfollow_days >= sorted.get(1).unfollow_days);
        // the filter dialog's choice (star level 1) is applied by the server
        choose(a, 0, 0);
        assertEquals("筛选(1)", a.client_filter.getText().toString());
        for (ClientBean c : ClientListTest.<ClientBean>rows(f)) assertEquals("1", c.star_level);
        // Without this check an empty result would pass the loop above without testing anything.
        assertTrue(rows(f).size() > 0);
        // with the city 深圳 as well, nothing is left
        choose(a, 2, 5);
        assertEquals(0, f.adapter.getItemCount());
        assertTrue(Screens.texts(Screens.shown(f.mRecy.getEmptyView())).contains("没有符合您筛选条件的客户"));
    }

    @Test
    public void claimFromPublicSeaMovesClientToPrivateList() throws Exception {
        MyClientActivity a = open(5);
        CommonListFragment f = (CommonListFragment) a.listFragment;
        assertEquals("星河公共的公海", a.toolbar_title.getText().toString());
        // the page bar: 50 rows a page, one page
        assertEquals("每页50条/共1页", Screens.shown(f.pageNumberText).getText().toString());
        List<CommonClientBean> rows = rows(f);
        assertEquals(7, rows.size());
        // The id is taken before the claim, since the row leaves the list once claimed.
        String id = rows.get(0).getClient_id();
        tap(f.mRecy.getRecyclerView(), 0, R.id.item_client_receive);
        confirm();
        assertEquals("成功领取1个客户", Screens.toast());
        // 7 − 1 = 6: the claimed row is removed locally, while the server row moves to the private
        // sea under the expected owner id.
        assertEquals(6, rows(f).size());
        assertEquals("private", serverClient(server, id).get("sea").getAsString());
        assertEquals("1001", serverClient(server, id).get("user_id").getAsString());
    }

    @Test
    public void claimPastTheMaximumIsRefused() throws Exception {
        MyClientActivity a = open(5);
        CommonListFragment f = (CommonListFragment) a.listFragment;
        // A long press on a row enters select mode, where rows show a checkbox.
        Screens.row(f.mRecy.getRecyclerView(), 0).performLongClick();
        Screens.settle(100);
        tap(f.mRecy.getRecyclerView(), 0, R.id.item_client_check);
        tap(f.mRecy.getRecyclerView(), 1, R.id.item_client_check);
        assertEquals("已选择2项", a.toolbar_title_select_mode.getText().toString());
        // Two clients are claimed at once: 15 held + 2 = 17, past the limit of 16 noted below, so
        // the server refuses the request.
        Screens.tap(f.client_receive);
        confirm();
        // zhangsan holds 15 of at most 16 clients
        TextView error = f.multiStateView.getErrorView().findViewById(R.id.tv_multi_state_error_msg);
        // The refusal shows on the fragment's error view, not as a toast.
        assertTrue(Screens.shown(error).getText().toString().startsWith("持有客户已达上限"));
        // The first row is still listed and still public on the server, so nothing was claimed in
        // part.
        assertEquals("public", serverClient(server, ((CommonClientBean) rows(f).get(0)).getClient_id()).get("sea").getAsString());
    }

    @Test
    public void transferPicksSellerFromServerAndMovesTheClient() throws Exception {
        MyClientActivity a = open(1);
        MyClientFragment f = (MyClientFragment) a.listFragment;
        // The id is read before the transfer removes the row.
        String id = ((ClientBean) rows(f).get(0)).client_id;
        tap(f.mRecy.getRecyclerView(), 0, R.id.item_client_transfer);
        // pickSeller returns the first seller in the server's partner list; that seller's id is
        // what the last assert expects as the new owner.
        assertEquals("李四", pickSeller(Screens.started(PartnerActivity.class)));
        confirm();
        assertEquals("转移成功", Screens.toast());
        // Every remaining row is checked, not just the first, so the client must be gone from the
        // list entirely.
        for (Object c : f.adapter.getItems()) assertTrue(!id.equals(((ClientBean) c).client_id));
        assertEquals("1002", serverClient(server, id).get("user_id").getAsString());
    }

    /** Taps the first seller of the list that the server sent, and returns the name. */
    static String pickSeller(PartnerActivity partner) {
        // Waits for the partner list to arrive before reading it.
        Screens.settle(300);
        android.widget.ExpandableListView list = partner.findViewById(R.id.partner_expand);
        View row = null;
        // Group header rows lack the child layout, so children are walked from the top and the
        // loop stops at the first seller row.
        for (int i = 0; row == null; i++) row = list.getChildAt(i).findViewById(R.id.pinned_child_item_layout);
        // The name is read before the tap, since the tap acts on the picker.
        String name = ((TextView) row.findViewById(R.id.pinned_child_item_name)).getText().toString();
        Screens.tap(row);
        return name;
    }

    @Test
    public void batchAssignCountsSelectionAndNeedsOne() throws Exception {
        MyClientActivity a = open(1);
        MyClientFragment f = (MyClientFragment) a.listFragment;
        // the batch bar shows only in select mode
        assertFalse(f.client_dispatch.isShown());
        Screens.row(f.mRecy.getRecyclerView(), 0).performLongClick();
        Screens.settle(100);
        assertTrue(a.selectMode);
        Screens.tap(f.client_dispatch);
        // With select mode on but nothing ticked, dispatch only warns.
        assertEquals("请选择要指派的客户", Screens.toast());
        tap(f.mRecy.getRecyclerView(), 0, R.id.item_client_check);
        tap(f.mRecy.getRecyclerView(), 1, R.id.item_client_check);
        assertEquals("已选择2项", a.toolbar_title_select_mode.getText().toString());
        // Only the first selected id is checked against the server afterwards.
        String first = ((ClientBean) rows(f).get(0)).client_id;
        Screens.tap(f.client_dispatch);
        assertEquals("李四", pickSeller(Screens.started(PartnerActivity.class)));
        confirm();
        Screens.settle(500);
        assertEquals("指派成功", Screens.toast());
        assertEquals("1002", serverClient(server, first).get("user_id").getAsString());
        // A finished assignment leaves select mode and hides the batch bar again.
        assertEquals(false, a.selectMode);
        assertFalse(f.client_dispatch.isShown());
    }

    @Test
    public void discardGivesClientUpToPublicSea() throws Exception {
        // launch needs only an activity to start from, so an unstarted MainActivity serves; the
        // arguments name the action, client 2001 and a form key, with the fourth left empty.
        NewBlockClientActivity.launch(Robolectric.buildActivity(MainActivity.class).get(), "apply_give_up", "2001", "", "crm_customer_give_up");
        NewBlockClientActivity give = Screens.started(NewBlockClientActivity.class);
        Screens.settle(300);
        // The first reason row reads 无意向, and submit sends that choice without a tap on it.
        assertTrue(Screens.texts(Screens.row(give.findViewById(R.id.recyclerView), 0)).contains("无意向"));
        Screens.tap(give.findViewById(R.id.submit));
        assertEquals("已放弃到公海", Screens.toast());
        JsonObject c = serverClient(server, "2001");
        assertEquals("public", c.get("sea").getAsString());
        // The server keeps the reason under give_up_json, so the choice travelled with the
        // request.
        assertEquals("无意向", c.getAsJsonObject("give_up_json").get("select_name").getAsString());
    }
}
