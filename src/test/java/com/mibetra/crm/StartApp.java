package com.mibetra.crm;

import android.app.Activity;
import android.widget.EditText;

import com.mibetra.crm.activity.splash.SplashActivity;
import com.mibetra.crm.core.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.CrmStubServer;

/**
 * The start command (README): runs the app as Android would, in Robolectric, from its launcher
 * activity, against the stand-in server. Input comes from the command line:
 * -Dagree=yes|no (privacy terms); -Daccount=... -Dpassword=... (log-in) or -Dsms=<mobile> (log-in
 * with the code the server sends); -Dsystem=1|2 (system choice); -Drestart=yes (start again with the
 * saved user), -Dexpire=yes (the server drops its tokens before that second start).
 * Prints what each screen shows and writes target/screens/NN-name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final File dir = new File("target/screens");
    private int step = 0;

    private Activity show(Activity screen) throws Exception {
        Screens.settle(600);
        Screens.show(String.format("%02d-%s", ++step, screen.getClass().getSimpleName()), screen, dir);
        return screen;
    }

    private void type(Activity screen, int id, String text) {
        Screens.shown((EditText) screen.findViewById(id)).setText(text);
    }

    /** Shows the next screen the app opened, or says that none was opened. */
    private Activity next() throws Exception {
        Activity screen = Screens.next();
        if (screen == null) {
            System.out.println("== no new screen");
            return null;
        }
        return show(screen);
    }

    @Test
    public void start() throws Exception {
        CrmStubServer server = Screens.server();
        try {
            Activity splash = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
            if (Screens.dialog() != null) {
                boolean agree = !"no".equals(System.getProperty("agree", "yes"));
                Screens.tap(Screens.dialog().findViewById(agree ? R.id.tv_right : R.id.tv_left));
            }
            Activity screen = next();
            if (screen == null) {
                System.out.println("== the app closed (splash finishing: " + splash.isFinishing() + ")");
                return;
            }
            String sms = System.getProperty("sms");
            if (sms != null) {
                Screens.tap(screen.findViewById(R.id.tv_validate_login));
                screen = next();
                type(screen, R.id.edt_phone, sms);
                Screens.tap(screen.findViewById(R.id.btn_sent_message));
                type(screen, R.id.edt_code, String.valueOf(server.lastSmsCode(sms)));
                show(screen);
                Screens.tap(screen.findViewById(R.id.tv_validate_login));
            } else if (System.getProperty("account") != null) {
                type(screen, R.id.edt_phone, System.getProperty("account"));
                type(screen, R.id.edt_pwd, System.getProperty("password", ""));
                Screens.tap(screen.findViewById(R.id.login));
            } else {
                return;
            }
            show(screen);
            if (Screens.dialog() != null && System.getProperty("system") != null) {
                boolean second = "2".equals(System.getProperty("system"));
                Screens.tap(Screens.dialog().findViewById(second ? R.id.tv_dialog_btn_left : R.id.tv_dialog_btn_right));
            }
            Activity main = next();
            if (main != null && "yes".equals(System.getProperty("restart"))) {
                main.finish();
                if ("yes".equals(System.getProperty("expire"))) server.expireAllTokens();
                System.out.println("== second start");
                App.getApp().clearUser();
                App.getApp().restoreUser();
                show(Robolectric.buildActivity(SplashActivity.class).setup().get());
                next();
                next();
            }
        } finally {
            server.stop();
        }
    }
}
