/*
 * Covers the blacklist reached from the Office tab of MainActivity after a password login made in
 * @Before. The tests cover listing with paging and a filter, pulling a client in through
 * NewBlockClientActivity, taking clients off through receive, transfer and assign, a batch receive
 * against the holding limit, and search. blacklist() opens the list and returns its
 * BlockRecordFragment, whose adapter items and topView count are read directly. Row actions go
 * through tap() and confirmation dialogs through confirm(), and the server's state is checked
 * through ClientListTest.serverClient.
 */
package com.mibetra.crm.activity.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mibetra.crm.MainActivity;
import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.activity.office.client.SearchBlackListActivity;
import com.mibetra.crm.bean.office.block.ClientBlockBean;
import com.mibetra.crm.fragment.office.block.BlockRecordFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class BlackListTest {
    private CrmStubServer server;
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
        main = Screens.login("zhangsan", "crm123456", 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A local name for Screens.row, used on the blacklist and on the reason lists alike.
     */
    static View row(RecyclerView rv, int position) {
        return Screens.row(rv, position);
    }

    /** Opens "黑名单" from the Office tab; returns its list fragment once the first page is in. */
    private BlockRecordFragment blacklist() throws Exception {
        Screens.office(main, "黑名单");
        // Expects a MyClientActivity to be the screen the Office entry started. The title then
        // shows that it is the blacklist variant.
        MyClientActivity screen = Screens.started(MyClientActivity.class);
        Screens.settle(500);
        assertEquals("黑名单", screen.toolbar_title.getText().toString());
        // The cast relies on the blacklist variant that the title check above confirmed.
        return (BlockRecordFragment) screen.listFragment;
    }

    private static List<String> names(BlockRecordFragment list) {
        List<String> out = new ArrayList<>();
        // Each item is cast to ClientBlockBean, and the names come back in adapter order.
        for (Object o : list.adapter.getItems()) out.add(((ClientBlockBean) o).getClient_name());
        return out;
    }

    private static void confirm() {
        Dialog d = Screens.dialog();
        // A missing dialog fails here, before the tap would reach a null.
        assertTrue(d != null);
        Screens.tap(d.findViewById(R.id.tv_dialog_btn_right));
        // The second settle, 600 ms, outlasts the 500 ms delayed reload that follows the answer's
        // refresh event.
        Screens.settle(1200);
        Screens.settle(600);
    }

    /** Taps a button of the row at a position. */
    private static void tap(BlockRecordFragment list, int position, int id) {
        Screens.tap(row(list.mRecy.getRecyclerView(), position).findViewById(id));
        // Each row action is followed by a short settle.
        Screens.settle(200);
    }

    @Test
    public void listShowsReasonsPagesAndFilters() throws Exception {
        BlockRecordFragment list = blacklist();
        // The first page holds 10 of the 13 blacklisted clients, and the header shows the total.
        assertEquals(10, list.adapter.getItemCount());
        assertEquals("共13条", Screens.shown(list.topView).getText().toString());
        // newest first, with who pulled it in and why
        List<String> first = Screens.texts(row(list.mRecy.getRecyclerView(), 0));
        assertTrue(first.toString(), first.containsAll(List.of("合肥蜀山软件", "张三", "恶意骚扰,无购买意向")));
        // Fetching row 9, the last row of the first page, brings in the next page: 10 plus 3 gives
        // 13.
        row(list.mRecy.getRecyclerView(), 9);
        Screens.settle(500);
        assertEquals(13, list.adapter.getItemCount());

        // the filter dialog's choice: three stars only
        ClientListTest.choose((MyClientActivity) list.getActivity(), 0, 2);
        Screens.settle(300);
        // Four of the 13 clients match, and they are compared in list order.
        assertEquals(List.of("台州路桥汽配", "丽水机电商行", "湖州家具商行", "温州茶叶商行"), names(list));
    }

    @Test
    public void pullingInNeedsAReasonAndMovesTheClientToTheBlacklist() throws Exception {
        // as the client detail's "拉黑" button starts it
        NewBlockClientActivity.launch(main, "apply_block", "2001", "", "crm_customer_block");
        NewBlockClientActivity pull = Screens.started(NewBlockClientActivity.class);
        RecyclerView reasons = pull.findViewById(R.id.recyclerView);
        // The server offers four reasons, and the first one comes already checked.
        assertEquals(4, reasons.getAdapter().getItemCount());
        CheckBox firstReason = row(reasons, 0).findViewById(R.id.checkbox);
        assertTrue(firstReason.isChecked());
        // with no reason left 提交 is off
        Screens.tap(firstReason);
        assertFalse(pull.findViewById(R.id.submit).isEnabled());
        // Checking the third reason enables submit again. The text typed next is stored with it as
        // the remark.
        Screens.tap(row(reasons, 2).findViewById(R.id.checkbox));
        Screens.shown((EditText) pull.findViewById(R.id.editText)).setText("骚扰电话");
        Screens.tap(pull.findViewById(R.id.submit));
        assertEquals("拉黑成功", Screens.toast());
        assertTrue(pull.isFinishing());

        BlockRecordFragment list = blacklist();
        // The new entry heads the list because the newest comes first, and it carries the name of
        // the reason that was checked.
        assertEquals("杭州云帆科技", names(list).get(0));
        assertEquals("恶意骚扰", ((ClientBlockBean) list.adapter.getItems().get(0)).getSelect_name());
        // the row's detail shows the reason and what was written
        tap(list, 0, R.id.item_option_details);
        List<String> shown = Screens.texts(Screens.dialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("杭州云帆科技", "恶意骚扰", "骚扰电话")));
        // The detail dialog is dismissed before the row tap, so that the tap reaches the list.
        Screens.dialog().dismiss();
        // the client's page says who pulled it in, and when
        Screens.tap(row(list.mRecy.getRecyclerView(), 0));
        ClientInfoActivity detail = Screens.started(ClientInfoActivity.class);
        Screens.settle(300);
        assertEquals("拉黑人：张三", detail.client_branch.getText().toString());
        // startsWith compares only the prefix up to today's date, so the time of day is left out.
        assertTrue(detail.pas_day.getText().toString(),
                detail.pas_day.getText().toString().startsWith("拉黑时间：" + java.time.LocalDate.now()));
    }

    @Test
    public void receiveReleaseAndAssignTakeClientsOffTheList() throws Exception {
        BlockRecordFragment list = blacklist();
        // receive: the server only asks for a confirmation
        tap(list, 0, R.id.item_client_receive);
        confirm();
        assertEquals("操作成功", Screens.toast());
        assertFalse(names(list).contains("合肥蜀山软件"));
        // One client has left the list, so the header goes from 13 to 12.
        assertEquals("共12条", list.topView.getText().toString());

        // transfer to the public sea: the server asks for a reason, and 提交 waits for the text
        tap(list, 0, R.id.item_client_transfer);
        NewBlockClientActivity release = Screens.started(NewBlockClientActivity.class);
        assertEquals("移出原因", ((TextView) release.findViewById(R.id.toolbar_title)).getText().toString());
        // The transfer reasons are radio buttons with the first one preselected, yet submit stays
        // off until remark text is typed.
        assertTrue(((RadioButton) row(release.findViewById(R.id.recyclerView), 0).findViewById(R.id.itemReasonRadio)).isChecked());
        View submit = release.findViewById(R.id.submit);
        assertFalse(submit.isEnabled());
        Screens.shown((EditText) release.findViewById(R.id.editText)).setText("客户来电道歉，愿意重新洽谈");
        assertTrue(submit.isEnabled());
        Screens.tap(submit);
        Screens.settle(1200);
        // the list reloads 500 ms after the answer's refresh event
        Screens.settle(600);
        assertFalse(names(list).contains("常州武进光伏"));
        // The server keeps the reason name and the remark under client 2016's give_up_json. The
        // preselected first reason is 误拉黑.
        JsonObject why = ClientListTest.serverClient(server, "2016").getAsJsonObject("give_up_json");
        assertEquals("误拉黑", why.get("select_name").getAsString());
        assertEquals("客户来电道歉，愿意重新洽谈", why.get("give_up_remark").getAsString());

        // assign: pick a colleague, then confirm
        tap(list, 0, R.id.item_client_dispatch);
        // The colleague picked is 李四, and the confirmation text below names that person.
        assertEquals("李四", ClientListTest.pickSeller(Screens.started(PartnerActivity.class)));
        Screens.settle(300);
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("确定指派黑名单给李四？"));
        confirm();
        assertFalse(names(list).contains("台州路桥汽配"));
        // The transferred client and the assigned client both leave: 12 minus 2 gives 10.
        assertEquals("共10条", list.topView.getText().toString());
    }

    @Test
    public void batchReceivePastTheMaximumIsRefused() throws Exception {
        BlockRecordFragment list = blacklist();
        // A long press switches the list into select mode with nothing selected, so the first
        // receive tap only asks for a choice.
        row(list.mRecy.getRecyclerView(), 0).performLongClick();
        Screens.settle(100);
        assertTrue(list.isSelectMode());
        Screens.tap(list.client_receive);
        assertEquals("请选择要领取的客户", Screens.toast());

        tap(list, 0, R.id.item_client_check);
        tap(list, 1, R.id.item_client_check);
        Screens.tap(list.client_receive);
        // The prompt names the first selected client and the count, 2.
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("确定领取合肥蜀山软件等2个客户？"));
        confirm();
        // zhangsan holds 15 of at most 16 clients, as a public-sea claim counts them
        assertEquals("持有客户已达上限(16)，请先放弃部分客户", Screens.toast());
        // 15 clients held plus 2 claimed makes 17, which is over 16, so the whole batch is
        // refused. Client 2017 is still marked "black" and the header still reads 13.
        assertEquals("black", ClientListTest.serverClient(server, "2017").get("sea").getAsString());
        assertEquals("共13条", list.topView.getText().toString());
    }

    @Test
    public void searchFindsByName() throws Exception {
        BlockRecordFragment list = blacklist();
        Screens.tap(list.getActivity().findViewById(R.id.toolbar_search));
        SearchBlackListActivity search = Screens.started(SearchBlackListActivity.class);
        EditText edit = Screens.shown(search.getBinding().searchEdit);
        // Enter is sent as an ACTION_UP key event. With the text still empty, the screen only
        // shows a toast.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索关键字", Screens.toast());
        edit.setText("台州");
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.settle(800);
        // Both clients whose names contain "台州" come back, in list order.
        assertEquals(List.of("台州路桥汽配", "台州包装商行"), names(search.getFragment()));

        edit.setText("不存在的客户");
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.settle(800);
        assertEquals(0, search.getFragment().adapter.getItemCount());
        // With no hits the adapter is empty, and the RecyclerView's empty view shows its message.
        assertTrue(Screens.texts(Screens.shown(search.getFragment().mRecy.getEmptyView())).contains("什么也没搜到"));
    }
}
