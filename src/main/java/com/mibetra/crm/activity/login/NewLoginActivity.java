/*
 * Login screen with an account/phone field, a password field, a clear button for each, and a login
 * button that is enabled only while both trimmed fields are non-empty. A login tap sets loggingIn,
 * starts a Timer that cycles dots on the button text, and calls AuthApi.login. The callback stops
 * the animation, then does one of three things: it asks the user to pick between two choices and
 * logs in again with "1" or "2", it saves the user and opens MainActivity, or it shows an error in
 * the hint view. A separate link swaps this screen for ValidateLoginActivity and carries the phone
 * over. The activity also keeps an apk file for an install request.
 */
package com.mibetra.crm.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.crm.MainActivity;
import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.bean.login.User;
import com.mibetra.crm.core.App;
import com.mibetra.crm.widget.dialog.HintDialog;
import com.mibetra.crm.widget.dialog.ProtocolDialog;

import app.bootstrap.KeyboardUtils;
import app.bootstrap.PushManager;
import app.bootstrap.StringUtils;
import app.bootstrap.UserPrefs;
import app.bootstrap.IntentUtils;
import app.login.AuthApi;
import app.util3.LoginRedirector;

import java.io.File;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 登录界面
 */
public class NewLoginActivity extends BaseActivity {

    @BindView(R.id.edt_phone)
    public EditText edt_phone;
    @BindView(R.id.img_clear_account)
    public ImageButton img_clear_account;
    @BindView(R.id.edt_pwd)
    public EditText edt_pwd;
    @BindView(R.id.img_clear_pwd)
    public ImageButton img_clear_pwd;
    @BindView(R.id.hint)
    public TextView hint;
    @BindView(R.id.login)
    public TextView login;
    @BindView(R.id.protocol_hint)
    public TextView protocol_hint;

    /**
     * Set true in startLoginProgress and false in stopLoginProgress; onClickView ignores login
     * taps while it is true, so the button cannot start a second request while one is pending.
     */
    public boolean loggingIn = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // initData runs before the listeners are attached, so pre-filling the phone field fires no
        // watcher; the login button keeps its layout state until either field is edited.
        initData();
        bindInputListeners();
    }

    public void initData() {
        // When the extra is present it wins even if empty, which leaves the field blank instead of
        // falling back to the saved account.
        if (getIntent().hasExtra("phone")) { // 有传入的手机号码则填上
            edt_phone.setText(getIntent().getStringExtra("phone"));
        } else {
            edt_phone.setText(UserPrefs.getAccount(NewLoginActivity.this)); // 默认用户账号，如有
        }

        // Clears the static redirecting flag in LoginRedirector every time this screen is created.
        LoginRedirector.redirecting = false;
        edt_phone.setSelection(edt_phone.getText().toString().length()); // 光标置于最后
        protocol_hint.setText(ProtocolDialog.buildClickableText(this, "同意《服务协议》和《隐私政策》"));
        // Without LinkMovementMethod the clickable spans built above would render but not react to
        // taps.
        protocol_hint.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 根据输入内容更新“登录”按钮状态
     */
    public void updateLoginButton() {
        hint.setVisibility(View.INVISIBLE);
        hint.setText("");
        // Trimming makes a whitespace-only field count as empty; the hint is also cleared on every
        // edit, so an error message disappears as soon as the user types.
        if (TextUtils.isEmpty(edt_phone.getText().toString().trim()) || TextUtils.isEmpty(edt_pwd.getText().toString().trim())) {
            login.setEnabled(false);
        } else {
            login.setEnabled(true);
        }
    }

    /**
     * 输入框输入内容监听
     */
    public void bindInputListeners() {
        /* 账号 */
        edt_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//获取焦点
                    if (edt_phone.getText().toString().trim().length() > 0) {
                        img_clear_account.setVisibility(View.VISIBLE);
                    } else {
                        img_clear_account.setVisibility(View.INVISIBLE);
                    }
                } else {//失去焦点
                    img_clear_account.setVisibility(View.INVISIBLE);
                }
            }
        });
        edt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This checks the raw length, unlike the focus listener, which trims; it also
                // fires on programmatic setText, so clearing the field through the clear button
                // hides that button again.
                if (s.length() > 0) {
                    img_clear_account.setVisibility(View.VISIBLE);
                } else {
                    img_clear_account.setVisibility(View.INVISIBLE);
                }
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        /* 密码 */
        edt_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//获取焦点
                    if (edt_pwd.getText().toString().trim().length() > 0) {
                        img_clear_pwd.setVisibility(View.VISIBLE);
                    } else {
                        img_clear_pwd.setVisibility(View.INVISIBLE);
                    }
                } else {//失去焦点
                    img_clear_pwd.setVisibility(View.INVISIBLE);
                }
            }

        });
        edt_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    img_clear_pwd.setVisibility(View.VISIBLE);
                } else {
                    img_clear_pwd.setVisibility(View.INVISIBLE);
                }
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * dotIndex cycles 1, 2, 3 and then resets to 0; dotTimer is non-null only while the dots
     * animation is running.
     */
    public int dotIndex = 0;
    public Timer dotTimer = null;

    /**
     * 登录中：按钮文字循环显示 1~3 个点
     */
    public void startLoginProgress() {
        loggingIn = true;
        dotIndex = 0;
        // A new Timer is created on every call without cancelling an older one, so callers run
        // stopLoginProgress first; the dialog re-login path does this, because onSuccess stops
        // progress before the dialog appears.
        dotTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the button text is changed only
                // through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With a 100 ms delay and a 300 ms period, the text shows one dot at 100
                        // ms, two at 400 ms and three at 700 ms, then resets, showing one dot
                        // again at 1000 ms.
                        dotIndex++;
                        if (dotIndex == 1) {
                            login.setText("正在登录，请稍等.");
                        } else if (dotIndex == 2) {
                            login.setText("正在登录，请稍等..");
                        } else {
                            login.setText("正在登录，请稍等...");
                            dotIndex = 0;
                        }
                    }
                });

            }
        };
        dotTimer.schedule(task, 100, 300);
    }

    @OnClick({R.id.img_clear_account, R.id.img_clear_pwd, R.id.login, R.id.tv_validate_login})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.img_clear_account:
                // Clearing through setText("") fires the text watcher, which hides the clear
                // button and disables login.
                if (!TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                    edt_phone.setText("");
                }
                break;
            case R.id.img_clear_pwd:
                if (!TextUtils.isEmpty(edt_pwd.getText().toString().trim())) {
                    edt_pwd.setText("");
                }
                break;
            case R.id.login:
                if (!loggingIn) {
                    hint.setVisibility(View.INVISIBLE);
                    hint.setText("");
                    // The first attempt sends an empty chooseSignal; only a retry from the choice
                    // dialog sends "1" or "2".
                    login("");
                }
                break;
            case R.id.tv_validate_login: {
                Intent intent = new Intent(NewLoginActivity.this, ValidateLoginActivity.class);
                // A valid phone number is passed on; otherwise an empty extra is sent when the
                // text differs from the saved account, and no extra at all when it equals the
                // saved account.
                if (StringUtils.isPhoneNumber(edt_phone.getText().toString().trim())) {
                    intent.putExtra("phone", edt_phone.getText().toString().trim());
                } else {
                    if (!edt_phone.getText().toString().trim().equals(UserPrefs.getAccount(NewLoginActivity.this))) {
                        intent.putExtra("phone", "");
                    }
                }
                startActivity(intent);
                // Finishing here means returning from the validation screen does not land back on
                // this one.
                NewLoginActivity.this.finish();
                break;
            }
        }
    }

    /**
     * 登录服务
     */
    public void login(String chooseSignal) {
        startLoginProgress();
        // The device token is the LiveData's current value, which is null if nothing has been
        // posted to it yet.
        AuthApi.login(this, edt_phone.getText().toString().trim(), edt_pwd.getText().toString().trim(), chooseSignal, PushManager.INSTANCE.getDeviceTokenLiveData().getValue(), "2", "", "android",
                new AuthApi.LoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                        stopLoginProgress();
                        // When the server asks for a choice, the confirm button resends the login
                        // with "1" and the cancel button with "2"; each retry runs
                        // startLoginProgress again.
                        if (user.isChoose_signal()) {
                            HintDialog dialog = new HintDialog(NewLoginActivity.this, "",
                                    "请问您要进入星河还是云杉？",
                                    "星河",
                                    "云杉");
                            dialog.setListener(new HintDialog.HintDialogListener() {
                                @Override
                                public void onConfirm() {
                                    login("1");
                                }

                                @Override
                                public void onCancel() {
                                    login("2");
                                }
                            });
                            dialog.show();
                            dialog.setMessageStyle(R.dimen.dialog_txt_size_small, getResources().getColor(R.color.content_color));
                        } else {
                            onLoginSuccess(user);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoginProgress();
                        // A null or empty exception message falls back to the fixed retry text.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            showHint(e.getMessage());
                        } else {
                            showHint("请求失败，请稍后重试！");
                        }
                    }
                });
    }

    /**
     * 登录成功。关闭键盘，保存用户信息，跳转至主页
     */
    public void onLoginSuccess(User user) {
        // The user is set on App and saved to preferences before MainActivity starts, so the next
        // screen can read the logged-in user.
        KeyboardUtils.hideKeyboard(this);
        App.getApp().setCurrentUser(user);
        UserPrefs.saveUser(this, user, true);
        BaseActivity.launch(this, MainActivity.class, null);
        finish();
    }

    public void showHint(String hintStr) {
        hint.setVisibility(View.VISIBLE);
        hint.setText(hintStr);
    }

    public void stopLoginProgress() {
        loggingIn = false;
        // The null check lets this run twice, for example from a callback and from onDestroy,
        // without touching a timer that is already gone.
        if (dotTimer != null) {
            dotTimer.cancel();
            dotTimer.purge();
            dotTimer = null;
        }
        login.setText("登录");
    }

    /**
     * Set by IntentUtils.installApk before the installer starts; UpdateChecker hands a forced
     * update to installApk when this screen is its context.
     */
    public File apkFile;

    public void installApk(File path) {
        // A missing file makes this a no-op.
        if (!path.exists())
            return;
        IntentUtils.installApk(path.getAbsolutePath(), NewLoginActivity.this, true);
    }

    public void setApkFile(File apkFile) {
        this.apkFile = apkFile;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling here stops the Timer thread from posting text updates to a destroyed
        // activity.
        if (dotTimer != null) {
            dotTimer.cancel();
            dotTimer.purge();
            dotTimer = null;
        }
    }
}
