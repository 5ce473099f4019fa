/*
 * Drives the login screens under Robolectric against a CRM stub server that is started fresh
 * before each test and stopped after it, then checks what the app saved and which screen it
 * opened. The password tests cover a successful login, a wrong password, a stopped server, the
 * enabled state of the login button and an account that exists on two systems. A separate test
 * runs the SMS-code login. Results are read back through UserPrefs.getUser on the test
 * application, so each assertion sees whatever the latest login saved.
 */
package com.mibetra.crm.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mibetra.crm.MainActivity;
import com.mibetra.crm.R;
import com.mibetra.crm.Screens;
import com.mibetra.crm.bean.login.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bootstrap.UserPrefs;
import stubserver.CrmStubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Created in startServer and stopped in stopServer. unreachableServerShowsConnectionMessage
     * stops it early, so stopServer then calls stop on it a second time.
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

    /**
     * Reads the saved user again on every call instead of keeping a copy, so each assertion sees
     * the latest save.
     */
    private static User savedUser() {
        return UserPrefs.getUser(RuntimeEnvironment.getApplication());
    }

    @Test
    public void passwordLoginSavesUserAndOpensMain() throws Exception {
        NewLoginActivity login = Screens.typeAndLogin("zhangsan", "crm123456");
        assertEquals("张三", savedUser().user_name);
        assertFalse(savedUser().token.isEmpty());
        // On success the login screen finishes, and the activity Screens.next() yields must be
        // MainActivity.
        assertTrue(login.isFinishing());
        assertTrue(Screens.next() instanceof MainActivity);
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        NewLoginActivity login = Screens.typeAndLogin("zhangsan", "wrong");
        assertEquals("账号或密码错误", ((TextView) login.findViewById(R.id.hint)).getText().toString());
        assertFalse(login.isFinishing());
        // A failed login starts nothing, so Screens.next() gives null.
        assertNull(Screens.next());
    }

    @Test
    public void unreachableServerShowsConnectionMessage() {
        // The server is stopped before the login tap, so the request fails at the connection
        // instead of getting a server reply, and the connection message is shown.
        server.stop();
        NewLoginActivity login = Screens.typeAndLogin("zhangsan", "crm123456");
        assertEquals("网络连接失败,请检查网络", ((TextView) login.findViewById(R.id.hint)).getText().toString());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyFieldKeepsLoginDisabled() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // With only the account filled in, the button stays disabled. Any second value, even the
        // single "x", enables it, so both fields must be non-empty.
        Screens.shown((EditText) login.findViewById(R.id.edt_phone)).setText("zhangsan");
        assertFalse(login.findViewById(R.id.login).isEnabled());
        Screens.shown((EditText) login.findViewById(R.id.edt_pwd)).setText("x");
        assertTrue(login.findViewById(R.id.login).isEnabled());
    }

    @Test
    public void accountOnTwoSystemsChoosesOne() throws Exception {
        Screens.typeAndLogin("lisi", "crm654321");
        // Before a system is chosen in the dialog, the saved token is still empty.
        assertTrue(savedUser().token.isEmpty());
        // "云杉" is the dialog's second button and logs in to system 2
        Screens.tap(Screens.dialog().findViewById(R.id.tv_dialog_btn_left));
        assertEquals("2", savedUser().source.source_id);
        assertTrue(Screens.next() instanceof MainActivity);
    }

    @Test
    public void smsCodeLogin() throws Exception {
        ValidateLoginActivity validate = Robolectric.buildActivity(ValidateLoginActivity.class).setup().get();
        Screens.shown((EditText) validate.findViewById(R.id.edt_phone)).setText("13800000001");
        Button send = validate.findViewById(R.id.btn_sent_message);
        Screens.tap(send);
        assertFalse(send.isEnabled());
        // While the countdown runs, the send button is disabled and its text ends in " S".
        assertTrue(send.getText().toString().endsWith(" S"));

        EditText code = Screens.shown(validate.findViewById(R.id.edt_code));
        // Picks a code that differs from the one the server last sent: if the server sent "000000"
        // the wrong code is "111111", otherwise it is "000000". Either way the first attempt
        // fails.
        code.setText("000000".equals(server.lastSmsCode("13800000001")) ? "111111" : "000000");
        Screens.tap(validate.findViewById(R.id.tv_validate_login));
        assertEquals("验证码错误", ((TextView) validate.findViewById(R.id.tv_loginhint)).getText().toString());

        code.setText(server.lastSmsCode("13800000001"));
        Screens.tap(validate.findViewById(R.id.tv_validate_login));
        // The SMS login saves the user under the phone number that was typed.
        assertEquals("13800000001", savedUser().user_mobile);
        Activity next = Screens.next();
        assertTrue(next instanceof MainActivity);
    }
}
