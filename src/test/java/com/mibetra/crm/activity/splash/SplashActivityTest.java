/*
 * Tests the splash screen's privacy-agreement flow. After a delay it shows a ProtocolDialog;
 * agreeing stores the agreement flag and opens NewLoginActivity, and refusing finishes without
 * storing the flag or starting anything. Each test begins with Screens.reset().
 * agreeIsStoredAndOpensLogin then starts the splash a second time within the same test, relying on
 * the flag the first start stored.
 */
package com.mibetra.crm.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.SophixStubApplication;
import com.mibetra.crm.activity.login.NewLoginActivity;
import com.mibetra.crm.core.App;
import com.mibetra.crm.widget.dialog.ProtocolDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.PrefKeys;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void freshProcessState() {
        Screens.reset();
    }

    private SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog appears only after a delay, so each start settles 500 before the dialog is
        // used.
        Screens.settle(500);
        return splash;
    }

    @Test
    public void startShowsPrivacyDialogAfterDelay() {
        // The test application class and App.getApp() must already be set up before the splash
        // starts.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SophixStubApplication);
        assertNotNull(App.getApp());
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Right after setup no dialog is shown yet; it appears only after the settle.
        assertNull(Screens.dialog());
        Screens.settle(500);
        Dialog dialog = Screens.dialog();
        assertTrue(dialog instanceof ProtocolDialog);
        assertEquals("服务协议和隐私政策", ((TextView) dialog.findViewById(R.id.hint_title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("《隐私政策》"));
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.tv_right)).getText().toString());
        assertEquals("不同意并退出", ((TextView) dialog.findViewById(R.id.tv_left)).getText().toString());
    }

    @Test
    public void agreeIsStoredAndOpensLogin() {
        SplashActivity splash = startSplash();
        Screens.tap(Screens.dialog().findViewById(R.id.tv_right));
        // The agreement flag is read back from preferences as true.
        assertTrue(PrefKeys.INSTANCE.getAgreeUserAgreementKey().getValue());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());

        // a second start skips the dialog
        SplashActivity again = startSplash();
        assertNull(Screens.dialog());
        assertTrue(again.isFinishing());
        assertEquals(NewLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refuseFinishesAndStoresNothing() {
        SplashActivity splash = startSplash();
        Screens.tap(Screens.dialog().findViewById(R.id.tv_left));
        assertTrue(splash.isFinishing());
        // Refusing leaves the flag false, and nothing further is started.
        assertFalse(PrefKeys.INSTANCE.getAgreeUserAgreementKey().getValue());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
