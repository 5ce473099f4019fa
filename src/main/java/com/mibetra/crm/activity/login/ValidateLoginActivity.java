/*
 * SMS-code login screen: the phone field is prefilled, edits on both fields decide whether login
 * is enabled, and a send button requests a code and then locks itself behind a 60-second
 * countdown. Pressing login starts a dot animation on a background Timer and calls
 * AuthApi.loginWithCode. On success the user is either asked to pick one of two options, which
 * repeats the login with type "1" or "2", or stored and taken to MainActivity. The loggingIn flag
 * and resetLoginState bracket each request, and onDestroy stops both timers.
 */
package com.mibetra.crm.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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

import app.bootstrap.KeyboardUtils;
import app.bootstrap.NetworkUtil;
import app.bootstrap.PushManager;
import app.bootstrap.StringUtils;
import app.bootstrap.UserPrefs;
import app.login.AuthApi;
import app.util.ToastUtilsKt;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 短信验证登录
 */


public class ValidateLoginActivity extends BaseActivity implements AuthApi.SendCodeCallback {
    @BindView(R.id.edt_phone)
    public EditText edt_phone;
    @BindView(R.id.edt_code)
    public EditText edt_code;
    @BindView(R.id.img_clear_account)
    public ImageButton img_clear_account;
    @BindView(R.id.img_clear_code)
    public ImageButton img_clear_code;
    @BindView(R.id.btn_sent_message)
    public Button btn_sent_message;
    @BindView(R.id.tv_loginhint)
    public TextView hint;
    @BindView(R.id.tv_validate_login)
    public TextView validate_login;
    /**
     * Built once in initCountDownTimer from countdownMillis, so changing countdownMillis after
     * onCreate has no effect on the countdown.
     */
    public CountDownTimer countDownTimer;
    public long countdownMillis = 60000;
    /**
     * Only read and written inside runOnUiThread, so the Timer thread never touches it directly.
     */
    public int loginAnimStep = 0;
    public Timer loginAnimTimer = null;
    /**
     * Set by startLoginAnimation and cleared by resetLoginState; while true, taps on the login
     * button are ignored.
     */
    public boolean loggingIn = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_login_layout);
        ButterKnife.bind(this);
        // initPhone runs before the watchers are attached, so the prefilled number neither shows
        // the clear button nor calls updateLoginButton.
        initPhone();
        initInputListeners();
        initCountDownTimer();
    }

    public void initPhone() {
        // A number passed in the intent wins over the stored account.
        if (getIntent().hasExtra("phone")) {
            edt_phone.setText(getIntent().getStringExtra("phone"));
        } else {
            edt_phone.setText(UserPrefs.getAccount(this));
        }
        // Puts the cursor after the prefilled text.
        edt_phone.setSelection(edt_phone.getText().toString().length());
    }

    /**
     * Runs on every edit of either field and clears any shown hint. Login is enabled only when the
     * trimmed phone passes isMobile and the trimmed code is not blank.
     */
    public void updateLoginButton() {
        hint.setVisibility(View.INVISIBLE);
        hint.setText("");
        if (!TextUtils.isEmpty(edt_phone.getText().toString().trim())
                && StringUtils.isMobile(edt_phone.getText().toString().trim())
                && !TextUtils.isEmpty(edt_code.getText().toString().trim())) {
            validate_login.setEnabled(true);
        } else {
            validate_login.setEnabled(false);
        }
    }

    public final void initCountDownTimer() {
        // One tick per second; the label uses integer division, e.g. 42 700 ms left shows "42 S".
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling on every tick keeps the button off for the whole countdown until
                // onFinish re-enables it.
                btn_sent_message.setEnabled(false);
                btn_sent_message.setText(millisUntilFinished / 1000 + " S");
            }

            @Override
            public void onFinish() {
                btn_sent_message.setEnabled(true);
                btn_sent_message.setText("获取验证码");
            }
        };
    }

    public void initInputListeners() {
        // The clear button shows only while the field has focus and its trimmed text is non-empty.
        edt_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (edt_phone.getText().toString().trim().length() > 0) {
                        img_clear_account.setVisibility(View.VISIBLE);
                    } else {
                        img_clear_account.setVisibility(View.INVISIBLE);
                    }
                } else {
                    img_clear_account.setVisibility(View.INVISIBLE);
                }
            }
        });
        //为输入框设置文本更改监听器
        edt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Uses the raw length, so a field holding only spaces shows the clear button here,
                // while the trimmed focus check would hide it.
                if (charSequence.length() > 0) {
                    img_clear_account.setVisibility(View.VISIBLE);
                } else {
                    img_clear_account.setVisibility(View.INVISIBLE);
                }
                // Each edit re-evaluates the login button and clears any shown hint.
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        edt_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (edt_code.getText().toString().trim().length() > 0) {
                        img_clear_code.setVisibility(View.VISIBLE);
                    } else {
                        img_clear_code.setVisibility(View.INVISIBLE);
                    }
                } else {
                    img_clear_code.setVisibility(View.INVISIBLE);
                }
            }
        });

        edt_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    img_clear_code.setVisibility(View.VISIBLE);
                } else {
                    img_clear_code.setVisibility(View.INVISIBLE);
                }
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onSuccess() {
        // Only confirms the request; the countdown was already started before the request was
        // sent.
        ToastUtilsKt.showToast("短信验证码已发送，请注意查收");
    }

    /**
     * No ids are listed here; the binding class attaches this handler to the two clear buttons,
     * the send button, the login button and tv_sys_login.
     */
    @OnClick
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_clear_account:
                if (!TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                    // Setting empty text fires the watcher, which hides the clear button and
                    // disables login.
                    edt_phone.setText("");
                }
                break;
            case R.id.img_clear_code:
                if (!TextUtils.isEmpty(edt_code.getText().toString().trim())) {
                    edt_code.setText("");
                }
                break;
            case R.id.btn_sent_message:
                if (NetworkUtil.isNetworkAvailable(this)) {
                    if (StringUtils.isMobile(edt_phone.getText().toString().trim())) {
                        // The countdown starts before the request, so the button is locked at once
                        // whatever the request's outcome.
                        countDownTimer.start();
                        AuthApi.sendCode(this, edt_phone.getText().toString().trim(), this);
                    } else {
                        showHint("手机号无效，请重新输入");
                    }
                } else {
                    showHint(getResources().getString(R.string.toast_no_network));
                }
                break;
            case R.id.tv_sys_login:
                Intent intent = new Intent(ValidateLoginActivity.this, NewLoginActivity.class);
                // The number is handed to NewLoginActivity only when it is valid and differs from the
                // stored phone.
                if (StringUtils.isMobile(edt_phone.getText().toString().trim()) && !(edt_phone.getText().toString().trim().equals(UserPrefs.getAccount(this)))) {
                    intent.putExtra("phone", edt_phone.getText().toString().trim());
                }
                startActivity(intent);
                finish();
                break;
            case R.id.tv_validate_login:
                // Prevents a second request while one is in flight.
                if (loggingIn) return;
                hint.setVisibility(View.INVISIBLE);
                hint.setText("");
                // An empty type marks the first attempt; a retry with a chosen type comes from the
                // dialog in login.
                login("");
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        // Send-code failures go to BaseActivity's handleError; the countdown keeps running.
        handleError(e);
    }

    public void startLoginAnimation() {
        loggingIn = true;
        loginAnimStep = 0;
        // java.util.Timer runs its tasks on a background thread, hence the runOnUiThread hop
        // before touching views.
        loginAnimTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Steps run 1 (one dot), 2 (two dots), 3 (three dots, reset to 0), so the
                        // label cycles every three ticks, about 900 ms.
                        if (++loginAnimStep == 1) {
                            validate_login.setText("正在登录，请稍等.");
                        } else if (loginAnimStep == 2) {
                            validate_login.setText("正在登录，请稍等..");
                        } else {
                            validate_login.setText("正在登录，请稍等...");
                            loginAnimStep = 0;
                        }
                    }
                });
            }
        };
        // First frame after 100 ms, then every 300 ms until resetLoginState or onDestroy cancels
        // it.
        loginAnimTimer.schedule(task, 100, 300);
    }

    public void login(String type) {
        // Sets loggingIn before the request so repeat taps are blocked.
        this.startLoginAnimation();
        // The device token is the LiveData's current value, which is null if none has been posted
        // yet; the remaining literals are passed through unchanged.
        AuthApi.loginWithCode(this, edt_phone.getText().toString().trim(), edt_code.getText().toString().trim(), type, PushManager.INSTANCE.getDeviceTokenLiveData().getValue(), "2", "", "android", new AuthApi.LoginCallback() {
            @Override
            public void onSuccess(final User userInfo) {
                // Resetting before the dialog lets the follow-up login call start a fresh
                // animation.
                resetLoginState();
                // When this flag is set nothing is saved yet; the chosen option repeats the whole
                // login with type "1" (confirm) or "2" (cancel).
                if (userInfo.isChoose_signal()) {
                    final HintDialog dialog = new HintDialog(ValidateLoginActivity.this, "", "请问您要进入青松还是白鹭？", "青松", "白鹭");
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
                    dialog.setIconAndColor(R.drawable.question, getResources().getColor(R.color.org_color));
                } else {
                    onLoginSuccess(userInfo);
                }

            }

            @Override
            public void onError(Throwable t) {
                resetLoginState();
                // Falls back to a generic message when the error has a null or empty message.
                if (!TextUtils.isEmpty(t.getMessage())) {
                    showHint(t.getMessage());
                } else {
                    showHint("请求失败，请稍后重试！");
                }
            }
        });
    }

    /**
     * The user is set on App and persisted before MainActivity is launched; finish keeps Back from
     * returning to this screen.
     */
    public void onLoginSuccess(User userInfo) {
        KeyboardUtils.hideKeyboard(this);
        App.getApp().setCurrentUser(userInfo);
        UserPrefs.saveUser(this, userInfo, true);
        launch(ValidateLoginActivity.this, MainActivity.class, null);
        finish();
    }

    public void showHint(String msg) {
        hint.setVisibility(View.VISIBLE);
        hint.setText(msg);
    }


    /**
     * Tolerates a null timer, so it can run whether or not an animation is active, and always
     * restores the button label.
     */
    public void resetLoginState() {
        this.loggingIn = false;
        if (loginAnimTimer != null) {
            loginAnimTimer.cancel();
            loginAnimTimer.purge();
            loginAnimTimer = null;
        }
        validate_login.setText("登录");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Cancelling stops the Timer thread, which would otherwise keep posting label updates.
        if (loginAnimTimer != null) {
            loginAnimTimer.cancel();
            loginAnimTimer.purge();
            loginAnimTimer = null;
        }
    }
}
