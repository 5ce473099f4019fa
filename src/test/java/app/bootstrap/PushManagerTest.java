/*
 * Robolectric test that follows push registration from the privacy dialog through log-in to the
 * main screen, against a stub server started before and stopped after each test. It checks four
 * steps: nothing is logged under the PushManager tag before agreement, agreeing yields a device
 * token, log-in sends that token to the server for the account, and the main screen logs an alias
 * bound to it.
 */
package app.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.mibetra.crm.MainActivity;
import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.activity.login.NewLoginActivity;
import com.mibetra.crm.activity.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {
    private CrmStubServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * True when any message logged under the PushManager tag contains text. It is a substring
     * match, so a part of the message is enough.
     */
    private boolean logged(String text) {
        return ShadowLog.getLogsForTag("PushManager").stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void agreeingRegistersTheTokenGoesWithLoginAndMainBindsTheAlias() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.settle(500);
        // Until the user agrees, push must not start, so the tag has no log lines yet.
        assertTrue(ShadowLog.getLogsForTag("PushManager").isEmpty());

        // Tapping tv_right on the privacy dialog agrees; the device token should be set right
        // after.
        Screens.tap(Screens.dialog().findViewById(R.id.tv_right));
        String token = PushManager.INSTANCE.getDeviceTokenLiveData().getValue();
        assertNotNull(token);
        assertTrue(logged("register success"));

        NewLoginActivity login = (NewLoginActivity) Screens.next();
        Screens.shown((EditText) login.findViewById(R.id.edt_phone)).setText("zhangsan");
        Screens.shown((EditText) login.findViewById(R.id.edt_pwd)).setText("crm123456");
        Screens.tap(login.findViewById(R.id.login));
        // The server records the push token it received with this account's log-in; it must equal
        // the registered one.
        assertEquals(token, server.pushToken("zhangsan"));

        assertTrue(Screens.next() instanceof MainActivity);
        Screens.settle(300);
        // Expects the exact log line that pairs alias 1001 with the registered token and a true
        // result.
        assertTrue(logged("setAlias 1001 for " + token + ": true"));
    }
}
