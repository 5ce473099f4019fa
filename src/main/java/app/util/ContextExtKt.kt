/*
 * Starts an activity, catching and printing any exception instead of letting it propagate.
 */
package app.util

import android.content.Context
import android.content.Intent

fun Context.startActivitySafely(intent: Intent) {
    try {
        this.startActivity(intent)
    }catch (e: Exception) {
        e.printStackTrace()
    }
}
