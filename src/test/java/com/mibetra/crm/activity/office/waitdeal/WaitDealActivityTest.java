/*
 * Robolectric tests drive the to-do list and the detail, search, member-assignment and form
 * screens it opens, all against a CrmStubServer. They check both the widgets shown and the
 * server's seed data. Each test gets its server from Screens.server() before it runs and stops it
 * afterwards. The helpers read private state by field name through FormActivityTest.field, such as
 * the binding, the adapter's rows and the member groups. deal() reads the seed back, so a test can
 * confirm what a tap stored on the server.
 */
package com.mibetra.crm.activity.office.waitdeal;

import static com.mibetra.crm.activity.office.FormActivityTest.field;
import static com.mibetra.crm.activity.office.FormActivityTest.seed;
import static com.mibetra.crm.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.activity.office.FormActivity;
import com.mibetra.crm.activity.office.FormActivityTest;
import com.mibetra.crm.adapter.office.waitdeal.WaitDealAdapter;
import com.mibetra.crm.bean.office.client.PartnerDataBean;
import com.mibetra.crm.bean.office.waitdeal.WaitDealItemBean;
import com.mibetra.crm.databinding.ActivityWaitDealBinding;
import com.mibetra.crm.databinding.ActivityWaitDealDetailBinding;
import com.mibetra.crm.databinding.ActivityWaitDealSearchBinding;
import com.mibetra.crm.widget.dialog.FiltersDialog;
import com.mibetra.crm.widget.dialog.SortListDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import java.util.stream.Collectors;

import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class WaitDealActivityTest {
    private CrmStubServer server;

    @Before
    public void startServer() throws Exception {
        // Kept so that deal() and the add test can read its seed, and so that stopServer can stop
        // it.
        server = Screens.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in and opens the to-do list from the Office tab's menu. */
    private WaitDealActivity openFromOffice(String account, String password) throws Exception {
        Screens.office(Screens.login(account, password, 0), "待办事项");
        WaitDealActivity list = Screens.started(WaitDealActivity.class);
        // The first page arrives after the screen starts, so the callers read rows only after this
        // settle.
        Screens.settle(500);
        return list;
    }

    private WaitDealActivity openFromOffice() throws Exception {
        // Every test except the permissions one uses this account, whose seed items give the
        // counts asserted below.
        return openFromOffice("zhangsan", "crm123456");
    }

    private static ActivityWaitDealBinding binding(WaitDealActivity list) throws Exception {
        // The screen keeps its view binding in a private field named "binding".
        return (ActivityWaitDealBinding) field(list, "binding");
    }

    private static List<WaitDealItemBean> rows(Activity screen) throws Exception {
        // The list and search screens name their adapter field differently: "adapter" on
        // WaitDealActivity and "mAdapter" otherwise, which is how searchFindsItemsByKeyword reads
        // WaitDealSearchActivity's results.
        return ((WaitDealAdapter) field(screen, screen instanceof WaitDealActivity ? "adapter" : "mAdapter")).getData();
    }

    /** Taps the list's first row and returns the detail it opens. */
    private static WaitDealDetailActivity openFirst(WaitDealActivity list) throws Exception {
        // Row 0 is the first item on screen, 5001 in this account's default order.
        Screens.tap(Screens.row(binding(list).recycleView, 0));
        return Screens.started(WaitDealDetailActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static List<String> groups(Activity members) throws Exception {
        // Maps displayList to its group keys in display order, giving for example [L, W, Z] for
        // the seeded members.
        return ((List<PartnerDataBean.ListBean>) field(members, "displayList")).stream().map(PartnerDataBean.ListBean::getKey).collect(Collectors.toList());
    }

    private JsonObject deal(String id) throws Exception {
        // Scans the server's live deal_with array, so changes the app made through requests show
        // up here. It returns null when no id matches.
        for (JsonElement e : seed(server).getAsJsonArray("deal_with")) {
            if (e.getAsJsonObject().get("deal_with_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static List<String> texts(Activity a) {
        // Collects every text under the window's decor view, so assertions match labels anywhere
        // on the screen.
        return Screens.texts(a.getWindow().getDecorView());
    }

    @Test
    public void listShowsMyItemsPagedAndFiltersByStatus() throws Exception {
        WaitDealActivity list = openFromOffice();
        ActivityWaitDealBinding b = binding(list);
        // zhangsan's 16 items of system 1, by schedule time, 10 a page
        assertEquals(10, rows(list).size());
        assertEquals("5001", rows(list).get(0).getDeal_with_id());
        // The count label shows the full total of 16, although only the first 10 rows are loaded.
        assertEquals("共16条", Screens.shown(b.tvFilterTimeText).getText().toString());
        // The text list is passed as the failure message, so a miss prints everything that was
        // shown.
        assertTrue(texts(list).toString(), texts(list).contains("回访第1位客户"));
        // Loads the second page: 10 rows plus the remaining 6 give the 16 asserted after the
        // settle.
        b.wdListRefresh.autoLoadMore();
        Screens.settle(1500);
        assertEquals(16, rows(list).size());

        // the filter tab opens the filters built from the server's conditions: 状态 = 已完成
        Screens.tap(b.llFilterLeft);
        // The dialog is read from the activity's filtersDialog field after the tab has been
        // tapped.
        FiltersDialog filters = (FiltersDialog) field(list, "filtersDialog");
        tap(filters.getContentView(), "已完成");
        Screens.tap(filters.confirmButton);
        Screens.settle(500);
        // Only these two items are finished, and they stay in list order.
        assertEquals(List.of("5004", "5008"), rows(list).stream().map(WaitDealItemBean::getDeal_with_id).collect(Collectors.toList()));
    }

    @Test
    public void choosingASortReloadsTheListInItsOrder() throws Exception {
        WaitDealActivity list = openFromOffice();
        ActivityWaitDealBinding b = binding(list);
        assertEquals("5001", rows(list).get(0).getDeal_with_id());
        // the sort tab: 按创建时间 puts the newest item first
        Screens.tap(b.llFilterRight);
        tap(((SortListDialog) field(list, "sortDialog")).getContentView(), "按创建时间");
        Screens.settle(500);
        // The sort tab's label takes the name of the chosen sort.
        assertEquals("按创建时间", b.tvFilterTimeChoose.getText().toString());
        assertEquals("5023", rows(list).get(0).getDeal_with_id());
        // Checks the bound row view, not only the adapter data, so a stale view would fail here.
        assertTrue(Screens.texts(Screens.row(b.recycleView, 0)).contains("回访第23位客户"));
    }

    @Test
    public void batchAssignWithNothingChosenIsRefused() throws Exception {
        WaitDealActivity list = openFromOffice();
        ActivityWaitDealBinding b = binding(list);
        // a long press starts choosing; its bar holds 指派
        Screens.row(b.recycleView, 0).performLongClick();
        Screens.settle(300);
        // Tapped with no row chosen, the assign action refuses with a toast instead of opening
        // anything.
        Screens.tap(b.tvAll);
        assertEquals("请先选择需要指派的待办事项", Screens.toast());
    }

    @Test
    public void withoutPermissionsTheListOffersNoAddAndOpensNoDetail() throws Exception {
        // the seed grants wangwu only the list
        WaitDealActivity list = openFromOffice("wangwu", "crm112233");
        // This account owns just one item, 5025.
        assertEquals(List.of("5025"), rows(list).stream().map(WaitDealItemBean::getDeal_with_id).collect(Collectors.toList()));
        // The add action in the toolbar is hidden without the add permission.
        assertEquals(View.GONE, binding(list).toolbar.tvActionTitle.getVisibility());
        Screens.tap(Screens.row(binding(list).recycleView, 0));
        // Without the detail permission a row tap starts nothing, so the next started activity is
        // null.
        assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void detailShowsTheItemAndFinishingStoresIt() throws Exception {
        WaitDealActivity list = openFromOffice();
        WaitDealDetailActivity detail = openFirst(list);
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("待办详情", "回访第1位客户", "电话回访",
                "杭州云帆科技", "负责人", "张三", "待处理", "完成", "指派", "跟进")));

        // The bottom action is the finish ("完成") button listed among the texts above.
        Screens.tap(((ActivityWaitDealDetailBinding) field(detail, "bind")).bottomTextView);
        Screens.settle(500);
        // The server stored finish_status 2 for the item.
        assertEquals(2, deal("5001").get("finish_status").getAsInt());
        assertTrue(detail.isFinishing());
        // the list was reloaded, and the item shows finished when opened again
        assertEquals(2, rows(list).stream().filter(r -> r.getDeal_with_id().equals("5001")).findFirst().get().getFinish_status());
        WaitDealDetailActivity again = openFirst(list);
        assertTrue(texts(again).toString(), texts(again).contains("已完成"));
        // For a finished item the detail hides its contentLayout.
        assertEquals(View.GONE, ((ActivityWaitDealDetailBinding) field(again, "bind")).contentLayout.getVisibility());
    }

    @Test
    public void addingThroughTheFormShowsTheNewItemInTheList() throws Exception {
        WaitDealActivity list = openFromOffice();
        // Taps whichever view shows the text "添加", the toolbar's add action.
        tap(list.getWindow().getDecorView(), "添加");
        FormActivity form = Screens.started(FormActivity.class);
        Screens.settle(500);
        FormActivityTest.fillRequired(form, "寄送新品样册");
        Screens.tap(form.findViewById(R.id.tv_submit));
        Screens.settle(800);
        assertEquals("添加成功", Screens.toast());
        // A new item is appended, so it is the last entry of deal_with.
        JsonObject added = seed(server).getAsJsonArray("deal_with").get(seed(server).getAsJsonArray("deal_with").size() - 1).getAsJsonObject();
        assertEquals("寄送新品样册", added.get("task_purpose").getAsString());
        // The item belongs to the account that added it; the count check below confirms it joined
        // that account's list.
        assertEquals("1001", added.get("user_id").getAsString());
        // the list was reloaded: zhangsan has one item more
        assertEquals("共17条", binding(list).tvFilterTimeText.getText().toString());
    }

    @Test
    public void assignGivesTheItemToTheChosenMember() throws Exception {
        WaitDealActivity list = openFromOffice();
        // The detail's right action opens the member picker.
        Screens.tap(((ActivityWaitDealDetailBinding) field(openFirst(list), "bind")).rightTextView);
        AssignMemberActivity members = Screens.started(AssignMemberActivity.class);
        Screens.settle(500);
        // the members of the system, grouped by initial
        assertEquals(List.of("L", "W", "Z"), groups(members));
        // a colleague who joins meanwhile shows after a pull to refresh
        JsonObject joined = seed(server).getAsJsonArray("users").get(1).getAsJsonObject().deepCopy();
        joined.addProperty("user_id", "1099");
        joined.addProperty("account", "chenliu");
        joined.addProperty("user_name", "陈六");
        seed(server).getAsJsonArray("users").add(joined);
        ((SwipeRefreshLayout.OnRefreshListener) field(field(members, "swipeRefreshLayout"), "mListener")).onRefresh();
        Screens.settle(500);
        // The new member's group C sorts ahead of L, W and Z.
        assertEquals(List.of("C", "L", "W", "Z"), groups(members));
        // typing a name keeps only the members it matches
        Screens.tap(members.findViewById(R.id.partner_search));
        Screens.shown((EditText) members.findViewById(R.id.toolbar_edit)).setText("李");
        // Filtering "李" keeps only the L group.
        Screens.settle(300);
        assertEquals(List.of("L"), groups(members));
        // a member's row is tapped on its pinned_child_item_layout
        tap(members.getWindow().getDecorView(), "李四");
        Screens.settle(500);
        assertEquals("指派成功", Screens.toast());
        // The item now belongs to user 1002, the member just tapped.
        assertEquals("1002", deal("5001").get("user_id").getAsString());

        // it left zhangsan's own list
        assertTrue(rows(list).stream().noneMatch(r -> r.getDeal_with_id().equals("5001")));
        // Once the item has left the list, the detail is opened directly with its ids.
        WaitDealDetailActivity.start(list, "5001", "2001");
        Activity again = Screens.next();
        Screens.settle(500);
        List<String> shown = texts(again);
        // The name shown right after the "负责人" label is the new owner.
        assertEquals("李四", shown.get(shown.indexOf("负责人") + 1));
    }

    @Test
    public void searchFindsItemsByKeyword() throws Exception {
        WaitDealActivity list = openFromOffice();
        // The toolbar's tvDel action opens the search screen.
        Screens.tap(binding(list).toolbar.tvDel);
        WaitDealSearchActivity search = Screens.started(WaitDealSearchActivity.class);
        Screens.settle(500);
        ActivityWaitDealSearchBinding b = (ActivityWaitDealSearchBinding) field(search, "bind");
        // Enter on an empty field is refused with a toast before any search runs.
        Screens.shown(b.searchEditText).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索关键字", Screens.toast());

        b.searchEditText.setText("第5位");
        b.searchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.settle(500);
        // "第5位" matches only 5005; "回访第15位客户" doesn't contain it, since the 1 sits between 第 and
        // 5.
        assertEquals(List.of("5005"), rows(search).stream().map(WaitDealItemBean::getDeal_with_id).collect(Collectors.toList()));
        assertTrue(texts(search).toString(), texts(search).contains("回访第5位客户"));
    }
}
