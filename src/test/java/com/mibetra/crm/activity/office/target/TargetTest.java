/*
 * Drives the sales-target screens under Robolectric against a stub CRM server that each test
 * starts fresh and logs the test account into, so every test sees the same seeded targets. Tests
 * reach a screen either by tapping through the list (addScreen taps the list's 制定 button) or by
 * starting an activity with a GOAL_ID extra through open. Screens are read back through Screens
 * helpers that tap, let posted work run and collect the texts shown. Writes such as add, allot and
 * update are checked by reopening a detail screen, which loads the target from the server again.
 */
package com.mibetra.crm.activity.office.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.widget.tiempicker.wheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class TargetTest {
    /**
     * The stub server for the current test; it is started before and stopped after each test, so
     * one test's writes never reach the next.
     */
    private CrmStubServer server;

    @Before
    public void startServer() throws Exception {
        // Logging in comes before any screen opens, because each target screen asks the server for
        // the logged-in account's data as soon as it is set up.
        server = Screens.server();
        Screens.typeAndLogin("zhangsan", "crm123456");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds the activity through its whole start-up with the given intent, then lets 500 ms of
     * posted work, such as the server replies, run before returning it.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        Screens.settle(500);
        return a;
    }

    private static MyTargetListActivity list() {
        return open(MyTargetListActivity.class, new Intent());
    }

    /**
     * On failure the message is the list of every text under root, so a missing label shows what
     * was there instead.
     */
    private static void shows(View root, String text) {
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains(text));
    }

    /**
     * Collects every EditText under v depth first in child order, adding to and returning out, so
     * an index picks a field by its place in the layout; only rows the RecyclerView has laid out
     * are found.
     */
    private static List<EditText> edits(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) edits(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static RecyclerView rows(MyTargetListActivity list) {
        return list.targetFragment.mRecy.getRecyclerView();
    }

    @Test
    public void myTargetsShowServerProgressAndOpenTheirDetail() {
        // the Office menu's 我的目标 (OfficeFragmentTest) starts the list
        MyTargetListActivity list = list();
        // 14 targets of zhangsan, the newest first; last month's (ended) takings are 8000 of 110000
        shows(list.targetFragment.topView, "共14条");
        // 8000 / 110000 = 0.07272…, shown to two decimals as 7.27%.
        shows(Screens.row(rows(list), 1), "完成率:7.27%");
        // this month's running target shows no rate
        assertFalse(Screens.texts(Screens.row(rows(list), 0)).toString().contains("完成率"));

        // Tapping the running month's row opens its detail, where row 0 holds the whole target and
        // each later row one group's part.
        Screens.tap(Screens.row(rows(list), 0));
        TargetDetailActivity detail = Screens.started(TargetDetailActivity.class);
        shows(Screens.row(detail.rv, 0), "45.00%");
        // the first group's part: 35000 of 60000
        shows(Screens.row(detail.rv, 1), "58.33%");
        // The detail's save button shows for this target; the update test taps it to open the edit
        // screen.
        Screens.shown(detail.save);
    }

    @Test
    public void statusFilterAndSceneChangeTheList() {
        MyTargetListActivity list = list();
        // The filter dialog keeps its choice until 确定 applies it.
        Screens.tap(list.findViewById(R.id.target_filter_layout));
        Screens.tap(list.filtersDialog.getContentView(), "已结束");
        Screens.tap(list.filtersDialog.getContentView(), "确定");
        // the eleven monthly targets before this month
        shows(list.targetFragment.topView, "共11条");
        Screens.tap(list.findViewById(R.id.target_filter_layout));
        // 重置 followed by 取消 is enough to bring back all 14, so the reset takes effect without 确定.
        Screens.tap(list.filtersDialog.getContentView(), "重置");
        Screens.tap(list.filtersDialog.getContentView(), "取消");
        shows(list.targetFragment.topView, "共14条");

        // The title opens the scene popup; choosing 分配给我 renames the toolbar and leaves only the
        // one quarterly target allotted to the account.
        Screens.tap(list.toolbar_title);
        Screens.tap(list.titlePopup.getContentView(), "分配给我");
        Screens.tap(list.titlePopup.getContentView(), "确定");
        assertEquals("分配给我的目标", list.toolbar_title.getText().toString());
        shows(list.targetFragment.topView, "共1条");
        assertTrue(Screens.texts(Screens.row(rows(list), 0)).get(0).startsWith("回款金额季度目标"));
    }

    @Test
    public void newDetailScreenShowsTheTargetByItsIntent() {
        // Started directly with GOAL_ID 3001, this screen loads the target that the list's first
        // row opens, so it shows the same rates as the older detail screen.
        NewTargetDetailActivity detail = open(NewTargetDetailActivity.class, new Intent().putExtra("GOAL_ID", "3001"));
        shows(detail.rv, "45.00%");
        shows(detail.rv, "58.33%");
        // zhangsan set it: the edit button shows
        Screens.shown(detail.findViewById(R.id.mtrl_child_content_container));
    }

    private static TargetAddActivity addScreen() {
        MyTargetListActivity list = list();
        // one department: 制定 opens its add screen
        Screens.tap(list.toolbar_right);
        return Screens.started(TargetAddActivity.class);
    }

    @Test
    public void addTargetStoresItOnTheServer() throws Exception {
        TargetAddActivity add = addScreen();
        // no amount yet: the code's message
        Screens.tap(add.save);
        assertEquals("请填入目标金额,且总计不少于0.01元", Screens.toast());
        // The indicator row's icon opens the indicator dialog, and tapping 回款金额 in its list fills
        // the row.
        Screens.tap(add.indicatorItem.findViewById(R.id.ivDelete));
        Screens.tap(add.indicatorDialog.recycleView, "回款金额");
        // the period row's icon opens the time dialog; its default is this year
        Screens.tap(add.periodItem.findViewById(R.id.ivDelete));
        Screens.tap(add.timeDialog.getDialog().findViewById(R.id.confirm_tv));
        // The expected period below is built from this year, the dialog's default.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // the two header rows (indicator, period) come first, then one amount row per group
        Screens.shown(edits(add.rv, new ArrayList<>()).get(2)).setText("3");
        // Amounts are entered in ten-thousands: 3 becomes the first group's 30,000.00, and 3 + 2
        // gives the department's 50,000.00 total asserted below.
        Screens.shown(edits(add.rv, new ArrayList<>()).get(3)).setText("2");
        Thread.sleep(1100); // save taps are throttled to one a second
        Screens.tap(add.save);
        assertEquals("保存成功", Screens.toast());
        // the next goal id on the server: the department's 50000, allotted to its two groups
        TargetDetailActivity created = open(TargetDetailActivity.class, new Intent().putExtra("GOAL_ID", "3032"));
        // Row 0 shows the whole target with its yearly period and total amount; row 1 shows the
        // first group's share.
        shows(Screens.row(created.rv, 0), year + "-01-01至" + year + "-12-31");
        shows(Screens.row(created.rv, 0), "50,000.00元");
        shows(Screens.row(created.rv, 1), "30,000.00元");
    }

    @Test
    public void anInvalidAmountKeepsSaveDisabled() {
        TargetAddActivity add = addScreen();
        Screens.tap(add.indicatorItem.findViewById(R.id.ivDelete));
        Screens.tap(add.indicatorDialog.recycleView, "回款金额");
        // one row holds no number, although the other makes the total above zero
        Screens.shown(edits(add.rv, new ArrayList<>()).get(2)).setText("3");
        Screens.shown(edits(add.rv, new ArrayList<>()).get(3)).setText(".");
        Screens.tap(add.periodItem.findViewById(R.id.ivDelete));
        Screens.tap(add.timeDialog.getDialog().findViewById(R.id.confirm_tv));
        // With indicator and period both chosen, the amount row holding only "." is what keeps
        // save off.
        assertFalse(Screens.shown(add.save).isEnabled());
    }

    @Test
    public void theCurrentQuarterCanBeChosen() {
        TargetAddActivity add = addScreen();
        Screens.tap(add.periodItem.findViewById(R.id.ivDelete));
        // The year_state_radio switches the picker to quarters, so the confirm below takes a
        // season instead of a whole year.
        Screens.tap(add.timeDialog.getDialog().findViewById(R.id.year_state_radio));
        // the season wheel opens on the current quarter
        Screens.tap(add.timeDialog.getDialog().findViewById(R.id.confirm_tv));
        Calendar now = Calendar.getInstance();
        // The expected value is the year, a space and the season for MONTH / 3: in May, MONTH is
        // 4, and 4 / 3 = 1 picks the second entry of seasonNames.
        assertEquals(now.get(Calendar.YEAR) + "年 " + add.seasonNames[now.get(Calendar.MONTH) / 3], add.periodItem.getValue());
    }

    /** Drags a wheel by whole rows as a finger does; down (rows above zero) goes to earlier items. */
    private static void drag(WheelView wheel, int rows) {
        assertTrue(wheel.isShown() && wheel.getHeight() > 0);
        // dy is the drag's length in pixels, and y starts half of it above the middle so the
        // finger crosses the centre: 2 rows of 50 px on a 300 px wheel run from y 100 to 200.
        float x = wheel.getWidth() / 2f, dy = rows * wheel.getItemHeight(), y = wheel.getHeight() / 2f - dy / 2;
        long t = SystemClock.uptimeMillis();
        // All three events share one down time; the up comes a second later at the move's
        // position, so the gesture ends with no movement left to carry on.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Gives the wheel 300 ms to finish its scroll before the next step reads or drags it.
        Screens.settle(300);
    }

    @Test
    public void aQuarterScrolledToHoldsWhenTheYearChanges() {
        TargetAddActivity add = addScreen();
        Screens.tap(add.periodItem.findViewById(R.id.ivDelete));
        Dialog picker = add.timeDialog.getDialog();
        Screens.tap(picker.findViewById(R.id.year_state_radio));
        // from the current quarter to the first (the second when the first is the current one)
        Calendar now = Calendar.getInstance();
        // chosen is quarter 0 unless that is the current one, so the drag always moves at least
        // one row: in August, MONTH 7 / 3 = 2, chosen is 0 and the wheel is dragged 2 rows down.
        int current = now.get(Calendar.MONTH) / 3, chosen = current == 0 ? 1 : 0;
        drag(picker.findViewById(R.id.wheelLabels), current - chosen);
        // then next year
        drag(picker.findViewById(R.id.wheelYear), -1);
        Screens.tap(picker.findViewById(R.id.confirm_tv));
        assertEquals(now.get(Calendar.YEAR) + 1 + "年 " + add.seasonNames[chosen], add.periodItem.getValue());
    }

    @Test
    public void aTargetSetAlreadyCannotBeSetAgain() {
        TargetAddActivity add = addScreen();
        // 成交金额 for this year: the department has it already (goal 3006 in the seed)
        Screens.tap(add.indicatorItem.findViewById(R.id.ivDelete));
        Screens.tap(add.indicatorDialog.recycleView, "成交金额");
        Screens.tap(add.periodItem.findViewById(R.id.ivDelete));
        Screens.tap(add.timeDialog.getDialog().findViewById(R.id.confirm_tv));
        // Choosing the period completes the pair of indicator and period, and the duplicate is
        // reported in a dialog, not a toast.
        shows(Screens.dialog().getWindow().getDecorView(), "已为您制定该目标，不可重复制定！");
    }

    @Test
    public void allotMustAddUpAndUpdateChangesTheTarget() {
        // Goal 3005 is a target given to the account's department that has not yet been split
        // among its groups.
        TargetAllotActivity toMe = open(TargetAllotActivity.class, new Intent().putExtra("GOAL_ID", "3005"));
        assertEquals("星河销售一部", toMe.target_branch.getText().toString());
        // not yet allotted, and the department has groups under it: the allot button shows
        Screens.tap(toMe.allot_target);
        TargetAddAllotActivity allot = Screens.started(TargetAddAllotActivity.class);
        // The fields are collected once and edited again after the refused save, because that save
        // leaves the screen open.
        List<EditText> amounts = edits(allot.rv, new ArrayList<>());
        Screens.shown(amounts.get(0)).setText("5");
        Screens.shown(amounts.get(1)).setText("2");
        Screens.tap(allot.save);
        // 5 and 2 in ten-thousands total 70000, not the 80000 target, so the save is refused; 5
        // and 3 make 80000 and pass.
        assertEquals("分配总额须等于目标金额80000.00元", Screens.toast());
        amounts.get(1).setText("3");
        Screens.tap(allot.save);
        // Reopening the allot screen loads from the server: the allot controls are gone and the
        // finished view shows.
        TargetAllotActivity allotted = open(TargetAllotActivity.class, new Intent().putExtra("GOAL_ID", "3005"));
        assertEquals(View.GONE, allotted.allot_view.getVisibility());
        Screens.shown(allotted.findViewById(R.id.view_finish));

        TargetDetailActivity detail = open(TargetDetailActivity.class, new Intent().putExtra("GOAL_ID", "3001"));
        // On this detail screen the save button opens the update screen for the target.
        Screens.tap(detail.save);
        TargetUpdateActivity update = Screens.started(TargetUpdateActivity.class);
        // The first amount is the first group's 60000 from the detail test; 7 makes it 70000 and
        // raises the target from 100000 to 110000.
        Screens.shown(edits(update.rv, new ArrayList<>()).get(0)).setText("7");
        Screens.tap(update.save);
        // 45000 of the new 110000
        TargetDetailActivity updated = open(TargetDetailActivity.class, new Intent().putExtra("GOAL_ID", "3001"));
        // 45000 / 110000 = 0.40909…, shown as 40.91%.
        shows(Screens.row(updated.rv, 0), "40.91%");
    }

    @Test
    public void searchFindsTargetsByKeyword() {
        // the older search screen, which nothing opens, still starts by its intent
        TargetSearchActivity older = open(TargetSearchActivity.class, new Intent());
        assertEquals("请输入搜索关键字搜索销售目标", Screens.shown(older.toolbar_edit).getHint().toString());
        // The list's search icon opens SearchTargetActivity, which the rest of the test uses.
        Screens.tap(list().toolbar_search);
        SearchTargetActivity search = Screens.started(SearchTargetActivity.class);
        EditText box = search.getBinding().searchEdit;
        // An Enter key-up in the box runs the search; with the box empty it only shows a toast.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索关键字", Screens.toast());
        Screens.shown(box).setText("成交金额");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.settle(500);
        View found = search.findViewById(R.id.mRecy);
        // Matching is by keyword, so monthly 成交金额 targets are found and monthly 回款金额 ones are left
        // out.
        assertTrue(Screens.texts(found).toString().contains("成交金额月目标"));
        assertFalse(Screens.texts(found).toString().contains("回款金额月目标"));
    }
}
