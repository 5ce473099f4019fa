package com.mibetra.crm.activity.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mibetra.crm.MainActivity;
import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.activity.office.client.SearchBlackListActivity;
import com.mibetra.crm.bean.office.block.ClientBlockBean;
import com.mibetra.crm.bean.office.client.PartnerDataBean;
import com.mibetra.crm.fragment.OfficeFragment;
import com.mibetra.crm.fragment.office.block.BlockRecordFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }


    /** Opens "黑名单" from the Office tab; returns its list fragment once the first page is in. */
    private BlockRecordFragment blacklist() throws Exception {
        ((TabLayout) main.findViewById(R.id.tab_page_indicator)).getTabAt(1).select();
        Screens.settle(500);
        OfficeFragment office = (OfficeFragment) main.fragments.get(1);
        row(office.office_client, 2).findViewById(R.id.item_office_layout).performClick();
        Screens.settle(300);
        MyClientActivity screen = (MyClientActivity) Screens.next();
        Screens.settle(800);
        assertEquals("黑名单", screen.toolbar_title.getText().toString());
        return (BlockRecordFragment) screen.listFragment;
    }

    private static List<String> names(BlockRecordFragment list) {
        List<String> out = new ArrayList<>();
        for (Object o : list.adapter.getItems()) out.add(((ClientBlockBean) o).getClient_name());
        return out;
    }

    private static void confirm() {
        Dialog d = Screens.dialog();
        assertTrue(d != null);
        d.findViewById(R.id.tv_dialog_btn_right).performClick();
        Screens.settle(1200);
        Screens.settle(600);
    }

    @Test
    public void listShowsReasonsPagesAndFilters() throws Exception {
        BlockRecordFragment list = blacklist();
        assertEquals(10, list.adapter.getItemCount());
        assertEquals("共13条", list.topView.getText().toString());
        // newest first, with who pulled it in and why
        List<String> first = Screens.texts(row(list.mRecy.getRecyclerView(), 0));
        assertTrue(first.toString(), first.containsAll(List.of("合肥蜀山软件", "张三", "恶意骚扰,无购买意向")));
        list.mRecy.getRecyclerView().scrollToPosition(9);
        row(list.mRecy.getRecyclerView(), 9);
        Screens.settle(500);
        assertEquals(13, list.adapter.getItemCount());

        // the filter dialog's choice: three stars only
        JSONArray filters = new JSONArray().put(new JSONObject().put("FILTER_KEY", "star_level")
                .put("FILTER_VALUE", "3").put("FILTER_ARRAY", new JSONArray().put("3")));
        ((MyClientActivity) list.getActivity()).onFiltersConfirmed(filters, null, "");
        Screens.settle(800);
        assertEquals(List.of("台州路桥汽配", "丽水机电商行", "湖州家具商行", "温州茶叶商行"), names(list));
    }

    @Test
    public void pullingInNeedsAReasonAndMovesTheClientToTheBlacklist() throws Exception {
        // as the client detail's "拉黑" button starts it
        NewBlockClientActivity.launch(main, "apply_block", "2001", "", "crm_customer_block");
        NewBlockClientActivity pull = (NewBlockClientActivity) Screens.next();
        Screens.settle(500);
        RecyclerView reasons = pull.findViewById(R.id.recyclerView);
        assertEquals(4, reasons.getAdapter().getItemCount());
        CheckBox firstReason = row(reasons, 0).findViewById(R.id.checkbox);
        assertTrue(firstReason.isChecked());
        firstReason.performClick();
        pull.findViewById(R.id.submit).performClick();
        assertEquals(pull.getString(R.string.text_select_apply), Screens.toast());
        assertFalse(pull.isFinishing());

        Thread.sleep(1000); // the submit button takes one tap a second
        ((CheckBox) row(reasons, 2).findViewById(R.id.checkbox)).performClick();
        ((EditText) pull.findViewById(R.id.editText)).setText("骚扰电话");
        pull.findViewById(R.id.submit).performClick();
        Screens.settle(500);
        assertEquals("拉黑成功", Screens.toast());
        assertTrue(pull.isFinishing());

        BlockRecordFragment list = blacklist();
        assertEquals("杭州云帆科技", names(list).get(0));
        assertEquals("恶意骚扰", ((ClientBlockBean) list.adapter.getItems().get(0)).getSelect_name());
        // the row's detail shows the reason and what was written
        row(list.mRecy.getRecyclerView(), 0).findViewById(R.id.item_option_details).performClick();
        Screens.settle(300);
        List<String> shown = Screens.texts(Screens.dialog().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("杭州云帆科技", "恶意骚扰", "骚扰电话")));
    }

    @Test
    public void receiveReleaseAndAssignTakeClientsOffTheList() throws Exception {
        BlockRecordFragment list = blacklist();
        // receive: the server only asks for a confirmation
        row(list.mRecy.getRecyclerView(), 0).findViewById(R.id.item_client_receive).performClick();
        Screens.settle(500);
        confirm();
        assertEquals("操作成功", Screens.toast());
        assertFalse(names(list).contains("合肥蜀山软件"));
        assertEquals("共12条", list.topView.getText().toString());

        // transfer to the public sea: the server asks for a reason
        row(list.mRecy.getRecyclerView(), 0).findViewById(R.id.item_client_transfer).performClick();
        Screens.settle(500);
        NewBlockClientActivity release = (NewBlockClientActivity) Screens.next();
        Screens.settle(500);
        assertEquals("移出原因", ((TextView) release.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(((RadioButton) row(release.findViewById(R.id.recyclerView), 0).findViewById(R.id.itemReasonRadio)).isChecked());
        ((EditText) release.findViewById(R.id.editText)).setText("客户已更换号码");
        release.findViewById(R.id.submit).performClick();
        Screens.settle(1200);
        // the list reloads 500 ms after the answer's refresh event
        Screens.settle(600);
        assertFalse(names(list).contains("常州武进光伏"));

        // assign: pick a colleague, then confirm
        row(list.mRecy.getRecyclerView(), 0).findViewById(R.id.item_client_dispatch).performClick();
        Intent partner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PartnerActivity.class.getName(), partner.getComponent().getClassName());
        PartnerDataBean.ListBean.DataBean lisi = new PartnerDataBean.ListBean.DataBean();
        lisi.setId("1002");
        lisi.setUser_name("李四");
        Robolectric.buildActivity(PartnerActivity.class, partner).create().get().onTransfer(lisi);
        Screens.settle(500);
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("确定指派黑名单给李四？"));
        confirm();
        assertFalse(names(list).contains("台州路桥汽配"));
        assertEquals("共10条", list.topView.getText().toString());
    }

    @Test
    public void batchReceiveNeedsASelection() throws Exception {
        BlockRecordFragment list = blacklist();
        row(list.mRecy.getRecyclerView(), 0).performLongClick();
        assertTrue(list.isSelectMode());
        list.client_receive.performClick();
        assertEquals("请选择要领取的客户", Screens.toast());
        Screens.settle(100);

        row(list.mRecy.getRecyclerView(), 0).findViewById(R.id.item_client_check).performClick();
        row(list.mRecy.getRecyclerView(), 1).findViewById(R.id.item_client_check).performClick();
        list.client_receive.performClick();
        Screens.settle(500);
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("确定领取合肥蜀山软件等2个客户？"));
        confirm();
        assertFalse(list.isSelectMode());
        assertEquals("共11条", list.topView.getText().toString());
    }

    @Test
    public void searchFindsByName() throws Exception {
        BlockRecordFragment list = blacklist();
        list.getActivity().findViewById(R.id.toolbar_search).performClick();
        SearchBlackListActivity search = (SearchBlackListActivity) Screens.next();
        Screens.settle(500);
        search.getBinding().searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索关键字", Screens.toast());
        search.getBinding().searchEdit.setText("台州");
        search.getBinding().searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.settle(800);
        assertEquals(List.of("台州路桥汽配", "台州包装商行"), names(search.getFragment()));

        search.getBinding().searchEdit.setText("不存在的客户");
        search.getBinding().searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.settle(800);
        assertEquals(0, search.getFragment().adapter.getItemCount());
        assertTrue(Screens.texts(search.getFragment().mRecy.getEmptyView()).contains("什么也没搜到"));
    }
}
