/*
 * Initializes MmkvStore and then SdkLog, in that order, with the given Application.
 */
package app.base

import android.app.Application
import app.sdk.SdkLog
import app.storage.cache.MmkvStore

object AppStarter {
    @JvmStatic
    fun init(app: Application) {
        MmkvStore.init(app)
        SdkLog.init(app)
    }
}
