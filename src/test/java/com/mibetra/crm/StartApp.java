package com.mibetra.crm;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.mibetra.crm.activity.splash.SplashActivity;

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
 * -Dagree=yes|no (privacy terms), -Daccount=... -Dpassword=... (log-in, optional).
 * Prints what each screen shows and writes target/screens/NN-name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        CrmStubServer server = Screens.server();
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Screens.settle(600);
            Screens.show("01-splash", splash, dir);
            if (Screens.dialog() != null) {
                boolean agree = !"no".equals(System.getProperty("agree", "yes"));
                Screens.dialog().findViewById(agree ? R.id.tv_right : R.id.tv_left).performClick();
                Screens.settle(300);
            }
            Activity screen = Screens.next();
            if (screen == null) {
                System.out.println("== the app closed (splash finished: " + splash.isFinishing() + ")");
                return;
            }
            Screens.show("02-" + screen.getClass().getSimpleName(), screen, dir);
            String account = System.getProperty("account");
            if (account != null && screen.findViewById(R.id.edt_phone) != null) {
                ((EditText) screen.findViewById(R.id.edt_phone)).setText(account);
                ((EditText) screen.findViewById(R.id.edt_pwd)).setText(System.getProperty("password", ""));
                View login = screen.findViewById(R.id.login);
                login.performClick();
                Screens.settle(1500);
                Screens.show("03-after-login", screen, dir);
                if (Screens.dialog() != null && System.getProperty("system") != null) {
                    Screens.dialog().findViewById("2".equals(System.getProperty("system")) ? R.id.tv_right : R.id.tv_left).performClick();
                    Screens.settle(1500);
                }
                Activity main = Screens.next();
                if (main != null) {
                    Screens.settle(1500);
                    Screens.show("04-" + main.getClass().getSimpleName(), main, dir);
                }
            }
        } finally {
            server.stop();
        }
    }
}
