/*
 * Starts activities from any context: one helper reports a missing target as false instead of
 * throwing. Another opens the system phone-number picker, whose result comes back to the caller's
 * onActivityResult.
 */
package app.core.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

/**
 * Activity跳转工具类
 */
public class ActivityUtils {

    /**
     * 启动页面，目标页面不存在时不抛出异常
     */
    public static boolean safeStartActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开系统通讯录选择联系人电话，结果以 requestCode 回到 onActivityResult
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, requestCode);
    }
}
