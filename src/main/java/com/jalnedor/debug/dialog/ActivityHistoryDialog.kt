/*
 * A debug dialog that shows recorded activity history as scrollable text at half the screen
 * height. The history list lives in the companion, so every instance reads the same records.
 * historyText rebuilds the string on each read.
 */
package com.jalnedor.debug.dialog

import android.app.Activity
import android.text.method.ScrollingMovementMethod
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import e.g.activity.tracking.HistoryData
import java.util.LinkedList

class ActivityHistoryDialog(activity: Activity) : BaseDebugDialog<ViewBinding>(activity) {

    override fun onCreated() {

        val textView = AppCompatTextView(activity)
        textView.text = historyText
        textView.textSize = 15f
        textView.setPadding(20, 5, 20, 5)
        textView.setBackgroundColor(0xFFEEEEEE.toInt())
        textView.setTextColor(0xFF333333.toInt())
        // Lets the TextView scroll its text within the fixed height set below.
        textView.movementMethod = ScrollingMovementMethod.getInstance()

        // Example: a 2000px-tall display gives a 1000px dialog.
        val height = activity.resources.displayMetrics.heightPixels / 2
        setContentView(textView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
    }

    companion object {

        private val history = LinkedList<HistoryData>()

        internal val historyText: String
            get() = formatHistory(history)

        /**
         * Example: A with fragments [F1, F2], then B with null fragments, gives "A\n    F1\n
         * F2\n\nB\n    ". joinTo always appends its prefix, even for an empty list.
         */
        private fun formatHistory(history: List<HistoryData>): String = buildString {
            history.forEach {
                if (length > 0) {
                    append("\n\n")
                }
                append(it.activityName)
                it.fragments.orEmpty().joinTo(this, separator = "\n    ", prefix = "\n    ")
            }
        }
    }
}
