/*
 * Camera and location shortcuts over PermissionRequester; request, requestCamera and
 * requestCameraPermission all ask for CAMERA alone.
 */
package app.permission

import android.Manifest
import android.app.Activity

/**
 *    desc   : 拍照、定位前的运行时权限申请；全部通过时回调 onGranted，拒绝时不回调
 */
object PermissionUtils {

    fun interface Callback {
        fun onGranted()
    }

    /**
     * 拍照权限
     */
    @JvmStatic
    fun request(activity: Activity, callback: Callback) = requestCamera(activity, callback)

    @JvmStatic
    fun requestCamera(activity: Activity, callback: Callback) =
        request(activity, callback, Manifest.permission.CAMERA)

    @JvmStatic
    fun requestCameraPermission(activity: Activity, callback: Callback) = requestCamera(activity, callback)

    /**
     * Both fine and coarse location must be granted before the callback runs.
     */
    @JvmStatic
    fun requestLocation(activity: Activity, callback: Callback) =
        request(activity, callback, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Builds a new requester on each call; the failure lambda ignores both lists, so the caller
     * only ever hears of success.
     */
    private fun request(activity: Activity, callback: Callback, vararg permissions: String) {
        PermissionRequester.create().apply {
            from(activity)
            permission(*permissions)
        }.build().requestPermissions(onSuccess = { callback.onGranted() }, onFailure = { _, _ -> })
    }
}
