/*
 * Sends throttled broadcasts to a receiver in two fixed packages whenever an activity is created,
 * and forwards device-id requests to DeviceIdHelper. registerLifecycle must run first: it stores
 * the Application that sendAliveBroadcastTo needs and hooks onActivityCreated to
 * sendAliveBroadcasts.
 */
package app.keepalive

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.device.DeviceIdHelper
import com.mibetra.dongji.AliveReceiver

object KeepAliveManager {
    /**
     * Used as the component class name in every target package.
     */
    private val receiverClassName: String = AliveReceiver::class.java.name
    private var lastBroadcastTime: Long = 0L
    private var application: Application? = null

    @JvmStatic
    fun registerLifecycle(application: Application) {
        // Only the first registration counts; later calls add no second callback.
        if (this.application != null) return

        this.application = application
        application.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = sendAliveBroadcasts()
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            },
        )
    }

    @JvmStatic
    fun isSeuicDevice(): Boolean = Build.BRAND == "SEUIC"

    private fun sendAliveBroadcasts() {
        val now = System.currentTimeMillis()
        // Ten-minute throttle (600,000 ms): a send 5 minutes after the last is skipped, one at 11
        // minutes goes out. The first call always sends, since lastBroadcastTime starts at 0.
        if (now - lastBroadcastTime < 10 * 60 * 1000) return
        lastBroadcastTime = now

        sendAliveBroadcastTo("com.android.voice")
        sendAliveBroadcastTo("com.seuic.mobiledevicemanager")
    }

    fun sendAliveBroadcastTo(packageName: String) {
        try {
            // Before registerLifecycle, application is null and nothing is sent.
            val app = application ?: return
            val intent =
                Intent().apply {
                    // The explicit component delivers the intent only to that receiver class, with
                    // extra alive set to "1".
                    component = ComponentName(packageName, receiverClassName)
                    putExtras(Bundle().apply { putString("alive", "1") })
                }
            app.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun requestDeviceId(
        activity: AppCompatActivity,
        okCallback: (String) -> Unit,
        onFailed: (() -> Unit)? = null,
    ) = DeviceIdHelper.requestSerial(activity, okCallback, onFailed)

    /**
     * Requests the device id without a failure callback
     */
    @JvmStatic
    fun requestDeviceIdWithCallback(
        activity: AppCompatActivity,
        okCallback: (String) -> Unit,
    ) {
        requestDeviceId(activity, okCallback)
    }
}
