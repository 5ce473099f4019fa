/*
 * Robolectric tests of the follow-up features, run against a stub CRM server: the list reached
 * from the Office tab with its type filter and scene choice, the detail and its edit form, adding
 * a follow-up, accompanied follow-ups on a colleague's record, keyword search, and photos uploaded
 * through OssImageUploader and shown again. login is package-visible and static so
 * FollowAddActivityTest can reuse it, and openFollowList builds on it to reach the list. Each test
 * gets a new server in startServer, which stopServer stops, so changes made by one test do not
 * reach another. The photo tests first upload a photo and then attach its URL to a follow-up
 * through OfficeFormApi, the same way the edit form sends it.
 */
package com.mibetra.crm.activity.office.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mibetra.crm.MainActivity;
import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.activity.login.NewLoginActivity;
import com.mibetra.crm.activity.office.FormActivity;
import com.mibetra.crm.activity.office.FormActivityTest;
import com.mibetra.crm.activity.office.FormEditActivity;
import com.mibetra.crm.activity.splash.SplashActivity;
import com.mibetra.crm.bean.FormResEntity;
import com.mibetra.crm.bean.ImageUpBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.follow.FollowBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONArray;

import app.office.OfficeFormApi;
import app.office.follow.AccompanyFollow;

import app.bootstrap.OssImageUploader;
import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    /**
     * Kept so stopServer can stop it and tests can read stored follow-ups back from the seed.
     */
    private CrmStubServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs zhangsan in, opens the Office tab and its follow-up entry. */
    private FollowListActivity openFollowList() throws Exception {
        // Screens.office opens the Office tab of the main screen returned by login and taps its
        // follow-up entry.
        Screens.office(login(), "跟进记录");
        FollowListActivity list = Screens.started(FollowListActivity.class);
        Screens.settle(500);
        return list;
    }

    /** Starts the app, agrees to the privacy terms and logs zhangsan in. */
    static MainActivity login() throws Exception {
        // A cold start runs through splash, and its first dialog is the privacy consent, whose
        // right button agrees.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.settle(500);
        Screens.tap(Screens.dialog().findViewById(R.id.tv_right));
        // Screens.next is expected to return the login screen and later the main screen, in that
        // order.
        NewLoginActivity login = (NewLoginActivity) Screens.next();
        Screens.shown((EditText) login.findViewById(R.id.edt_phone)).setText("zhangsan");
        Screens.shown((EditText) login.findViewById(R.id.edt_pwd)).setText("crm123456");
        Screens.tap(login.findViewById(R.id.login));
        Screens.settle(500);
        MainActivity main = (MainActivity) Screens.next();
        Screens.settle(500);
        return main;
    }

    /** The texts of a detail's rows, each scrolled into view as a user would. */
    private static List<String> shown(FollowDetailActivity detail) {
        RecyclerView rv = detail.findViewById(R.id.recyclerView);
        List<String> texts = new ArrayList<>();
        // RecyclerView binds only rows that are laid out, so each position is brought into view
        // through Screens.row before its texts are read.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) texts.addAll(Screens.texts(Screens.row(rv, i)));
        return texts;
    }

    /** Picks a scene in the list's title choice. */
    private static void scene(FollowListActivity list, String name) {
        Screens.tap(list.toolbar_title);
        // A scene is picked in the title popup and then confirmed, and the settle lets the
        // reloaded list arrive.
        Screens.tap(list.titlePopup.getContentView(), name);
        Screens.tap(list.titlePopup.getContentView(), "确定");
        Screens.settle(300);
    }

    /** Taps a row of the follow-up list and returns the detail it opens. */
    private static FollowDetailActivity openRow(FollowListActivity list, int position) {
        Screens.tap(Screens.row(list.recordFragment.mRecy.getRecyclerView(), position));
        FollowDetailActivity detail = Screens.started(FollowDetailActivity.class);
        Screens.settle(500);
        return detail;
    }

    @SuppressWarnings("unchecked")
    private static List<FollowBean> rows(FollowListActivity list) {
        // The cast goes through List<?> because the adapter's item list is not typed as
        // FollowBean.
        return (List<FollowBean>) (List<?>) list.recordFragment.adapter.getItems();
    }

    @Test
    public void officeMenuListsOwnFollowUpsAndFiltersByType() throws Exception {
        FollowListActivity list = openFollowList();
        assertEquals("我的跟进", list.toolbar_title.getText().toString());
        assertEquals("最新跟进", list.follow_time.getText().toString());
        List<FollowBean> own = rows(list);
        // zhangsan's own follow-ups number 8 in the seed, and all of them fit on the first page.
        assertEquals(8, own.size());
        for (FollowBean b : own) assertEquals("张三", b.getSeller_name());
        // created_at is compared as a string, so this check of newest first relies on the
        // timestamps sorting as text.
        assertTrue(own.get(0).getCreated_at().compareTo(own.get(7).getCreated_at()) > 0);

        Screens.tap(list.findViewById(R.id.my_client_filter_layout));
        Screens.tap(list.filtersDialog.getContentView(), "电话");
        // The filter dialog takes effect only on its confirm button, and here the list is narrowed
        // to the 2 phone follow-ups.
        Screens.tap(list.filtersDialog.confirmButton);
        Screens.settle(300);
        List<FollowBean> phoned = rows(list);
        assertEquals(2, phoned.size());
        for (FollowBean b : phoned) assertEquals("电话", b.getFollow_type_desc());
    }

    @Test
    @Config(qualifiers = "h2400dp") // a window that a whole page of rows fits
    public void titleOpensTheSceneChoice() throws Exception {
        FollowListActivity list = openFollowList();
        scene(list, "全部");
        assertEquals("全部的跟进", list.toolbar_title.getText().toString());
        assertTrue(rows(list).stream().anyMatch(b -> b.getSeller_name().equals("李四")));
        // the ten effective ones, then all 14 again: the first page's rows stand where the ten stood,
        // and its last row is on screen, so the list asks for the next page itself
        Screens.tap(list.findViewById(R.id.my_client_filter_layout));
        Screens.tap(list.filtersDialog.getContentView(), "有效");
        Screens.tap(list.filtersDialog.confirmButton);
        // The count is read without a settle, because the filtered rows are expected as soon as
        // confirm is tapped.
        assertEquals(10, rows(list).size());
        Screens.tap(list.findViewById(R.id.my_client_filter_layout));
        Screens.tap(list.filtersDialog.getContentView(), "重置");
        Screens.tap(list.filtersDialog.confirmButton);
        Screens.settle(500);
        // After the reset, the list holds 14 rows, the total stated in the comment above.
        assertEquals(14, rows(list).size());
    }

    @Test
    public void detailShowsTheFollowUpAndEditingChangesItOnTheServer() throws Exception {
        FollowListActivity list = openFollowList();
        // The first row is kept so its old content and log id can be compared after the edit.
        FollowBean first = rows(list).get(0);
        FollowDetailActivity detail = openRow(list, 0);
        List<String> shown = shown(detail);
        assertTrue(shown.toString(), shown.contains(first.getFollow_desc()));

        // the device knows where it is: the follow-up form records the place of the edit
        locate();
        Screens.tap(detail.findViewById(R.id.tv_edit));
        FormEditActivity edit = Screens.started(FormEditActivity.class);
        Screens.settle(500);
        EditText content = editText(edit.getWindow().getDecorView());
        // Emptying the content and submitting must be refused with a message that names the
        // content field.
        content.setText("");
        Screens.tap(edit.getBind().submitText);
        Screens.settle(500);
        assertTrue(Screens.toast(), String.valueOf(Screens.toast()).contains("跟进内容"));

        content.setText("再次电话沟通，客户确认下月下单");
        Screens.tap(edit.getBind().submitText);
        Screens.settle(800);
        // A finishing edit screen means the save went through, and the toast is passed in as the
        // failure message.
        assertTrue(String.valueOf(Screens.toast()), edit.isFinishing());
        // the next time was left unpicked: none is stored
        JsonObject stored = null;
        for (JsonElement e : FormActivityTest.seed(server).getAsJsonArray("follow_logs")) {
            // The stored follow-up is found by the log id of the row that was edited.
            if (e.getAsJsonObject().get("log_id").getAsString().equals(first.getLog_id())) stored = e.getAsJsonObject();
        }
        assertEquals("", stored.get("next_follow_time").getAsString());
        // the detail shows the edited follow-up once, in place of the old one
        shown = shown(detail);
        assertTrue(shown.toString(), shown.contains("再次电话沟通，客户确认下月下单"));
        assertFalse(shown.toString(), shown.contains(first.getFollow_desc()));
        // The list is reloaded explicitly before its first row is checked against the edit.
        list.recordFragment.refreshList();
        Screens.settle(500);
        assertEquals("再次电话沟通，客户确认下月下单", rows(list).get(0).getFollow_desc());
    }

    /** Grants the location permissions and gives the device a place. */
    private static void locate() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before a GPS fix is simulated, so the form can
        // read the device's place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.16);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @Test
    public void addedFollowUpIsStoredAndListed() throws Exception {
        FollowListActivity list = openFollowList();
        locate();
        Screens.tap(list.toolbar_right);
        FormActivity form = Screens.started(FormActivity.class);
        Screens.settle(500);
        View root = form.getWindow().getDecorView();
        Screens.tap(root, "请选择客户");
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "杭州云帆科技");
        Screens.tap(root, "请选择跟进方式");
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "微信");
        Screens.tap(form.findViewById(R.id.tv_submit));
        Screens.settle(500);
        // Client and type are filled but the content is not, so the first submit is refused on the
        // content.
        assertEquals("跟进内容 必填", Screens.toast());

        editText(root).setText("电话确认了新一季的采购量");
        Thread.sleep(1000); // the submit button takes one tap a second
        Screens.tap(form.findViewById(R.id.tv_submit));
        Screens.settle(800);
        assertEquals("添加成功", Screens.toast());
        assertTrue(form.isFinishing());
        // The new follow-up is expected at the top of the list the form was started from.
        FollowBean added = rows(list).get(0);
        assertEquals("电话确认了新一季的采购量", added.getFollow_desc());
        assertEquals("杭州云帆科技", added.getClient_name());
        assertEquals("微信", added.getFollow_type_desc());
    }

    /**
     * Searches depth-first in child order and returns the first EditText found, or null when there
     * is none, so callers rely on the content field being the first EditText in the form.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText hit = editText(((ViewGroup) v).getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Opens, from the list of all follow-ups, the detail of lisi's follow-up 5013. */
    private FollowDetailActivity openColleaguesFollowUp() throws Exception {
        FollowListActivity list = openFollowList();
        scene(list, "全部");
        List<FollowBean> all = rows(list);
        int withAccompany = -1;
        // withAccompany stays -1 unless 5013 is among the loaded rows, and the last matching index
        // wins.
        for (int i = 0; i < all.size(); i++) if (all.get(i).getLog_id().equals("5013")) withAccompany = i;
        return openRow(list, withAccompany);
    }

    @Test
    public void accompaniedFollowUpIsAddedToAColleaguesFollowUp() throws Exception {
        FollowDetailActivity detail = openColleaguesFollowUp();
        // The detail's follow button opens the accompany form for this colleague's follow-up.
        Screens.tap(detail.findViewById(R.id.tv_follow));
        FormActivity form = Screens.started(FormActivity.class);
        Screens.settle(500);
        Screens.tap(form.findViewById(R.id.tv_submit));
        Screens.settle(300);
        // Submitting the empty form is refused on the accompany content.
        assertEquals("陪访内容 必填", Screens.toast());

        editText(form.getWindow().getDecorView()).setText("陪同演示了新版报表");
        // The reason is chosen by tapping its option's text in the form.
        Screens.tap(form.getWindow().getDecorView(), "产品演示");
        Thread.sleep(1000); // the submit button takes one tap a second
        Screens.tap(form.findViewById(R.id.tv_submit));
        Screens.settle(800);
        assertEquals("添加成功", Screens.toast());
        assertTrue(form.isFinishing());
        List<String> shown = shown(detail);
        // The detail shows the new accompanied follow-up with its reason and summary after their
        // labels.
        assertTrue(shown.toString(), shown.containsAll(List.of("陪同原因：产品演示", "陪同总结：陪同演示了新版报表")));
    }

    @Test
    public void accompaniedFollowUpsShowOnAColleaguesFollowUp() throws Exception {
        FollowDetailActivity detail = openColleaguesFollowUp();
        List<String> shown = shown(detail);
        assertTrue(shown.toString(), shown.containsAll(List.of("陪同原因：协助谈判", "陪同总结：陪同李四与客户谈价格，客户同意再让利5%")));
        // The accompanying seller's name is shown alongside.
        assertTrue(shown.toString(), shown.contains("张三"));
    }

    @Test
    public void searchFindsFollowUpsByKeyword() throws Exception {
        FollowListActivity list = openFollowList();
        Screens.tap(list.toolbar_search);
        SearchFollowActivity search = Screens.started(SearchFollowActivity.class);
        search.getBinding().searchEdit.setText("演示");
        // Releasing Enter in the search field starts the search.
        search.getBinding().searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.settle(500);
        List<FollowBean> found = new ArrayList<>();
        // The items are cast one by one because the adapter's list is not typed.
        for (Object o : search.getListFragment().adapter.getItems()) found.add((FollowBean) o);
        assertEquals(2, found.size());
        for (FollowBean b : found) assertTrue(b.getFollow_desc().contains("演示"));
    }

    /** Uploads a small photo through OssImageUploader with the server's token; returns its URL. */
    private static String upload() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "visit.jpg");
        // An 8 by 8 JPEG is written with ImageIO on the JVM, not with Android's Bitmap.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        List<ImageUpBean> uploaded = new ArrayList<>();
        List<Throwable> failed = new ArrayList<>();
        OssImageUploader.uploadImages(Collections.singletonList(photo.getPath()), RuntimeEnvironment.getApplication())
                .subscribe(uploaded::add, failed::add);
        // The upload reports on its own schedule, so this polls in 20 ms settles for at most 200
        // rounds until a result or an error arrives.
        for (int i = 0; i < 200 && uploaded.isEmpty() && failed.isEmpty(); i++) Screens.settle(20);
        assertTrue(failed.toString(), failed.isEmpty());
        // The first uploaded image's URL is returned.
        return uploaded.get(0).getImg_url();
    }

    /** Stores the photo's URL on the follow-up, as its edit form sends it. */
    private static void attach(FollowListActivity list, FollowBean first, String url) throws Exception {
        Map<String, String> changed = new HashMap<>();
        // The map is keyed by the form's column names, and type and content are sent unchanged
        // beside the image.
        changed.put("CRM_FOLLOW_FOLLOW_TYPE", first.getFollow_type());
        changed.put("CRM_FOLLOW_CONTENT", first.getFollow_desc());
        // The image field is sent as a JSON array string holding the single URL.
        changed.put("CRM_FOLLOW_IMAGE_URL", new JSONArray(Collections.singletonList(url)).toString());
        List<Object> saved = new ArrayList<>();
        OfficeFormApi.updateForm(list, first.getLog_id(), changed, new OfficeFormApi.UpdateCallback() {
            @Override
            public void onSuccess(Object data) {
                saved.add("ok");
            }

            @Override
            public void onError(Throwable throwable) {
                saved.add(throwable);
            }
        });
        Screens.settle(500);
        // "[ok]" proves exactly one success callback and no error.
        assertEquals("[ok]", saved.toString());
    }

    @Test
    public void storedPhotoOpensInThePreview() throws Exception {
        FollowListActivity list = openFollowList();
        attach(list, rows(list).get(0), upload());
        FollowDetailActivity detail = openRow(list, 0);
        // The stored URL gives the detail a picture view to tap.
        View photo = detail.findViewById(R.id.imgPic);
        assertNotNull(photo);
        Screens.tap(photo);
        Screens.settle(500);
        android.app.Dialog preview = Screens.dialog();
        assertNotNull(preview);
        // The preview dialog's content view holds one root, whose first child is a ViewPager with
        // one page per photo.
        ViewGroup root = (ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        ViewPager pager = (ViewPager) root.getChildAt(0);
        assertEquals(1, pager.getAdapter().getCount());
        ImageView image = (ImageView) pager.getChildAt(0);
        // The image loads on its own schedule, so this polls for at most 100 rounds of 20 ms until
        // it has a drawable.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) Screens.settle(20);
        assertNotNull(image.getDrawable());
    }

    /** Under the start's native graphics too, the photo is decoded for its watermark and uploaded. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoIsUploadedWithTheServersTokenAndServedBackAtItsUrl() throws Exception {
        FollowListActivity list = openFollowList();
        String url = upload();
        // The uploader stores the photo on the stub server, under /oss/crm/ below its base URL.
        assertTrue(url, url.startsWith(server.baseUrl() + "/oss/crm/"));
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        // Fetching the URL must answer 200 with a JPEG body that is not empty.
        assertEquals(200, get.getResponseCode());
        assertEquals("image/jpeg", get.getContentType());
        try (InputStream in = get.getInputStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }

        // the follow-up keeps the photo's address, and its detail gives it back
        FollowBean first = rows(list).get(0);
        attach(list, first, url);
        List<String> stored = new ArrayList<>();
        // The follow-up's form is fetched back with the "2" argument as given, and the value of
        // its image field is collected.
        AccompanyFollow.getAccompanyForm(list, first.getLog_id(), "2", new AccompanyFollow.FormCallback() {
            @Override
            public void onFormLoaded(BaseEntity<FormResEntity> result) {
                for (FormResEntity.FormItemEntity item : result.data.getApp_body()) {
                    if (item.getColumn_map().equals("CRM_FOLLOW_IMAGE_URL")) stored.add(item.getEdit_value());
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        });
        Screens.settle(500);
        assertEquals(1, stored.size());
        // The stored value is the JSON array sent in attach, and its only entry must be the
        // uploaded URL.
        assertEquals(url, new JSONArray(stored.get(0)).getString(0));
    }
}
