/*
 * Sends the user back to the login screen once login has lapsed. It shows a toast, clears the
 * task, the stored user and two preference flags.
 */
package app.util3;

import android.content.Context;
import android.content.Intent;

import com.mibetra.crm.activity.login.NewLoginActivity;
import com.mibetra.crm.core.App;

import app.base.PrefKeys;
import app.activity.ActivityStack;
import app.util.ToastUtilsKt;

/**
 * 登录失效管理类
 */
public final class LoginRedirector {

    /**
     * This class only ever sets it to true, so later calls do nothing until other code clears it.
     */
    public static boolean redirecting;

    public static synchronized void redirectToLogin(Context context, String message) {
        if (!redirecting) {
            redirecting = true;
            ToastUtilsKt.showToast(message);
            Intent intent = new Intent(context, NewLoginActivity.class);
            // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TASK removes the
            // activities already in that task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            ActivityStack.getInstance().finishTop();
            App.getApp().clearUser();
            PrefKeys.INSTANCE.getThreeMonthDataTipKey().setValue(false);
            PrefKeys.INSTANCE.getDropRuleKey().setValue(false);
        }
    }
}
