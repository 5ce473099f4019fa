/*
 * Robolectric tests of FollowAddActivity, the screen for writing one follow-up, opened through an
 * intent that names the client. The tests check that the passed client is shown and fixed, that
 * content which is too short is refused, that a saved follow-up reaches the stub server with its
 * type, effect and reminder, and that a picture upload followed by a missing reminder ends in a
 * refusal with the loading dialog closed. Each test starts its own server and logs in through
 * FollowTest.login before the form is built.
 */
package com.mibetra.crm.activity.office.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mibetra.crm.activity.office.FormActivityTest;
import com.mibetra.crm.bean.AlbumInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class FollowAddActivityTest {
    /**
     * Kept so stopServer can stop it and a test can read the stored follow-ups back from the seed.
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

    /** zhangsan logged in, the form opened by its intent for client 2001. */
    private static FollowAddActivity openWithClient() throws Exception {
        // Goes through splash, privacy consent and login as zhangsan, so the form runs with a
        // logged-in session.
        FollowTest.login();
        // The CLIENT_ID and CLIENT_NAME extras give the form its client, so no client has to be
        // picked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowAddActivity.class)
                .putExtra("CLIENT_ID", "2001").putExtra("CLIENT_NAME", "测试客户");
        FollowAddActivity a = Robolectric.buildActivity(FollowAddActivity.class, intent).setup().get();
        Screens.settle(500);
        return a;
    }

    /** Opened by its intent with a client, the form shows that client fixed and the follow types, and refuses short content. */
    @Test
    public void formShowsClientAndRefusesShortContent() throws Exception {
        FollowAddActivity a = openWithClient();
        assertEquals("写跟进记录", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("测试客户", ((TextView) a.findViewById(R.id.client_name)).getText().toString());
        // The client row is disabled because the client came from the intent.
        assertFalse(a.findViewById(R.id.client_name_view).isEnabled());
        Screens.tap(a.findViewById(R.id.follow_type_view));
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("上门拜访"));
        // The type dialog is closed so that later taps reach the activity.
        Screens.dialog().dismiss();

        // "abc" is 3 characters, below the 10 the form needs.
        Screens.shown((EditText) a.findViewById(R.id.follow_content)).setText("abc");
        Screens.tap(a.findViewById(R.id.save));
        assertEquals("跟进内容不少于10个字", Screens.toast());
    }

    /** Type, effect, content and the reminder picked in the time dialog are saved as a new follow-up of the client. */
    @Test
    public void savedFollowUpKeepsItsEffectAndReminder() throws Exception {
        FollowAddActivity a = openWithClient();
        Screens.tap(a.findViewById(R.id.follow_type_view));
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "上门拜访");
        Screens.tap(a.findViewById(R.id.follow_effect_view));
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "无效");
        Screens.tap(a.findViewById(R.id.notify_time_view));
        // Confirming without changing the picker accepts its preset time, and the test then only
        // checks that this time lies ahead.
        Screens.tap(a.remindDialog.getDialog().findViewById(R.id.confirm_tv));
        assertTrue(a.nextFollowTime > System.currentTimeMillis());
        Screens.shown((EditText) a.findViewById(R.id.follow_content)).setText("上门演示了新版本的报表功能");
        Screens.tap(a.findViewById(R.id.save));
        Screens.settle(1200);
        assertEquals("添加成功", Screens.toast());

        JsonArray logs = FormActivityTest.seed(server).getAsJsonArray("follow_logs");
        // The new follow-up is expected as the last entry of the seed's follow_logs.
        JsonObject saved = logs.get(logs.size() - 1).getAsJsonObject();
        assertEquals("2001", saved.get("client_id").getAsString());
        // The picked type and effect are stored as codes, and both are compared as the strings the
        // server keeps.
        assertEquals("2", saved.get("follow_type").getAsString());
        assertEquals("2", saved.get("follow_status").getAsString());
        // The form keeps the reminder in milliseconds and the server stores whole seconds, so
        // 5,000 ms is expected as "5".
        assertEquals(String.valueOf(a.nextFollowTime / 1000), saved.get("next_follow_time").getAsString());
    }

    /** A picture is uploaded first; a missing reminder is then refused, and the upload's loading ends with it. */
    @Test
    public void pictureWithoutReminderIsRefusedAndLoadingEnds() throws Exception {
        FollowAddActivity a = openWithClient();
        // A real 320 by 240 JPEG is written to the cache, so the upload has a decodable file to
        // send.
        File picture = new File(a.getCacheDir(), "shop.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<AlbumInfo> picked = new ArrayList<>(List.of(new AlbumInfo(picture.getPath(), "1")));
        // Calling onActivityResult directly stands in for the album picker returning one picked
        // picture under request code 1003.
        a.onActivityResult(1003, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SCENE_ID", picked));
        Screens.shown((EditText) a.findViewById(R.id.follow_content)).setText("上门演示了新版本的报表功能");
        Screens.tap(a.findViewById(R.id.save));
        // The longer settle gives the picture upload time to finish before the save goes on.
        Screens.settle(1500);
        // No reminder was picked, so the upload completes first and the save is then refused on
        // the reminder time.
        assertEquals("下次跟进时间不能大于当前时间", Screens.toast());
        // The loading dialog opened for the upload must be closed by the refusal as well.
        assertFalse(a.loadDialog.isShowing());
    }


}
