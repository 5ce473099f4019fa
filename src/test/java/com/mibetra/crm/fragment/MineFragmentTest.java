/*
 * Drives the Mine tab (index 3): profile display, switching the business system, the version check
 * with update download and install, and logout with confirmation. Before each test a local server
 * is started and FileProvider's static root cache is emptied by reflection. The update tests grant
 * storage permissions before tapping download, then let time pass. Install intents are read from
 * the application's shadow for a normal update, and from the activity's for-result queue for a
 * forced update.
 */
package com.mibetra.crm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.crm.MainActivity;
import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.activity.login.NewLoginActivity;
import com.mibetra.crm.activity.splash.SplashActivity;
import com.mibetra.crm.core.App;
import com.mibetra.crm.widget.dialog.UpdateVersionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.base.PrefKeys;
import app.bootstrap.UserPrefs;
import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private CrmStubServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
        // FileProvider keeps the roots it resolved in a static cache, which outlives each test's own cache directory
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static MineFragment mine(MainActivity main) {
        // Index 3 is the Mine tab in MainTabs' order.
        MainTabs.tab(main, 3);
        return main.mineFragment;
    }


    @Test
    public void mineShowsNamePhoneAndSystem() throws Exception {
        MineFragment mine = mine(Screens.login("zhangsan", "crm123456", 0));
        assertEquals("张三", mine.binding.nameText.getText().toString());
        assertEquals("13800000001", mine.binding.phoneText.getText().toString());
        assertEquals("星河", mine.binding.badgeView.getText().toString());
        // one system: no switch, and tapping the title opens nothing
        assertEquals(View.INVISIBLE, mine.binding.toolbarBinding.tvSubTitle.getVisibility());
        // The version label is the app version, 2.3.0, with a "V" prefix.
        assertEquals("V2.3.0", mine.binding.labelText.getText().toString());
    }

    @Test
    public void switchingSystemSavesUserAndReloadsOffice() throws Exception {
        // This user has more than one system; the third argument here is a dialog button id rather
        // than 0.
        MainActivity main = Screens.login("lisi", "crm654321", R.id.tv_dialog_btn_right);
        MineFragment mine = mine(main);
        assertEquals("星河", mine.binding.badgeView.getText().toString());
        Screens.tap(mine.binding.toolbarBinding.tvSubTitle);
        Dialog choice = Screens.dialog();
        RecyclerView systems = choice.findViewById(R.id.recycleView);
        // The first three texts are the dialog title followed by the two systems in list order.
        assertEquals(Arrays.asList("请选择业务线", "星河", "云杉"), Screens.texts(choice.getWindow().getDecorView()).subList(0, 3));
        // Row 1 is the second system, so picking it updates the badge and saves source id "2".
        Screens.tap(Screens.row(systems, 1).findViewById(R.id.item_list_dialog_name));
        assertEquals("云杉", mine.binding.badgeView.getText().toString());
        assertEquals("2", UserPrefs.getUser(main).source.source_id);
        // the Office tab reloaded its menus for 云杉
        assertTrue(Screens.texts(main.officeFragment.office_operate).contains("业绩简报"));
    }

    @Test
    public void checkWithNoNewerVersionSaysSo() throws Exception {
        MineFragment mine = mine(Screens.login("zhangsan", "crm123456", 0));
        // separatorView starts the version check.
        Screens.tap(mine.binding.separatorView);
        // With no newer version on the server, no dialog appears and only a toast reports it.
        assertNull(Screens.dialog());
        assertEquals("当前已是最新版本！", Screens.toast());
    }

    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        MineFragment mine = mine(Screens.login("zhangsan", "crm123456", 0));
        // 2.10.0 is newer than 2.3.0 although it sorts before it as text
        server.releaseVersion("2.10.0", "修复已知问题", false);
        // Storage permissions are granted in the application shadow before the download button is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.tap(mine.binding.separatorView);
        UpdateVersionDialog update = (UpdateVersionDialog) Screens.dialog();
        assertEquals("发现新版本 V2.10.0", update.update_progress_version.getText().toString());
        assertEquals("修复已知问题", update.update_progress_info.getText().toString());
        // The hint next to the entry turns visible once a newer version is known.
        assertEquals(View.VISIBLE, mine.binding.hintText.getVisibility());

        Screens.tap(update.findViewById(R.id.update_dialog));
        // 700 ms of settling lets the download run to its end.
        Screens.settle(700);
        // the progress bar (it has no getter) reached 100 on the stand-in's file, and the download view shows
        java.lang.reflect.Field progress = update.num_progress.getClass().getDeclaredField("progress");
        progress.setAccessible(true);
        assertEquals(100, progress.getInt(update.num_progress));
        assertEquals(View.VISIBLE, update.down_view.getVisibility());
        // Once the download ends, the dialog closes and the install screen is started.
        assertFalse(update.isShowing());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK name is "CRM" followed by the version and ".apk", so 2.10.0 gives CRM2.10.0.apk.
        assertTrue(install.getData().toString().endsWith("CRM2.10.0.apk"));
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndOffersInstallAgain() throws Exception {
        MainActivity main = Screens.login("zhangsan", "crm123456", 0);
        MineFragment mine = mine(main);
        // The third argument marks this release as forced.
        server.releaseVersion("2.4.0", "重要更新", true);
        Screens.tap(mine.binding.separatorView);
        UpdateVersionDialog update = (UpdateVersionDialog) Screens.dialog();
        // A forced update hides the button for installing later.
        assertEquals(View.INVISIBLE, update.show_next.getVisibility());
        update.onBackPressed();
        Screens.settle(100);
        // Pressing back leaves a forced-update dialog showing.
        assertTrue(update.isShowing());

        // a forced update installs for a result; back from the installer still on the old version, it offers the install again
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.tap(update.findViewById(R.id.update_dialog));
        Screens.settle(700);
        // A forced install starts for a result on the activity, so the application's plain start
        // queue would not hold it.
        Intent install = shadowOf(main).getNextStartedActivityForResult().intent;
        // A cancelled result stands for coming back from the installer still on the old version.
        shadowOf(main).receiveResult(install, android.app.Activity.RESULT_CANCELED, null);
        Screens.settle(100);
        Screens.tap(Screens.dialog().findViewById(R.id.confirm_button));
        // The repeat install points at the same downloaded file.
        assertEquals(install.getData(), shadowOf(main).getNextStartedActivityForResult().intent.getData());
    }

    @Test
    public void logoutAsksThenClearsUserAndNextStartLogsIn() throws Exception {
        MainActivity main = Screens.login("zhangsan", "crm123456", 0);
        MineFragment mine = mine(main);
        // dividerView opens the logout confirmation.
        Screens.tap(mine.binding.dividerView);
        Dialog ask = Screens.dialog();
        assertTrue(Screens.texts(ask.getWindow().getDecorView()).contains("确定退出登录？"));
        // The left button cancels: the dialog closes and the user stays logged in.
        Screens.tap(ask.findViewById(R.id.tv_dialog_btn_left));
        assertNull(Screens.dialog());
        assertTrue(App.getApp().isLoggedIn());

        Screens.tap(mine.binding.dividerView);
        Screens.tap(Screens.dialog().findViewById(R.id.tv_dialog_btn_right));
        assertFalse(App.getApp().isLoggedIn());
        // Logout leaves an empty token rather than a missing one.
        assertEquals("", UserPrefs.getToken(main));
        assertTrue(main.isFinishing());
        assertTrue(Screens.next() instanceof NewLoginActivity);

        PrefKeys.INSTANCE.getAgreeUserAgreementKey().setValue(true);
        // The user is restored from prefs after the token was cleared, so the next splash still
        // leads to login.
        App.getApp().restoreUser();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.settle(600);
        assertTrue(Screens.next() instanceof NewLoginActivity);
    }
}
