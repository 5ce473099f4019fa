/*
 * Small system helpers: sizing a placeholder view to the status bar height for pages drawn under a
 * transparent status bar, checking whether the app may post notifications, and opening the
 * matching settings screen.
 */
package app.core.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;

import app.util.statusbar.StatusBarUtils;

/**
 * 系统相关工具类：状态栏占位、通知权限
 */
public class SystemUtils {

    /**
     * 把状态栏占位View的高度设为状态栏高度，用于透明状态栏的页面
     */
    public static void applyStatusBarPadding(Activity activity, View statusView) {
        if (statusView == null) {
            return;
        }
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        int height = StatusBarUtils.getStatusBarHeight(activity);
        // A view not yet placed in a parent has no layout params, so new MATCH_PARENT ones are
        // created; setLayoutParams then applies the height.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        statusView.setLayoutParams(params);
    }

    /**
     * 通知是否已开启
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用的通知设置页
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // The per-app notification settings screen exists from Android 8.0 (API 26). Older
        // versions open the app's details page instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // Starting an activity from a non-activity context needs NEW_TASK, otherwise startActivity
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
