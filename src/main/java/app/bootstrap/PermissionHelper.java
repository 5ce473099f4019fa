/*
 * Wraps RxPermissions runtime-permission requests for calling, camera with storage, storage,
 * location, contacts and phone-state-with-dialing. Every method follows the same pattern. On API
 * 23 and above it requests the listed permissions and runs the callback only if the combined
 * result is true. On a denial it logs the outcome and shows a toast asking the user to enable the
 * permission in settings. Below API 23 it runs the callback at once without asking. Request errors
 * go to an empty handler and never reach the caller.
 */
package app.bootstrap;

import android.Manifest;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import app.net.LogUtil;
import app.util.ToastUtilsKt;

import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限工具类
 */
public class PermissionHelper {

    /**
     * 权限回调接口
     */
    public interface PermissionCallback {
        /**
         * Invoked only when every requested permission is granted, or straight away below API 23.
         * A denial produces no callback, so callers get no signal for it.
         */
        void onGranted();
    }

    /**
     * 拨打电话权限
     */
    public static void requestCallPhonePermission(AppCompatActivity activity, PermissionCallback callback) {
        // Runtime prompts exist from API 23 (M). Older versions grant manifest permissions at
        // install, so the callback runs synchronously.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The error handler below is empty, so a failed request neither crashes nor calls
            // back.
            new RxPermissions(activity)
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe(granted -> {
                        if (granted) {
                            LogUtil.logClick("权限", "获取打电话权限成功");
                            callback.onGranted();
                        } else {
                            LogUtil.logClick("权限", "获取打电话权限失败");
                            ToastUtilsKt.showToast("拨打电话权限已被禁止,请在设置中打开");
                        }
                    }, throwable -> {
                    });
        } else {
            callback.onGranted();
        }
    }

    /**
     * 相机和存储权限
     */
    public static void requestCameraStoragePermission(AppCompatActivity activity, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // All three permissions must be granted. Refusing storage alone also blocks the
            // callback even if the camera is allowed.
            new RxPermissions(activity)
                    .request(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            LogUtil.logClick("权限", "获取相机读写权限成功");
                            callback.onGranted();
                        } else {
                            LogUtil.logClick("权限", "获取相机读写权限失败");
                            ToastUtilsKt.showToast("相机或文件读写权限已被禁止,请在设置中打开");
                        }
                    }, throwable -> {
                    });
        } else {
            // Below API 23 no prompt is shown and the caller proceeds immediately.
            callback.onGranted();
        }
    }

    /**
     * 存储权限
     */
    public static void requestStoragePermission(AppCompatActivity activity, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The same storage pair as the camera request, without CAMERA.
            new RxPermissions(activity)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            LogUtil.logClick("权限", "获取读写权限成功");
                            callback.onGranted();
                        } else {
                            LogUtil.logClick("权限", "获取读写权限失败");
                            ToastUtilsKt.showToast("文件读写权限已被禁止,请在设置中打开");
                        }
                    }, throwable -> {
                    });
        } else {
            callback.onGranted();
        }
    }

    /**
     * 位置权限
     */
    public static void requestLocationPermission(ComponentActivity activity, PermissionCallback callback) {
        // Takes a ComponentActivity rather than an AppCompatActivity, so it can be called from
        // screens that are not AppCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            // The list is converted to an array because request takes varargs; the effect is the
            // same as passing both constants directly.
            String[] permissionArray = permissions.toArray(new String[permissions.size()]);

            // Coarse and fine location must both be granted to reach onGranted.
            rxPermissions.request(permissionArray)
                    .subscribe(granted -> {
                        if (granted) {
                            LogUtil.logClick("权限", "获取定位权限成功");
                            callback.onGranted();
                        } else {
                            LogUtil.logClick("权限", "获取定位权限失败");
                            ToastUtilsKt.showToast("定位权限已被禁止,请在设置中打开");
                        }
                    }, throwable -> {
                    });
        } else {
            callback.onGranted();
        }
    }

    /**
     * 电话簿权限
     */
    public static void requestContactsPermission(AppCompatActivity activity, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new RxPermissions(activity)
                    .request(Manifest.permission.READ_CONTACTS)
                    .subscribe(granted -> {
                        if (granted) {
                            LogUtil.logClick("权限", "获取通讯录读权限成功");
                            callback.onGranted();
                        } else {
                            LogUtil.logClick("权限", "获取通讯录读权限失败");
                            ToastUtilsKt.showToast("读写通讯录权限已被禁止,请在设置中打开");
                        }
                    }, throwable -> {
                    });
        } else {
            callback.onGranted();
        }
    }

    /**
     * 电话状态及拨号权限
     */
    public static void requestPhoneStatePermission(AppCompatActivity activity, PermissionCallback callback) {
        // Needs both READ_PHONE_STATE and CALL_PHONE, unlike requestCallPhonePermission, which
        // asks for CALL_PHONE only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new RxPermissions(activity)
                    .request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE)
                    .subscribe(granted -> {
                        if (granted) {
                            LogUtil.logClick("权限1", "获取打电话权限成功");
                            callback.onGranted();
                        } else {
                            LogUtil.logClick("权限1", "获取打电话权限失败");
                            ToastUtilsKt.showToast("查看电话状态或拨号权限已被禁止,请在设置中打开");
                        }
                    }, throwable -> {
                    });
        } else {
            callback.onGranted();
        }
    }
}
