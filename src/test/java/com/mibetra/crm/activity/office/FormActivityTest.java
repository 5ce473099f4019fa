/*
 * Exercises the dynamic to-do form: FormActivity builds widgets from the form definition the
 * server serves, keeps them in its private inputViews map, and on submit sends values that the
 * server stores under deal_with. Tests log in and open the form through the to-do list, fill it
 * through its widgets and dialogs, then read the stored record back through the server's seed, and
 * once through the detail screen. Private state is reached by reflection with the field helper,
 * and one test edits the seeded form definition before the form is built so the change takes
 * effect.
 */
package com.mibetra.crm.activity.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.activity.office.waitdeal.WaitDealActivity;
import com.mibetra.crm.activity.office.waitdeal.WaitDealDetailActivity;
import com.mibetra.crm.widget.customwidget.DropDownMultipleView;
import com.mibetra.crm.widget.customwidget.DropDownRadioView;
import com.mibetra.crm.widget.customwidget.FormDefaultDataView;
import com.mibetra.crm.widget.customwidget.MultilineInputView;
import com.mibetra.crm.widget.customwidget.NumberInputView;
import com.mibetra.crm.widget.customwidget.SelectCityView;
import com.mibetra.crm.widget.customwidget.SelectControlDataView;
import com.mibetra.crm.widget.customwidget.SelectDateView;
import com.mibetra.crm.widget.customwidget.SelectLocationView;
import com.mibetra.crm.widget.customwidget.SelectMultipleView;
import com.mibetra.crm.widget.customwidget.SelectPicOrCameraView;
import com.mibetra.crm.widget.customwidget.SelectSingleView;
import com.mibetra.crm.widget.customwidget.SingleLineInputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class FormActivityTest {
    private CrmStubServer server;

    @Before
    public void startServer() throws Exception {
        // No login here; addForm logs in itself before opening any screen.
        server = Screens.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A private field of an object, by name (the screens keep their state in such fields). */
    public static Object field(Object o, String name) throws Exception {
        // Walks from the object's own class up through its superclasses, so a field is found
        // wherever it is declared and a subclass field shadows a same-named one higher up.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                // getDeclaredField sees the private fields of one class only, which is why each
                // level is tried in turn.
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(name);
    }

    /** The text box of a form widget. */
    static EditText edit(View v) {
        // Depth-first with children in order: the first EditText found is returned, and null when
        // the view holds none.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = edit(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }


    @SuppressWarnings("unchecked")
    private static Map<String, View> widgets(FormActivity form) throws Exception {
        // Keyed by field code such as DEAL_TASK_PURPOSE; formShowsEachFieldAsItsWidget relies on
        // its iteration following the form's field order.
        return (Map<String, View>) field(form, "inputViews");
    }

    /** Opens the to-do list by its intent and taps 添加, which opens the to-do form. */
    public static FormActivity addForm() throws Exception {
        // The returned login screen is finished straight away; only the session it leaves behind
        // is needed.
        Screens.login("zhangsan", "crm123456", 0).finish();
        Activity list = Robolectric.buildActivity(WaitDealActivity.class).setup().get();
        Screens.settle(500);
        // 添加 is found by its text anywhere in the list's window.
        Screens.tap(list.getWindow().getDecorView(), "添加");
        FormActivity form = (FormActivity) Screens.next();
        Screens.settle(500);
        return form;
    }

    /** Fills the two required fields the user has to fill: the purpose and the type. */
    public static void fillRequired(FormActivity form, String purpose) throws Exception {
        // The purpose is typed into the EditText inside its widget; the type is chosen from a
        // dialog, and 上门拜访 is what the save test reads back.
        Screens.shown(edit(widgets(form).get("DEAL_TASK_PURPOSE"))).setText(purpose);
        Screens.tap(form.getWindow().getDecorView(), "请选择待办类型");
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "上门拜访");
    }

    /** The stand-in server's state (its seed(), which is package-private). */
    public static JsonObject seed(CrmStubServer server) throws Exception {
        // Same reflective access as in ClientListTest; the tests treat the returned object as
        // live, so edits to it reach what the server serves.
        java.lang.reflect.Method m = CrmStubServer.class.getDeclaredMethod("seed");
        m.setAccessible(true);
        return (JsonObject) m.invoke(server);
    }

    private JsonObject lastDeal() throws Exception {
        JsonArray all = seed(server).getAsJsonArray("deal_with");
        // The newest record is taken as the last entry of deal_with; the array must not be empty.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    @Test
    public void formShowsEachFieldAsItsWidget() throws Exception {
        FormActivity form = addForm();
        Map<String, View> w = widgets(form);
        Class<?>[] expected = {SingleLineInputView.class, DropDownRadioView.class, MultilineInputView.class,
                SelectDateView.class, SelectDateView.class, SelectSingleView.class, SelectMultipleView.class,
                NumberInputView.class, DropDownMultipleView.class, SelectCityView.class, SelectLocationView.class,
                SelectPicOrCameraView.class, SelectControlDataView.class, FormDefaultDataView.class};
        int i = 0;
        // Widgets are matched to expected classes in map order; an extra widget overruns the
        // 14-entry array and a missing one fails the count check below.
        for (View v : w.values()) assertEquals(expected[i++], v.getClass());
        assertEquals(expected.length, i);
        List<String> shown = Screens.texts(form.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("添加待办", "任务目的", "请选择待办类型", "重要", "一般", "老客户", "请选择城市", "请选择客户")));
        // the schedule time is filled with the present time ("fill_now")
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Only the date part is compared, so the check holds whatever time of day the form filled
        // in.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith(now)));
        // a field's description opens in its own screen
        Screens.tap(w.get("DEAL_TASK_PURPOSE").findViewById(R.id.imgDesc));
        Activity help = Screens.next();
        assertTrue(Screens.texts(help.getWindow().getDecorView()).contains("描述信息"));
        WebView page = help.findViewById(R.id.webView);
        // The description is loaded as HTML data into a WebView, so its text is read from the
        // shadow's last loadDataWithBaseURL call.
        assertTrue(Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data.contains("回访客户确认报价"));
    }

    @Test
    public void filledFormIsSavedAndReadBack() throws Exception {
        FormActivity form = addForm();
        fillRequired(form, "核对年度合同");
        View root = form.getWindow().getDecorView();
        Screens.shown(edit(widgets(form).get("DEAL_MEMO"))).setText("带上盖章版");
        Screens.tap(root, "重要");
        // Two tag options are ticked; they are stored as the comma-joined value string "1,3" and
        // shown back as 老客户、待签约.
        Screens.tap(root, "老客户");
        Screens.tap(root, "待签约");
        Screens.shown(edit(widgets(form).get("DEAL_BUDGET"))).setText("5000");
        Screens.tap(root, "请选择渠道");
        // Both channels are ticked in one dialog and only 确定 commits them.
        View channels = Screens.dialog().getWindow().getDecorView();
        Screens.tap(channels, "微信");
        Screens.tap(channels, "邮件");
        Screens.tap(channels, "确定");
        // the region picker (a popup) steps through province, city and district
        Screens.tap(root, "请选择城市");
        // The region widget keeps its popup in a private cityDialog field, read by reflection to
        // reach its content.
        View regions = ((android.widget.PopupWindow) field(widgets(form).get("DEAL_REGION"), "cityDialog")).getContentView();
        // Each level's list appears after the previous pick, so the three taps must come in this
        // order.
        for (String name : new String[]{"江苏省", "苏州市", "姑苏区"}) Screens.tap(regions, name);
        Screens.tap(form.findViewById(R.id.tv_submit));
        Screens.settle(500);
        assertEquals("添加成功", Screens.toast());
        assertTrue(form.isFinishing());
        JsonObject saved = lastDeal();
        assertEquals("核对年度合同", saved.get("task_purpose").getAsString());
        assertEquals("上门拜访", saved.get("deal_with_type").getAsString());
        assertEquals("1,3", saved.getAsJsonObject("values").getAsJsonObject("DEAL_TAGS").get("value").getAsString());
        // The region value is a JSON array string holding the three names joined into one.
        assertEquals("[\"江苏省苏州市姑苏区\"]", saved.getAsJsonObject("values").getAsJsonObject("DEAL_REGION").get("value").getAsString());

        // Opened with the new record's id to check that each value reads back as entered, along
        // with owner and state fields the form did not fill.
        WaitDealDetailActivity.start(form, saved.get("deal_with_id").getAsString(), "");
        Activity detail = Screens.next();
        Screens.settle(500);
        List<String> shown = Screens.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("核对年度合同", "上门拜访", "带上盖章版", "重要",
                "老客户、待签约", "5000", "微信、邮件", "江苏省苏州市姑苏区", "负责人", "张三", "待处理")));
    }

    @Test
    public void channelsTickedThenClosedAreNotSaved() throws Exception {
        FormActivity form = addForm();
        fillRequired(form, "核对年度合同");
        View root = form.getWindow().getDecorView();
        Screens.tap(root, "请选择渠道");
        View channels = Screens.dialog().getWindow().getDecorView();
        Screens.tap(channels, "微信");
        // closed with its close icon, not confirmed: the field keeps its placeholder and sends nothing
        Screens.tap(channels.findViewById(R.id.imageView));
        // The dialog is gone after the close icon.
        assertEquals(null, Screens.dialog());
        assertTrue(Screens.texts(root).contains("请选择渠道"));
        Screens.tap(form.findViewById(R.id.tv_submit));
        Screens.settle(500);
        assertEquals("添加成功", Screens.toast());
        // The record is saved without a DEAL_CHANNEL key at all, not with an empty one.
        assertFalse(lastDeal().getAsJsonObject("values").has("DEAL_CHANNEL"));
    }

    @Test
    public void requiredFieldLeftEmptyStopsTheSave() throws Exception {
        // the reminder must not be before now, and its default reads as no date at all
        JsonObject remind = seed(server).getAsJsonObject("forms").getAsJsonObject("crm_deal_with")
                .getAsJsonArray("app_body").get(4).getAsJsonObject();
        // gt_current forbids a time before now, and a custom default of 待定 gives the field text
        // that is no date.
        remind.addProperty("gt_current", 1);
        remind.addProperty("default", "custom");
        remind.addProperty("default_value", "待定");
        FormActivity form = addForm();
        // Counted after the form opens, so only a record from this test's submits would change it.
        int before = seed(server).getAsJsonArray("deal_with").size();
        Screens.tap(form.findViewById(R.id.tv_submit));
        // The empty purpose is reported first, before the reminder is checked.
        assertEquals("任务目的 必填", Screens.toast());
        fillRequired(form, "核对年度合同");
        Thread.sleep(1100); // the submit button takes one tap a second
        Screens.tap(form.findViewById(R.id.tv_submit));
        // With the required fields filled, the reminder check comes next and it too stops the
        // save.
        assertEquals("提醒时间 不可小于当前时间", Screens.toast());
        assertEquals(before, seed(server).getAsJsonArray("deal_with").size());
    }

    @Test
    public void dropDownOptionsComeFromControlData() throws Exception {
        FormActivity form = addForm();
        // The client field's options come from control data, shown in a dialog under header
        // labels.
        Screens.tap(form.getWindow().getDecorView(), "请选择客户");
        View dialog = Screens.dialog().getWindow().getDecorView();
        List<String> rows = Screens.texts(dialog);
        // header labels, then the clients of the user's system outside the blacklist
        assertTrue(rows.toString(), rows.containsAll(List.of("客户名称", "手机号", "杭州云帆科技", "13900010000")));
        // Picking a client closes the dialog and fills the linked mobile field as well.
        Screens.tap(dialog, "杭州云帆科技");
        assertEquals(null, Screens.dialog());
        List<String> shown = Screens.texts(form.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("杭州云帆科技"));
        FormDefaultDataView mobile = (FormDefaultDataView) widgets(form).get("CRM_DEAL_CLIENT_MOBILE");
        // The mobile widget both shows and holds the picked client's number.
        assertEquals("13900010000", mobile.getTv());
        assertEquals("13900010000", mobile.getEdtValue());
    }
}
