/*
 * When a received intent carries a "throw" string extra, logs it locally and reports it to UMCrash
 * as a custom log; any other intent is ignored.
 */
package com.mibetra.dongji

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.umeng.umcrash.UMCrash
import app.bootstrap.LogUtils

class AliveReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        intent?.run {
            this.getStringExtra("throw")?.let {
                LogUtils.log("录音崩溃", it)
                UMCrash.generateCustomLog(Throwable("录音App崩溃：$it"), "录音App崩溃")
            }
        }
    }

}
