/*
 * Runs the launch gate: after a 500 ms delay it checks a stored agreement flag and either shows a
 * consent dialog or moves straight on. Accepting records consent with the map and location SDKs,
 * saves the flag and navigates, while declining just finishes the activity. navigateToNextPage
 * chooses the login screen or the main screen from the login state and a stored organisation name,
 * skips both when MainActivity is already on top, and finishes the splash in every case.
 */
package com.mibetra.crm.activity.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.mibetra.crm.MainActivity;
import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.activity.login.NewLoginActivity;
import com.mibetra.crm.core.App;
import com.mibetra.crm.widget.dialog.ProtocolDialog;

import app.activity.ActivityStack;
import app.bootstrap.HotfixManager;
import app.bootstrap.PushManager;
import app.bootstrap.UserPrefs;
import app.base.PrefKeys;

public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HotfixManager.init();
        setContentView(R.layout.activity_splash);

        // 延迟500毫秒后处理隐私政策
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showPrivacyDialog();
            }
        }, 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the event, so the back key cannot close the splash while the
        // delay or the dialog is pending.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 启动页面不响应返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示隐私政策协议对话框
     */
    public void showPrivacyDialog() {
        // The map SDKs are told that the notice was shown before any consent is recorded; consent
        // itself is recorded only later, in onConfirm.
        Boolean agreed = PrefKeys.INSTANCE.getAgreeUserAgreementKey().getValue();
        if (!agreed) {
            // 未同意隐私政策，显示对话框
            // 1. 通知地图SDK已展示隐私政策
            updateMapPrivacyShow();
            // 2. 显示自定义隐私政策对话框
            String title = "服务协议和隐私政策";
            String message = "       请您务必审慎阅读，充分理解“隐私政策”各条款，在您使用拍照、定位等服务时，我们需要获取你设备的相机权限、相册权限、位置权限等信息" +
                    "\n        您可以在相关页面访问、修改、删除您的个人信息或管理您的授权" +
                    "\n您可通过阅读完整的《服务协议》和《隐私政策》来了解详细信息";
            final ProtocolDialog dialog = new ProtocolDialog(this, title, message, "同意", "不同意并退出");
            dialog.setListener(new ProtocolDialog.OnProtocolActionListener() {
                @Override
                public void onConfirm() {
                    // 设置已同意隐私政策标记
                    agreePrivacyPolicy(SplashActivity.this);
                    // The flag is saved only on confirm, so a user who declines sees the dialog
                    // again on the next launch.
                    PrefKeys.INSTANCE.getAgreeUserAgreementKey().setValue(true);
                    dialog.dismiss();
                    // 执行后续操作
                    continueAfterPolicy(SplashActivity.this);
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                    // 用户不同意隐私政策，直接关闭应用
                    finish();
                }
            });
            dialog.show();
            // Blocking outside touches and cancellation leaves the two buttons as the only way
            // out, so the dialog always ends in navigation or finish.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        } else {
            // 已同意隐私政策，继续后续操作
            continueAfterPolicy(this);
        }
    }

    /**
     * 用户同意隐私政策后的回调
     */
    public static void agreePrivacyPolicy(SplashActivity activity) {
        activity.updateMapPrivacyAgree();
    }


    /**
     * 用户同意隐私政策后的操作
     */
    public static void continueAfterPolicy(SplashActivity activity) {
        activity.navigateToNextPage();
    }

    /**
     * 导航到下一页面
     */
    public final void navigateToNextPage() {
        if (!ActivityStack.getInstance().isTopActivity(MainActivity.class)) {
            // 初始化推送管理器
            PushManager.INSTANCE.init();
            
            // A user who is logged in but has no stored organisation name still goes to login,
            // because both conditions must hold to reach MainActivity.
            if (!App.getApp().isLoggedIn() || !UserPrefs.hasOrgName(this)) {
                launch(this,NewLoginActivity.class, null);
            } else {
                launch(this,MainActivity.class, null);
            }
        }
        finish();
    }

    /**
     * 更新高德地图隐私政策=同意
     */
    public final void updateMapPrivacyAgree() {
        AMapLocationClient.updatePrivacyAgree(App.getApp(), true);
        MapsInitializer.updatePrivacyAgree(App.getApp(), true);
    }

    /**
     * 更新高德地图隐私政策=显示
     */
    public final void updateMapPrivacyShow() {
        AMapLocationClient.updatePrivacyShow(App.getApp(), true, true);
        MapsInitializer.updatePrivacyShow(App.getApp(), true, true);
    }
}
