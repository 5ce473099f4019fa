package com.mibetra.crm.activity.office.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.MainActivity;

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
    private CrmStubServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
        Screens.typeAndLogin("zhangsan", "crm123456");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> cls, String goalId) {
        Intent intent = new Intent().putExtra("GOAL_ID", goalId);
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        Screens.settle(500);
        return a;
    }

    /** Runs the app until its screen shows the text (network answers arrive on other threads). */
    private static String waitFor(Activity a, String text) {
        for (int i = 0; i < 50 && !shown(a).contains(text); i++) Screens.settle(200);
        return shown(a);
    }

    private static void shows(Activity a, String text) {
        assertTrue(waitFor(a, text), waitFor(a, text).contains(text));
    }

    /** The texts the screen shows once laid out (as a frame would), rows of its lists included. */
    private static String shown(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2560);
        return String.join("|", Screens.texts(a.getWindow().getDecorView()));
    }


    private static List<EditText> edits(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) edits(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void myTargetsOpenFromOfficeWithServerProgress() throws Exception {
        MainActivity main = (MainActivity) Screens.next();
        Screens.settle(500);
        ((TabLayout) main.findViewById(R.id.tab_page_indicator)).getTabAt(1).select();
        Screens.settle(500);
        View entry = null;
        ViewGroup menu = main.findViewById(R.id.office_operate);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (Screens.texts(menu.getChildAt(i)).contains("我的目标")) {
                entry = menu.getChildAt(i).findViewById(R.id.item_office_layout);
            }
        }
        entry.performClick();
        Screens.settle(300);
        MyTargetListActivity list = (MyTargetListActivity) Screens.next();
        Screens.settle(800);
        // 14 targets of zhangsan, the newest first; November's takings are 8000 of 110000
        shows(list, "共14条");
        shows(list, "完成率:7.27%");
        // the scene "assigned to me" leaves the one target allotted from above
        list.targetFragment.setSceneFilter("3", "");
        Screens.settle(800);
        shows(list, "共1条");
        shows(list, "回款金额季度目标");
    }

    @Test
    public void detailOfASetTargetAndOfOneAllottedToMe() {
        TargetDetailActivity set = open(TargetDetailActivity.class, "3001");
        shows(set, "45.00%");
        // the first group's part: 35000 of 60000
        shows(set, "58.33%");
        assertEquals(View.VISIBLE, set.save.getVisibility());
        TargetAllotActivity toMe = open(TargetAllotActivity.class, "3005");
        assertEquals("星河销售一部", toMe.target_branch.getText().toString());
        // not yet allotted, and the department has groups under it: the allot button shows
        assertEquals(View.VISIBLE, toMe.allot_view.getVisibility());
    }

    @Test
    public void newDetailScreenShowsTheTargetByItsIntent() {
        NewTargetDetailActivity detail = open(NewTargetDetailActivity.class, "3001");
        shows(detail, "45.00%");
        shows(detail, "58.33%");
        // zhangsan set it: the edit button shows
        assertEquals(View.VISIBLE, detail.group.getVisibility());
    }

    @Test
    public void addTargetStoresItOnTheServer() throws Exception {
        Intent intent = new Intent().putExtra("ORG_ID", "11");
        TargetAddActivity add = Robolectric.buildActivity(TargetAddActivity.class, intent).setup().get();
        Screens.settle(500);
        // no amount yet: the code's message
        add.save.performClick();
        assertEquals("请填入目标金额,且总计不少于0.01元", Screens.toast());
        waitFor(add, "星河销售一部二组");
        add.onItemSelected(1);
        // the period row's icon opens the time dialog; its default is this year
        add.periodItem.findViewById(R.id.ivDelete).performClick();
        Screens.settle(300);
        add.timeDialog.getDialog().findViewById(R.id.confirm_tv).performClick();
        Screens.settle(300);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // the two header rows (indicator, period) come first, then one amount row per group
        List<EditText> amounts = edits(add.rv, new ArrayList<>());
        amounts.get(2).setText("3");
        amounts.get(3).setText("2");
        Screens.settle(300);
        Thread.sleep(1100); // save taps are throttled to one a second
        add.save.performClick();
        Screens.settle(500);
        assertEquals("保存成功", Screens.toast());
        // the next goal id on the server: the department's target, allotted to its two groups
        TargetDetailActivity created = open(TargetDetailActivity.class, "3032");
        shows(created, year + "-01-01至" + year + "-12-31");
        shows(created, "0.00%");
    }

    @Test
    public void aTargetSetAlreadyCannotBeSetAgain() {
        Intent intent = new Intent().putExtra("ORG_ID", "11");
        TargetAddActivity add = Robolectric.buildActivity(TargetAddActivity.class, intent).setup().get();
        waitFor(add, "星河销售一部二组");
        // 成交金额 for this year: the department has it already (goal 3006 in the seed)
        add.onItemSelected(0);
        add.periodItem.findViewById(R.id.ivDelete).performClick();
        Screens.settle(300);
        add.timeDialog.getDialog().findViewById(R.id.confirm_tv).performClick();
        Screens.settle(500);
        for (int i = 0; i < 50 && Screens.dialog() == null; i++) Screens.settle(200);
        List<String> said = Screens.texts(Screens.dialog().getWindow().getDecorView());
        assertTrue(said.toString(), said.contains("已为您制定该目标，不可重复制定！"));
    }

    @Test
    public void allotMustAddUpAndUpdateChangesTheTarget() {
        TargetAllotActivity toMe = open(TargetAllotActivity.class, "3005");
        toMe.allot_target.performClick();
        Screens.settle(300);
        TargetAddAllotActivity allot = Robolectric.buildActivity(TargetAddAllotActivity.class,
                org.robolectric.Shadows.shadowOf(toMe).getNextStartedActivity()).setup().get();
        waitFor(allot, "星河销售一部二组");
        List<EditText> amounts = edits(allot.rv, new ArrayList<>());
        amounts.get(0).setText("5");
        amounts.get(1).setText("2");
        allot.save.performClick();
        Screens.settle(500);
        assertEquals("分配总额须等于目标金额80000.00元", Screens.toast());
        amounts.get(1).setText("3");
        allot.save.performClick();
        Screens.settle(500);
        TargetAllotActivity allotted = open(TargetAllotActivity.class, "3005");
        assertEquals(View.GONE, allotted.allot_view.getVisibility());

        TargetDetailActivity detail = open(TargetDetailActivity.class, "3001");
        detail.save.performClick();
        TargetUpdateActivity update = Robolectric.buildActivity(TargetUpdateActivity.class,
                org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        edits(update.rv, new ArrayList<>()).get(0).setText("7");
        update.save.performClick();
        Screens.settle(500);
        // 45000 of the new 110000
        TargetDetailActivity updated = open(TargetDetailActivity.class, "3001");
        shows(updated, "40.91%");
    }

    @Test
    public void searchFindsTargetsByKeyword() {
        // the older search screen, which nothing opens, still starts by its intent
        shows(Robolectric.buildActivity(TargetSearchActivity.class).setup().get(), "[请输入搜索关键字搜索销售目标]");
        Intent intent = new Intent().putExtra("client_list_type", 12);
        SearchTargetActivity search = Robolectric.buildActivity(SearchTargetActivity.class, intent).setup().get();
        Screens.settle(500);
        EditText box = search.getBinding().searchEdit;
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索关键字", Screens.toast());
        box.setText("成交金额");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.settle(800);
        shows(search, "成交金额月目标");
        assertTrue(shown(search), !shown(search).contains("回款金额月目标"));
    }
}
