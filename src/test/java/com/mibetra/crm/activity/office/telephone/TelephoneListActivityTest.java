/*
 * Tests the call-log screen under Robolectric against a fresh stub server with the test account
 * logged in. The screen has two tabs, dialled calls and recordings, and each tab's fragment holds
 * an adapter that the tests read directly. open clears the intents other activities started
 * earlier, so Screens.started only sees what this test launches; recordings switches to the second
 * tab. From there the tests cover the recording player, the keyword settings and search. Before
 * playback, the shadow media player is given the length of each served WAV file.
 */
package com.mibetra.crm.activity.office.telephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.bean.office.telephone.TelephoneBean;
import com.mibetra.crm.fragment.office.telephone.TelephoneListFragment;
import com.mibetra.crm.widget.dialog.KeyboardDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.List;

import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class TelephoneListActivityTest {
    /**
     * Started before and stopped after each test, so seeded calls and keywords are the same for
     * every test.
     */
    private CrmStubServer server;

    @Before
    public void login() throws Exception {
        server = Screens.server();
        Screens.typeAndLogin("zhangsan", "crm123456");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private TelephoneListActivity open() {
        // Intents queued by activities started earlier in the same application are dropped, so the
        // next started activity found belongs to this test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        TelephoneListActivity activity = Robolectric.buildActivity(TelephoneListActivity.class).setup().get();
        Screens.settle(500);
        return activity;
    }

    /** The recordings tab, loaded. */
    private TelephoneListActivity recordings() {
        TelephoneListActivity activity = open();
        // Tab 1 is the recordings tab; its list loads after it is shown, hence the extra settle.
        Screens.tap(activity.tab_layout.getTabAt(1).view);
        Screens.settle(300);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static List<TelephoneBean> rows(TelephoneListFragment fragment) {
        return (List<TelephoneBean>) fragment.adapter.getItems();
    }

    @Test
    public void callListsByTabsAndConditionsPaged() throws Exception {
        // the Office menu's 通话记录 (OfficeFragmentTest) starts the screen
        TelephoneListActivity activity = open();
        assertEquals("通话记录", activity.toolbar_title.getText().toString());
        // the dialled calls: zhangsan's 12, newest first, 10 a page; the last row loads the next page
        RecyclerView dialled = activity.callRecordsFragment.mRecy.getRecyclerView();
        assertEquals(10, dialled.getAdapter().getItemCount());
        // Binding row 9, the last of the first page of 10, makes the list load the next page; its
        // two calls bring the count to 12.
        Screens.row(dialled, 9);
        Screens.settle(300);
        assertEquals(12, activity.callRecordsFragment.adapter.getItemCount());

        Screens.tap(activity.tab_layout.getTabAt(1).view);
        // Switching tabs also renames the toolbar.
        assertEquals("我的通话", activity.toolbar_title.getText().toString());
        TelephoneListFragment list = activity.telephoneListFragment;
        assertEquals(10, list.adapter.getItemCount());
        assertEquals("杭州云帆科技", rows(list).get(0).getClient_name());
        // The statistics line lists keyword counts as name(count).
        assertTrue(Screens.shown(activity.telephone_statistics).getText().toString().contains("价格("));

        // filter: not connected
        Screens.tap(activity.my_client_filter_layout);
        Screens.tap(activity.filtersDialog.getContentView(), "未接通");
        Screens.tap(activity.filtersDialog.getContentView(), "确定");
        // Two calls were not connected, and they show a spend time of 00:00.
        assertEquals(2, list.adapter.getItemCount());
        assertEquals("00:00", rows(list).get(0).getSpend_time());
        assertEquals("共2条", list.topView.getText().toString());

        // sort by duration, filter reset: the longest call first
        Screens.tap(activity.my_client_filter_layout);
        Screens.tap(activity.filtersDialog.getContentView(), "重置");
        // 重置 then 取消 clears the filter, so the duration sort that follows runs over every call.
        Screens.tap(activity.filtersDialog.getContentView(), "取消");
        Screens.tap(activity.my_client_time_layout);
        Screens.tap(activity.sortListDialog.getContentView(), "通话时长");
        assertEquals("00:40", rows(list).get(0).getSpend_time());
        // each reload shows its own keyword counts: zhangsan's calls, then everyone's (scene 全部)
        assertEquals("价格(6)  ", Screens.shown(activity.telephone_statistics).getText().toString());
        Screens.tap(activity.toolbar_title);
        Screens.tap(activity.titlePopupWindow.getContentView(), "全部");
        Screens.tap(activity.titlePopupWindow.getContentView(), "确定");
        assertEquals("价格(9)  ", Screens.shown(activity.telephone_statistics).getText().toString());
    }

    @Test
    public void aDialledCallOffersItsNumberAndTheDialPadTypesDigits() {
        TelephoneListActivity activity = open();
        RecyclerView dialled = activity.callRecordsFragment.mRecy.getRecyclerView();
        // Tapping a dialled row stores it as selectedRecord and opens a sheet whose first text is
        // that call's number.
        Screens.tap(Screens.row(dialled, 0));
        View sheet = Screens.dialog().getWindow().getDecorView();
        assertEquals(activity.callRecordsFragment.selectedRecord.getCall_phone(), Screens.texts(sheet).get(0));
        assertTrue(Screens.texts(sheet).contains("呼叫"));
        Screens.tap(sheet, "取消");
        // 取消 closes the sheet, so no dialog is left showing.
        assertEquals(null, Screens.dialog());

        // the dial pad opens by itself; its keys type their digits
        KeyboardDialog pad = activity.callRecordsFragment.keyboardDialog;
        View keys = pad.getContentView();
        // The keys type 1, 3, 8 and 0; leftIcon deletes the last digit, leaving 138, and spaces in
        // the display are stripped before comparing.
        for (String key : new String[]{"1", "3", "8", "0"}) Screens.tap(keys, key);
        Screens.tap(pad.getBinding().leftIcon);
        assertEquals("138", pad.getBinding().displayText.getText().toString().replace(" ", ""));
        // too short to dial
        Screens.tap(pad.getBinding().rightIcon);
        assertEquals("请输入正确号码", Screens.toast());
        // iconView closes the pad, after which the fragment's mImg is shown.
        Screens.tap(pad.getBinding().iconView);
        assertFalse(pad.isShowing());
        Screens.shown(activity.callRecordsFragment.mImg);
    }

    /** The length of a served WAV recording, read from its header, as the media player would find it. */
    private static int wavMillis(String url) throws Exception {
        // Reads the canonical 44-byte WAV header in little-endian order: the int at byte 28 is the
        // byte rate and the int at byte 40 is the data size.
        try (InputStream in = new URL(url).openStream()) {
            ByteBuffer header = ByteBuffer.wrap(in.readNBytes(44)).order(ByteOrder.LITTLE_ENDIAN);
            // The data size is multiplied as a long so large files cannot overflow int: 48000
            // bytes at 16000 bytes a second gives 48000 × 1000 / 16000 = 3000 ms.
            return (int) (header.getInt(40) * 1000L / header.getInt(28));
        }
    }

    @Test
    public void playsPausesAndShowsProgressOfARecording() throws Exception {
        TelephoneListActivity activity = recordings();
        TelephoneListFragment list = activity.telephoneListFragment;
        String url = rows(list).get(0).getCall_video_url();
        // The shadow player rejects a data source that has no media info registered, so the
        // recording's length is added before the tap starts playback.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(wavMillis(url), 0));
        View row = Screens.row(list.mRecy.getRecyclerView(), 0);

        Screens.tap(row.findViewById(R.id.telephone_start));
        assertTrue(list.player.player.isPlaying());
        // The end time is the length in mm:ss, so 3000 ms shows as 00:03.
        assertEquals("00:03", ((TextView) row.findViewById(R.id.telephone_end_time)).getText().toString());

        // the progress, which the player's timer reports each second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Thread.sleep(1200);
        Screens.settle(100);
        assertTrue(list.player.player.getCurrentPosition() >= 2000);
        assertEquals("00:02", ((TextView) row.findViewById(R.id.telephone_start_time)).getText().toString());

        // A second tap on the same control pauses playback, and the row's bean clears its play
        // flag.
        Screens.tap(row.findViewById(R.id.telephone_start));
        assertFalse(list.player.player.isPlaying());
        assertFalse(rows(list).get(0).isPlay());
    }

    @Test
    public void settingsShowAddedKeyword() throws Exception {
        TelephoneListActivity telephone = recordings();
        Screens.tap(telephone.toolbar_right);
        RecordSettingActivity settings = Screens.started(RecordSettingActivity.class);
        // The settings list shows each city with its keywords; 报价 is not one of them yet.
        assertTrue(Screens.texts(settings.recyclerView).contains("杭州"));
        assertFalse(Screens.texts(settings.recyclerView).contains("报价"));

        // add a keyword for Hangzhou from its row
        RecyclerView cities = settings.recyclerView.getRecyclerView();
        View hangzhou = null;
        // Only the rows the RecyclerView has laid out are searched, so the 杭州 row must be among
        // them or hangzhou stays null.
        for (int i = 0; i < cities.getChildCount(); i++) {
            if (Screens.texts(cities.getChildAt(i)).contains("杭州")) hangzhou = cities.getChildAt(i);
        }
        Screens.tap(hangzhou.findViewById(R.id.item_record_setting_layout));
        AddKeywordsActivity add = Screens.started(AddKeywordsActivity.class);
        // The keyword container starts with one input row, the first child.
        EditText keyword = add.add_keywords_container.getChildAt(0).findViewById(R.id.item_add_keyword);
        Screens.shown(keyword).setText("报价");
        Screens.tap(add.add_keywords_save);
        // A successful save finishes the add screen.
        assertTrue(add.isFinishing());

        // The add screen's result, code 1, is handed to the settings screen, which then reloads
        // and lists the new keyword; finishing the add screen does not deliver it here.
        shadowOf(settings).receiveResult(add.getIntent(), 1, null);
        Screens.settle(300);
        assertTrue(Screens.texts(settings.recyclerView).contains("报价"));
        // the recordings count the new keyword
        telephone.telephoneListFragment.onRefresh();
        Screens.settle(300);
        assertTrue(telephone.statisticsText.toString().contains("报价("));
    }

    @Test
    public void blankKeywordCannotBeSaved() throws Exception {
        AddKeywordsActivity add = Robolectric.buildActivity(AddKeywordsActivity.class).setup().get();
        Screens.settle(300);
        // a city from the server's list, picked in the city dialog
        Screens.tap(add.add_keywords_city_layout);
        // The city dialog lists the cities the server returns; the chosen one fills
        // add_keywords_city once confirmed.
        Screens.tap(add.cityDialog.recyclerView, "温州");
        Screens.tap(add.cityDialog.confirmButton);
        assertEquals("温州", add.add_keywords_city.getText().toString());

        EditText keyword = add.add_keywords_container.getChildAt(0).findViewById(R.id.item_add_keyword);
        // A keyword of only spaces counts as blank and keeps save disabled; any real text enables
        // it.
        Screens.shown(keyword).setText("   ");
        assertFalse(add.add_keywords_save.isEnabled());
        keyword.setText("试用期");
        assertTrue(add.add_keywords_save.isEnabled());
    }

    @Test
    public void searchRecordingsByKeyword() throws Exception {
        TelephoneListActivity telephone = recordings();
        Screens.tap(telephone.toolbar_search);
        SearchRecordingActivity search = Screens.started(SearchRecordingActivity.class);
        EditText box = search.getBinding().searchEdit;
        // With the box empty, Enter only shows a toast.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索关键字", Screens.toast());
        Screens.shown(box).setText("温州");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.settle(300);
        // The search screen hosts its own TelephoneListFragment, and two recordings match 温州.
        TelephoneListFragment list = search.getFragment();
        assertEquals(2, list.adapter.getItemCount());
        assertEquals("温州瓯江电器", rows(list).get(0).getClient_name());
    }
}
