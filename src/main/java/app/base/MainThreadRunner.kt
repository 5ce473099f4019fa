/*
 * Runs blocks on the main thread by posting them to a Handler bound to the main looper.
 */
package app.base

import android.os.Handler
import android.os.Looper

object MainThreadRunner {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun postToMain(block: () -> Unit){
        mainHandler.post{block()}
    }
}
