/*
 * Reads the hardware serial after requesting READ_PHONE_STATE, but only when
 * KeepAliveManager.isSeuicDevice is true; otherwise okCallback gets an empty string at once. On
 * grant, deliverSerial passes a usable serial on or calls onFailed; on denial, a toast shows and
 * app settings open later.
 */
package app.device

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.keepalive.KeepAliveManager
import app.permission.PermissionRequester

object DeviceIdHelper {

    fun requestSerial(
        activity: AppCompatActivity,
        okCallback: (String) -> Unit,
        onFailed: (() -> Unit)?,
    ) {
        if (!KeepAliveManager.isSeuicDevice()) {
            okCallback("")
            return
        }

        PermissionRequester
            .create()
            .apply {
                from(activity)
                permission(Manifest.permission.READ_PHONE_STATE)
            }.build()
            .requestPermissions(
                onSuccess = { deliverSerial(okCallback, onFailed) },
                onFailure = { _, _ ->
                    Toast.makeText(activity, "权限拒绝，请在详情中开启电话权限", Toast.LENGTH_SHORT).show()
                    Handler(Looper.getMainLooper()).postDelayed({ openAppSettings(activity) }, 1000)
                    onFailed?.invoke()
                },
            )
    }

    private fun deliverSerial(
        okCallback: (String) -> Unit,
        onFailed: (() -> Unit)?,
    ) {
        val serial = readSerial()
        when {
            // Null, empty, Build.UNKNOWN and the literal text "null" all count as no serial and go
            // to onFailed.
            serial.isNullOrEmpty() || serial == Build.UNKNOWN || serial == "null" -> onFailed?.invoke()
            else -> okCallback(serial)
        }
    }

    @SuppressLint("MissingPermission", "NewApi", "HardwareIds")
    private fun readSerial(): String? {
        return try {
            // Build.getSerial exists from API 26 and needs the phone-state permission; older
            // levels read the deprecated Build.SERIAL field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Build.getSerial()
            } else {
                @Suppress("DEPRECATION")
                Build.SERIAL
            }
        } catch (e: Exception) {
            e.printStackTrace()
            @Suppress("DEPRECATION")
            Build.SERIAL
        }
    }

    private fun openAppSettings(activity: AppCompatActivity) {
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
