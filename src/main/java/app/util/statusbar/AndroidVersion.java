/*
 * Reports whether the device runs API level 28 (Android 9) or higher.
 */
package app.util.statusbar;

import android.os.Build;

/**
* 用于获取当前安卓系统的版本号
 */
public class AndroidVersion {

    /**
     * 当前设备系统的版本是否大于等于9.0
     *
     * @return 返回结果
     */
    public static boolean isPie() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

}
