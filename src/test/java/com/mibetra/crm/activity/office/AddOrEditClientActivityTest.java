/*
 * Exercises the client add and edit screen end to end against the stub server. Each test logs
 * zhangsan in through ClientInfoActivityTest.login, fills the form through its real widgets, taps
 * titleText to save, and then reads the stored client back from the server and through the detail
 * screen. The helpers chain in order: openAdd builds the screen, fill types and picks every field
 * down to the config-driven budget row, takePhoto feeds a JPEG through the camera request, and
 * addedId finds the new client's id by its phone. lastWindow, choose and pick are package-visible
 * so the detail tests can reuse them for popups.
 */
package com.mibetra.crm.activity.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.databinding.LayoutClientInfoBinding;
import com.mibetra.crm.widget.dialog.CitySelectorDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class AddOrEditClientActivityTest {
    /**
     * Started before the login in startServer, because the login request itself goes to this
     * server.
     */
    private CrmStubServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
        ClientInfoActivityTest.login();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The window added last: a popup over the screen. */
    @SuppressWarnings("unchecked")
    static View lastWindow() throws Exception {
        // Reaches Android's WindowManagerGlobal by reflection, because popups are added as windows
        // of their own and are not children of the activity's view tree. Its private mViews list
        // holds the root view of each added window.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> list = (List<View>) views.get(global);
        // Throws an index error when no window is open. The last entry is the popup that the
        // preceding tap opened.
        return list.get(list.size() - 1);
    }

    /** Opens a choice field's popup and taps the option. */
    static void choose(View field, String option) throws Exception {
        Screens.tap(field);
        // The second tap is given the option's text and is aimed inside that popup window.
        Screens.tap(lastWindow(), option);
    }

    /** Taps a region row of the city dialog's current level. */
    static void pick(CitySelectorDialog dialog, String name) {
        // Walks the dialog's current level until a region name matches. A name that is not there
        // runs past the end and throws, so callers must give the names level by level, as fill
        // does with province, city, district and street.
        int i = 0;
        while (!dialog.currentItems.get(i).getRegion_name().equals(name)) i++;
        // The tap goes to the row's item_city_selector_layout, not to the row view itself.
        Screens.tap(Screens.row(dialog.recyclerView.getRecyclerView(), i).findViewById(R.id.item_city_selector_layout));
    }

    /** The add screen as the private list's add button opens it, its form built from the server's config. */
    private AddOrEditClientActivity openAdd() {
        // setup() takes the activity through create, start and resume. The settle comes before any
        // field is read, because fill expects a config row that is built from the server's answer.
        AddOrEditClientActivity add = Robolectric.buildActivity(AddOrEditClientActivity.class).setup().get();
        Screens.settle(500);
        return add;
    }

    /** Fills every field a new client needs but the required form item, whose input is returned. */
    private EditText fill(AddOrEditClientActivity add, String phone, String source) throws Exception {
        LayoutClientInfoBinding form = add.bind.include;
        Screens.shown(form.clientName).setText("西湖新客户");
        Screens.shown(form.clientPhone).setText(phone);
        Screens.tap(form.clientInfoAreaLayout);
        // The city dialog is a private field, so it is read by reflection after the area tap has
        // opened it.
        Field f = AddOrEditClientActivity.class.getDeclaredField("citySelectorDialog");
        f.setAccessible(true);
        CitySelectorDialog cities = (CitySelectorDialog) f.get(add);
        // Four picks drill down one level each, and the field then shows all four names joined by
        // single spaces.
        for (String name : new String[]{"浙江省", "杭州市", "西湖区", "西溪街道"}) pick(cities, name);
        assertEquals("浙江省 杭州市 西湖区 西溪街道", form.clientInfoCity.getText().toString());
        Screens.shown(form.clientAddress).setText("文三路100号");
        choose(form.clientSelectSource, source);
        choose(form.clientSelectCharacter, "业主");
        choose(form.clientSelectDecision, "是");
        choose(form.clientSelectIntention, "意向度高");
        // The first config row is the required budget item, marked by the asterisk in its title.
        // Its input is left empty so the caller can fill it or test it.
        View row = form.clientInfoConfigContainer.getChildAt(0);
        assertEquals("*装修预算", Screens.shown((TextView) row.findViewById(R.id.form_title)).getText().toString());
        return Screens.shown(row.findViewById(R.id.form_edit_text));
    }

    /** Takes a site photo through the grid's add tile: the camera writes into the file the screen asked for. */
    private static void takePhoto(AddOrEditClientActivity add) throws Exception {
        RecyclerView grid = add.bind.include.clientSelectMobaiRv;
        // The add tile is the grid's last row, so its index is the item count minus one. Tapping
        // it starts the camera request.
        Screens.tap(Screens.row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.image));
        // Writes a 320 by 240 JPEG at quality 90 into the file the screen gave the camera, just as
        // a camera app would.
        try (FileOutputStream out = new FileOutputStream(add.getAvatarFile())) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the pending camera request with RESULT_OK and no data, so the screen has to read
        // the photo from its own file. The settle(1000) that follows comes before the next photo
        // or the save.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Screens.settle(1000);
    }

    /** The id the server gave the client added with that phone. */
    private String addedId(String phone) throws Exception {
        // Reads the server's client list again on each call and matches client_mobile exactly. If
        // nothing matches it returns null.
        for (com.google.gson.JsonElement e : ClientListTest.seed(server).getAsJsonArray("clients")) {
            if (e.getAsJsonObject().get("client_mobile").getAsString().equals(phone)) return e.getAsJsonObject().get("client_id").getAsString();
        }
        return null;
    }

    @Test
    public void coldVisitClientIsStoredWithItsSitePhotos() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddOrEditClientActivity add = openAdd();
        // With the source "陌拜", the test also fills the summary box clientSelectMobaiEdit and the
        // site photo grid clientSelectMobaiRv.
        fill(add, "13900029999", "陌拜").setText("30万");
        Screens.shown(add.bind.include.clientSelectMobaiEdit).setText("业主新房下月交付，约周末到店看方案");
        takePhoto(add);
        takePhoto(add);
        // a cold visit needs three site photos
        Screens.tap(add.bind.titleText);
        // Two photos are one short, so the save is refused with a toast and the screen stays open.
        assertEquals("请拍摄至少3张现场照片", Screens.toast());
        takePhoto(add);
        Screens.tap(add.bind.titleText);
        Screens.settle(1000);
        assertEquals("添加客户成功", Screens.toast());
        // A successful add returns RESULT_OK to the caller and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());
        // stored as the user's own client, with the summary and the three uploaded photos
        JsonObject stored = ClientListTest.serverClient(server, addedId("13900029999"));
        // 1001 is the logged-in user's id, so the client is stored under that user.
        assertEquals("1001", stored.get("user_id").getAsString());
        assertEquals("3", stored.get("channel_type").getAsString());
        assertEquals("业主新房下月交付，约周末到店看方案", stored.get("summary").getAsString());
        assertEquals(3, stored.getAsJsonArray("image_url").size());
        ClientInfoActivity detail = ClientInfoActivityTest.open(addedId("13900029999"));
        assertEquals("西湖新客户", detail.client_captain.getText().toString());
        // The detail page must show the chosen region, the source and the budget somewhere among
        // its texts.
        assertTrue(Screens.texts(detail.clientInfoFragment.getView()).containsAll(Arrays.asList("浙江省 杭州市 西湖区 西溪街道", "陌拜", "30万")));
    }

    @Test
    public void requiredFormItemStopsTheSave() throws Exception {
        AddOrEditClientActivity add = openAdd();
        EditText budget = fill(add, "13900029999", "网络推广");
        // left empty, the save stays off; one character is under the item's limit of 2 to 10
        assertFalse(add.bind.titleText.isEnabled());
        budget.setText("5");
        Screens.tap(add.bind.titleText);
        // The refusal comes as a toast and leaves the form open.
        assertEquals("装修预算字数限制为2至10位", Screens.toast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void addressInAnotherDistrictOffersToSwitchRegion() throws Exception {
        AddOrEditClientActivity add = openAdd();
        fill(add, "13900029999", "网络推广").setText("30万");
        // The address typed here lies outside the 西湖区 that fill picked, so saving first asks
        // whether to switch the region.
        Screens.shown(add.bind.include.clientAddress).setText("江南大道588号");
        Screens.tap(add.bind.titleText);
        Dialog ask = Screens.dialog();
        assertEquals("该地址位于杭州市滨江区，是否切换所在地区？", ((TextView) ask.findViewById(R.id.tv_dialog_content)).getText().toString());
        // The right button accepts. The client is then saved with the district named in the dialog
        // and without the street the user picked, so the detail shows three levels instead of
        // four.
        Screens.tap(ask.findViewById(R.id.tv_dialog_btn_right));
        Screens.settle(500);
        assertEquals("添加客户成功", Screens.toast());
        ClientInfoActivity detail = ClientInfoActivityTest.open(addedId("13900029999"));
        assertEquals("浙江省 杭州市 滨江区", detail.clientInfoFragment.client_area.getText().toString());
    }

    @Test
    public void phoneOfAPublicClientIsOfferedInsteadOfSaved() throws Exception {
        AddOrEditClientActivity add = openAdd();
        // The server already holds 13900010185 as a public-sea client, so saving opens an offer to
        // take that client over instead of storing a new one.
        fill(add, "13900010185", "网络推广").setText("30万");
        Screens.tap(add.bind.titleText);
        Screens.settle(500);
        AlertDialog dialog = (AlertDialog) Screens.dialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("该号码已在公海中，可转给自己跟进\n湖州吴兴建材", message.getText().toString());
        assertEquals("转给我", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(add.isFinishing());
        // Nothing was stored under the phone that was typed, so addedId returns null and the
        // detail screen opened with that id finishes at once.
        ClientInfoActivity detail = ClientInfoActivityTest.open(addedId("13900029999"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void editFromDetailShowsTheChange() throws Exception {
        // Client 2300 belongs to zhangsan. The detail's write_record button opens the add screen
        // in edit mode, and that screen is what Screens.next() gives.
        ClientInfoActivity detail = ClientInfoActivityTest.open("2300");
        Screens.tap(detail.findViewById(R.id.write_record_layout));
        AddOrEditClientActivity edit = (AddOrEditClientActivity) Screens.next();
        Screens.settle(500);
        assertEquals("杭州西溪装饰", edit.bind.include.clientName.getText().toString());
        // In edit mode saveText is hidden.
        assertEquals(View.GONE, edit.bind.saveText.getVisibility());
        Screens.shown(edit.bind.include.clientName).setText("杭州西溪装饰集团");
        Screens.tap(edit.bind.titleText);
        Screens.settle(500);
        assertEquals("修改成功", Screens.toast());
        assertTrue(edit.isFinishing());
        // A successful edit finishes both the edit screen and the detail screen that opened it, so
        // a fresh detail screen is opened to read the change.
        assertTrue(detail.isFinishing());
        // with no location fix on the device, the client keeps its stored position
        JsonObject stored = ClientListTest.serverClient(server, "2300");
        assertEquals(30.2741, stored.get("latitude").getAsDouble(), 1e-4);
        assertEquals(120.1551, stored.get("longitude").getAsDouble(), 1e-4);
        ClientInfoActivity again = ClientInfoActivityTest.open("2300");
        assertEquals("杭州西溪装饰集团", again.client_captain.getText().toString());
        assertTrue(Screens.texts(again.clientInfoFragment.getView()).containsAll(Arrays.asList(
                "13900023001", "王经理", "20万", "住宅", "老客户")));
    }
}
