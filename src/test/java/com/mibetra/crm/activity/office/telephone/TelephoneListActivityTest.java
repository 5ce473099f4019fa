package com.mibetra.crm.activity.office.telephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.bean.office.filter.FilterVisitItem1Bean;
import com.mibetra.crm.bean.office.telephone.TelephoneBean;
import com.mibetra.crm.fragment.office.telephone.TelephoneListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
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

    private TelephoneListActivity open() {
        TelephoneListActivity activity = Robolectric.buildActivity(TelephoneListActivity.class).setup().get();
        Screens.settle(500);
        return activity;
    }

    /** The recordings tab, loaded. */
    private TelephoneListActivity recordings() {
        TelephoneListActivity activity = open();
        activity.tab_layout.getTabAt(1).select();
        Screens.settle(500);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static List<TelephoneBean> rows(TelephoneListFragment fragment) {
        return (List<TelephoneBean>) fragment.adapter.getItems();
    }

    @Test
    public void callListByTabsAndConditionsPaged() throws Exception {
        TelephoneListActivity activity = open();
        // the dialled calls: zhangsan's 12, newest first, 10 a page
        assertEquals(10, activity.callRecordsFragment.adapter.getItemCount());
        activity.callRecordsFragment.onLoadMore(1, 2, 0);
        Screens.settle(300);
        assertEquals(12, activity.callRecordsFragment.adapter.getItemCount());

        activity = recordings();
        assertEquals("我的通话", activity.toolbar_title.getText().toString());
        TelephoneListFragment list = activity.telephoneListFragment;
        assertEquals(10, list.adapter.getItemCount());
        assertEquals("杭州云帆科技", rows(list).get(0).getClient_name());
        assertTrue(activity.telephone_statistics.getText().toString().contains("价格("));

        // filter: not connected
        activity.findViewById(R.id.my_client_filter_layout).performClick();
        activity.filtersDialog.selectVisitItemInFilter(new FilterVisitItem1Bean("call_status", "未接通", true, "0"), "call_status");
        activity.filtersDialog.confirm();
        Screens.settle(300);
        assertEquals(2, list.adapter.getItemCount());
        assertEquals("00:00", rows(list).get(0).getSpend_time());
        assertEquals("共2条", list.topView.getText().toString());

        // sort by duration, filter reset: the longest call first
        activity.onReset();
        Screens.settle(300);
        activity.findViewById(R.id.my_client_time_layout).performClick();
        activity.sortListDialog.listener.onSortSelected(1);
        Screens.settle(300);
        assertEquals("00:40", rows(list).get(0).getSpend_time());
    }

    /** The length of a served WAV recording, read from its header, as the media player would find it. */
    private static int wavMillis(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteBuffer header = ByteBuffer.wrap(in.readNBytes(44)).order(ByteOrder.LITTLE_ENDIAN);
            return (int) (header.getInt(40) * 1000L / header.getInt(28));
        }
    }

    @Test
    public void playsPausesAndShowsProgressOfARecording() throws Exception {
        TelephoneListActivity activity = recordings();
        TelephoneListFragment list = activity.telephoneListFragment;
        String url = rows(list).get(0).getCall_video_url();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(wavMillis(url), 0));
        View row = list.mRecy.getRecyclerView().getLayoutManager().findViewByPosition(0);

        row.findViewById(R.id.telephone_start).performClick();
        Screens.settle(100);
        assertTrue(list.player.player.isPlaying());
        assertEquals("00:03", ((TextView) row.findViewById(R.id.telephone_end_time)).getText().toString());

        // the progress, which the player's timer reports each second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Thread.sleep(1200);
        Screens.settle(100);
        assertTrue(list.player.player.getCurrentPosition() >= 2000);
        assertEquals("00:02", ((TextView) row.findViewById(R.id.telephone_start_time)).getText().toString());

        row.findViewById(R.id.telephone_start).performClick();
        assertFalse(list.player.player.isPlaying());
        assertFalse(rows(list).get(0).isPlay());
    }

    @Test
    public void settingsShowAddedKeyword() throws Exception {
        TelephoneListActivity telephone = recordings();
        telephone.toolbar_right.performClick();
        RecordSettingActivity settings = Screens.started(RecordSettingActivity.class);
        assertTrue(Screens.texts(settings.recyclerView).contains("杭州"));
        assertFalse(Screens.texts(settings.recyclerView).contains("报价"));

        // add a keyword for Hangzhou from its row
        View hangzhou = null;
        for (int i = 0; i < settings.recyclerView.getRecyclerView().getChildCount(); i++) {
            View row = settings.recyclerView.getRecyclerView().getChildAt(i);
            if (Screens.texts(row).contains("杭州")) hangzhou = row;
        }
        hangzhou.findViewById(R.id.item_record_setting_layout).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        AddKeywordsActivity add = Robolectric.buildActivity(AddKeywordsActivity.class, started).setup().get();
        Screens.settle(300);
        EditText keyword = add.add_keywords_container.getChildAt(0).findViewById(R.id.item_add_keyword);
        keyword.setText("报价");
        add.add_keywords_save.performClick();
        Screens.settle(300);
        assertTrue(add.isFinishing());

        shadowOf(settings).receiveResult(started, 1, null);
        Screens.settle(300);
        assertTrue(Screens.texts(settings.recyclerView).contains("报价"));
        // the recordings count the new keyword
        telephone.telephoneListFragment.onRefresh();
        Screens.settle(300);
        assertTrue(telephone.statisticsText.toString().contains("报价("));
    }

    @Test
    public void blankKeywordCannotBeSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddKeywordsActivity.class);
        AddKeywordsActivity add = Robolectric.buildActivity(AddKeywordsActivity.class, intent).setup().get();
        Screens.settle(300);
        // a city from the server's list, picked in the city dialog
        add.add_keywords_city_layout.performClick();
        Screens.settle(300);
        for (int i = 0; i < add.cityDialog.recyclerView.getChildCount(); i++) {
            View row = add.cityDialog.recyclerView.getChildAt(i);
            if (Screens.texts(row).contains("温州")) row.findViewById(R.id.item_multiple_choice_layout).performClick();
        }
        add.cityDialog.confirmButton.performClick();
        assertEquals("温州", add.add_keywords_city.getText().toString());

        EditText keyword = add.add_keywords_container.getChildAt(0).findViewById(R.id.item_add_keyword);
        keyword.setText("   ");
        assertFalse(add.add_keywords_save.isEnabled());
        keyword.setText("试用期");
        assertTrue(add.add_keywords_save.isEnabled());
    }

    @Test
    public void searchRecordingsByKeyword() throws Exception {
        TelephoneListActivity telephone = recordings();
        telephone.toolbar_search.performClick();
        SearchRecordingActivity search = Screens.started(SearchRecordingActivity.class);
        EditText box = search.getBinding().searchEdit;
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索关键字", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToastContent)).getText().toString());
        box.setText("温州");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.settle(300);
        TelephoneListFragment list = search.getFragment();
        assertEquals(2, list.adapter.getItemCount());
        assertEquals("温州瓯江电器", rows(list).get(0).getClient_name());
    }
}
