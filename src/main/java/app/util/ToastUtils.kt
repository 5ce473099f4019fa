/*
 * Passes messages to SdkLog, optionally as a toast, and makes that call on the main thread,
 * posting it there when needed.
 */
package app.util

import android.os.Looper
import app.base.MainThreadRunner
import app.sdk.SdkLog

object ToastUtils {

    fun showToast(msg : String?,flag:Boolean = false) {
        // Null or empty messages are dropped with no log.
        if (msg.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()){
           SdkLog.log(msg, toast = flag)
        }else{
            MainThreadRunner.postToMain {
                SdkLog.log(msg, toast = flag)
            }

        }
    }

    fun String.bindTag(secondTag: String) {
    }
}

/**
 * Top-level shortcut that always passes the default false toast flag.
 */
fun showToast(msg: String?) = ToastUtils.showToast(msg)
