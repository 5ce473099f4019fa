/*
 * Tests the visit screens, covering listing, adding, showing and editing visits, against a stub
 * server seeded with visits from more than one account. Setup logs in over HTTP and stores the
 * user as the login screen does. It then prepares the device: AMap privacy consent, granted
 * permissions and a simulated GPS fix. takePhoto writes a JPEG into the file the screen asked the
 * camera to fill, then returns RESULT_OK. Stored visits are read back from the server's private
 * seed by reflection, so each save is checked both on the server and on screen.
 */
package com.mibetra.crm.activity.office.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.activity.office.ClientSearchActivity;
import com.mibetra.crm.bean.office.visit.VisitBean;
import com.mibetra.crm.core.App;
import com.mibetra.crm.fragment.office.visit.VisitRecordFragment;

import app.bootstrap.UserPrefs;
import com.mibetra.crm.bean.login.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonParser;

import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class VisitTest {
    private CrmStubServer server;

    @Before
    public void start() throws Exception {
        server = Screens.server();
        // zhangsan logged in, saved as the login screen saves him
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/user/login").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("account=zhangsan&password=crm123456".getBytes(StandardCharsets.UTF_8));
        JsonObject answer = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        User user = App.getApp().getGson().fromJson(answer.get("data"), User.class);
        // The user is set both in memory on the app and in UserPrefs, so screens that read either
        // one find the account.
        App.getApp().setCurrentUser(user);
        UserPrefs.saveUser(RuntimeEnvironment.getApplication(), user, true);
        // the device: map privacy agreed, location and camera allowed, a GPS fix with an address
        Application app = RuntimeEnvironment.getApplication();
        // AMap's location client will not start until the privacy notice is marked shown and
        // agreed, so both calls come before any screen asks for a location.
        AMapLocationClient.updatePrivacyShow(app, true, true);
        AMapLocationClient.updatePrivacyAgree(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled and given a current fix at 30.2741, 120.1551; the add test
        // checks the latitude the screen reads from it.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2741);
        fix.setLongitude(120.1551);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static VisitListActivity openList() {
        VisitListActivity list = Robolectric.buildActivity(VisitListActivity.class).setup().get();
        // A longer settle than other screens, leaving time for the first page of visits to load.
        Screens.settle(800);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<VisitBean> rows(VisitRecordFragment f) {
        return (List<VisitBean>) f.adapter.getItems();
    }


    private JsonArray visits() throws Exception {
        // The stub server keeps its data in a private seed() object; reflection reads its visits
        // array, so tests see exactly what saves stored.
        java.lang.reflect.Method m = CrmStubServer.class.getDeclaredMethod("seed");
        m.setAccessible(true);
        return ((JsonObject) m.invoke(server)).getAsJsonArray("visits");
    }

    private JsonObject visit(String logId) throws Exception {
        // A linear search by log_id that returns null when no visit has it.
        for (JsonElement e : visits()) {
            if (e.getAsJsonObject().get("log_id").getAsString().equals(logId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Takes a photo for the screen: the camera writes into the file the screen asked for. */
    private static void takePhoto(Activity screen, View button, java.util.function.Supplier<java.io.File> file) throws Exception {
        // The tap comes first because the screen creates its photo file and starts the camera
        // then; file is read only afterwards.
        Screens.tap(button);
        // A blank 320 by 240 bitmap is written into that file as a JPEG at quality 90, as the
        // camera would write a picture.
        Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file.get())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera intent is the one the screen started for a result.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // handed through the app's FileProvider: a file URI throws on Android 7 and later
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // RESULT_OK tells the screen its file is filled; the long settle gives it time to upload
        // the image, which the add test then finds under /visit/image/.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        Screens.settle(1500);
    }

    @Test
    public void visitListSortedAndPaged() throws Exception {
        VisitListActivity list = openList();
        VisitRecordFragment records = list.recordFragment;
        // The title carries a count in brackets, so everything from "(" on is cut before
        // comparing.
        assertEquals("我的拜访", list.toolbar_title.getText().toString().replaceAll("\\(.*", ""));
        // zhangsan's 12 visits, newest first, 10 a page
        assertEquals(10, records.adapter.getItemCount());
        assertEquals("杭州云帆科技", rows(records).get(0).getClient_name());
        // Calling onLoadMore directly asks for page 2, whose two visits bring the count to 12.
        records.onLoadMore(1, 2, 0);
        Screens.settle(500);
        assertEquals(12, records.adapter.getItemCount());

        // oldest first
        Screens.tap(list.findViewById(R.id.my_client_time_layout));
        Screens.tap(list.sortDialog.getContentView(), "最早拜访");
        Screens.settle(300);
        assertEquals("最早拜访", list.follow_time.getText().toString());
        assertEquals("厦门思明旅游", rows(records).get(0).getClient_name());

        // the scene "全部": lisi's visits too
        Screens.tap(list.toolbar_title);
        Screens.tap(list.titlePopup.getContentView(), "全部");
        Screens.tap(list.titlePopup.getContentView(), "确定");
        Screens.settle(300);
        // All accounts' visits come to 15: a first page of 10, then 5 more.
        assertEquals(10, records.adapter.getItemCount());
        records.onLoadMore(1, 2, 0);
        Screens.settle(500);
        assertEquals(15, records.adapter.getItemCount());
    }

    @Test
    public void addVisitFromTheList() throws Exception {
        VisitListActivity list = openList();
        // "添加" locates the device, then opens the add screen
        Screens.tap(list.toolbar_right);
        Screens.settle(200);
        VisitAddActivity add = Screens.started(VisitAddActivity.class);
        Screens.settle(500);
        // The latitude comes from the simulated fix and is compared to within 1e-4.
        assertEquals(30.2741f, add.latitude, 1e-4);
        // Robolectric has no geocoder: the address the device's geocoder gives for the fix
        add.address = "杭州市西湖区文三路";
        // With no client chosen yet, save starts disabled.
        assertFalse(add.save.isEnabled());

        // the client, from the nearby clients the server lists
        Screens.tap(add.client_name_view);
        ClientSearchActivity search = Screens.started(ClientSearchActivity.class);
        Screens.settle(1200);
        // Tapping the first nearby client returns its name to the add screen's client field.
        Screens.tap(Screens.row(search.fragment.mRecy.getRecyclerView(), 0));
        String client = add.client_name.getText().toString();
        assertFalse(client.isEmpty());

        takePhoto(add, add.iv_img, () -> add.photoFile);
        assertTrue(add.hasPhoto);
        // The first image URL points at the server's upload path, so the photo was uploaded before
        // saving.
        assertTrue(add.imgUrls[0].startsWith(server.baseUrl() + "/visit/image/"));

        Screens.shown(add.cooperation_type).setText("代理");
        Screens.shown(add.customer_demand).setText("需要一份报价单");
        Screens.shown(add.ed_feedback).setText("对样品满意");
        // a summary under 10 characters is refused
        Screens.shown(add.visit_content).setText("太短了");
        Screens.tap(add.save);
        assertEquals("拜访总结不少于10个字", Screens.toast());
        // The refused save stored nothing: the server still holds its 15 seeded visits.
        assertEquals(15, visits().size());

        add.visit_content.setText("介绍了新品，客户答应下周来公司看样");
        Thread.sleep(1100); // the save button takes one tap a second
        Screens.tap(add.save);
        Screens.settle(800);
        assertEquals("添加成功", Screens.toast());
        assertTrue(add.isFinishing());
        // The new visit is appended after the 15 seeded ones, at index 15.
        JsonObject saved = visits().get(15).getAsJsonObject();
        assertEquals("需要一份报价单", saved.get("client_demands").getAsString());
        assertEquals(add.imgUrls[0], saved.getAsJsonArray("image_url").get(0).getAsString());
        // the list shows it, newest first
        VisitBean top = rows(list.recordFragment).get(0);
        assertEquals("介绍了新品，客户答应下周来公司看样", top.getSummary());
        assertEquals(client, top.getClient_name());
    }

    @Test
    public void detailThenEdit() throws Exception {
        VisitListActivity list = openList();
        Screens.tap(Screens.row(list.recordFragment.mRecy.getRecyclerView(), 0));
        VisitDetailActivity detail = Screens.started(VisitDetailActivity.class);
        Screens.settle(500);
        assertEquals("杭州云帆科技", detail.client_name.getText().toString());
        assertEquals("介绍了新一季的合作方案，客户有意向试用", detail.visit_content.getText().toString());
        // A visit can be edited 3 times within 24 hours, and none of them is used yet.
        assertEquals("24小时之内最多可以编辑3次，您还剩3次编辑机会", detail.visit_notify.getText().toString());
        assertEquals("对服务满意", Screens.shown(detail.ed_feedback).getText().toString());

        Screens.tap(detail.save);
        // Saving on the detail screen asks first; the positive button opens the edit screen.
        Screens.tap(((AlertDialog) Screens.dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        VisitEditActivity edit = Screens.started(VisitEditActivity.class);
        Screens.settle(500);
        assertEquals("杭州云帆科技", edit.client_name.getText().toString());
        // Set by hand, as in the add test, because no geocoder runs here.
        edit.address = "杭州市西湖区文三路";
        // the visit has no photo yet: the grid's add tile takes one, which then shows with its delete button
        takePhoto(edit, Screens.row(edit.rv_pic, 0), () -> edit.photoFile);
        Screens.shown(Screens.row(edit.rv_pic, 0).findViewById(R.id.iv_detele));
        Screens.shown(edit.visit_content).setText("短");
        Screens.tap(edit.save);
        assertEquals("拜访总结不少于10个字", Screens.toast());

        edit.visit_content.setText("客户同意试用一个月，下周签合同");
        Screens.shown(edit.ed_feedback).setText("");
        Thread.sleep(1100);
        Screens.tap(edit.save);
        Screens.settle(500);
        assertEquals("保存成功", Screens.toast());
        assertEquals("客户同意试用一个月，下周签合同", visit("3001").get("summary").getAsString());
        // the detail reloads from the server, with the stored photo in its grid
        assertEquals("客户同意试用一个月，下周签合同", detail.visit_content.getText().toString());
        // One edit is used, so 3 − 1 leaves 2.
        assertEquals("24小时之内最多可以编辑3次，您还剩2次编辑机会", detail.visit_notify.getText().toString());
        Screens.shown(Screens.row(detail.rv_pic, 0).findViewById(R.id.iv));
        // the emptied feedback is stored empty and its section no longer shows
        assertEquals("", visit("3001").get("feedback").getAsString());
        assertEquals(View.GONE, detail.feedback_view.getVisibility());
    }
}
