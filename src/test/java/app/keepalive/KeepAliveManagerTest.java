/*
 * Robolectric tests of keep-alive behaviour: alive broadcasts sent as activities are created, the
 * alive receiver's crash logging, device-id lookup by brand, and direct dialing on SEUIC devices.
 * The tests change process-wide static state, such as Build.BRAND and KeepAliveManager's private
 * fields set through reflection. So the brand is captured when the test instance is built and
 * restored after each test, and Screens.reset clears shared app state before each one.
 */
package app.keepalive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.mibetra.crm.activity.splash.SplashActivity;
import com.mibetra.crm.bean.office.DialogBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.core.App;
import com.mibetra.crm.Screens;
import com.mibetra.dongji.AliveReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.office.client.api.ClientActionApi;
import com.mibetra.crm.bean.login.User;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Read before any test changes it, so restoreBrand can put the real value back.
     */
    private final String brand = Build.BRAND;

    @Before
    public void reset() {
        Screens.reset();
    }

    @After
    public void restoreBrand() {
        ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
    }

    /**
     * Counts only broadcasts explicitly addressed to AliveReceiver. Intents without a component
     * are skipped.
     */
    private long aliveBroadcasts() {
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> i.getComponent() != null && AliveReceiver.class.getName().equals(i.getComponent().getClassName()))
                .count();
    }

    /**
     * Writes KeepAliveManager's private static lastBroadcastTime, which decides whether the
     * throttle window has passed.
     */
    private void lastBroadcastAt(long time) throws Exception {
        Field f = KeepAliveManager.class.getDeclaredField("lastBroadcastTime");
        f.setAccessible(true);
        f.setLong(null, time);
    }

    @Test
    public void creatingActivitiesSendsAliveBroadcastsAtMostOnceInTenMinutes() throws Exception {
        // one process, one application: Robolectric makes a new one for each test
        Field application = KeepAliveManager.class.getDeclaredField("application");
        application.setAccessible(true);
        // Clearing the static field lets registerLifecycle register on this test's Application
        // rather than keep an earlier one.
        application.set(null, null);
        KeepAliveManager.registerLifecycle(app);
        lastBroadcastAt(0);
        Robolectric.buildActivity(SplashActivity.class).create();
        // A creation outside the window sends two broadcasts to AliveReceiver.
        assertEquals(2, aliveBroadcasts());
        Robolectric.buildActivity(SplashActivity.class).create();
        // A second creation at once falls inside the ten-minute window, so the count stays at 2.
        assertEquals(2, aliveBroadcasts());
        // 11 minutes back is past the ten-minute window, so the next creation sends two more: 2 +
        // 2 = 4.
        lastBroadcastAt(System.currentTimeMillis() - 11 * 60 * 1000);
        Robolectric.buildActivity(SplashActivity.class).create();
        assertEquals(4, aliveBroadcasts());
    }

    @Test
    public void aliveReceiverReportsOnlyACrashOfTheRecorder() {
        // An intent carrying only an "alive" extra is a ping and logs nothing under UMCrash.
        new AliveReceiver().onReceive(app, new Intent().putExtra("alive", "1"));
        assertTrue(ShadowLog.getLogsForTag("UMCrash").isEmpty());
        // A "throw" extra is reported under UMCrash as a recorder crash and logged under CRM with
        // the extra's value.
        new AliveReceiver().onReceive(app, new Intent().putExtra("throw", "NPE"));
        assertEquals("录音App崩溃", ShadowLog.getLogsForTag("UMCrash").get(0).msg);
        // logged only: the user sees no toast
        assertTrue(ShadowLog.getLogsForTag("CRM").stream().anyMatch(l -> l.msg.equals("录音崩溃: NPE")));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void deviceIdIsTheSerialOnSeuicDevicesAndEmptyElsewhere() {
        AppCompatActivity activity = Robolectric.buildActivity(SplashActivity.class).create().get();
        List<String> ids = new ArrayList<>();
        // Asked first with the default brand and no phone permission, which must answer "".
        KeepAliveManager.requestDeviceIdWithCallback(activity, id -> { ids.add(id); return kotlin.Unit.INSTANCE; });
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "SEUIC");
        ShadowBuild.setSerial("SEUIC0042");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        KeepAliveManager.requestDeviceIdWithCallback(activity, id -> { ids.add(id); return kotlin.Unit.INSTANCE; });
        Screens.settle(100);
        // Callbacks arrive in call order: "" for the non-SEUIC request, then the serial once
        // brand, serial and READ_PHONE_STATE are set.
        assertEquals(List.of("", "SEUIC0042"), ids);
    }

    @Test
    public void seuicDeviceDialsDirectlyButNotTheUsersOwnNumber() {
        // The brand is set before the activity is created.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "SEUIC");
        AppCompatActivity activity = Robolectric.buildActivity(SplashActivity.class).create().get();
        User user = new User();
        user.setUser_mobile("13800000001");
        // The current user's mobile equals the first number dialed below, so that call is refused.
        App.getApp().setCurrentUser(user);
        List<String> answers = new ArrayList<>();
        ClientActionApi.CallDialogCallback callback = new ClientActionApi.CallDialogCallback() {
            @Override
            public void onCallAllowed() {
                answers.add("allowed");
            }

            @Override
            public void onCallBlocked(BaseEntity<DialogBean> data) {
                answers.add(data.data.getDialog_info().getDialog_title());
            }
        };
        // Dialing the user's own number calls onCallBlocked with a dialog titled 电话助手.
        ClientActionApi.callClient(activity, "2001", "13800000001", 0, callback);
        assertFalse(answers.isEmpty());
        // Any other number is allowed and the call starts directly.
        ClientActionApi.callClient(activity, "2001", "13900010000", 0, callback);
        assertEquals(List.of("电话助手", "allowed"), answers);
        // The started intent is ACTION_CALL with a tel: URI, not the dialer screen.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900010000", dial.getDataString());
    }
}
