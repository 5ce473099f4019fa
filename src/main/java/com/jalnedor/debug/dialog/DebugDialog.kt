/*
 * A debug dialog that lists the named callbacks registered in ActivityCallbacks as wrapping chips
 * in a half-screen list. Tapping a chip runs its callback with the dialog's activity and closes
 * the dialog. The adapter reads the shared callbacks list on every count, bind and click, so it
 * sees the list as it is at those moments.
 */
package com.jalnedor.debug.dialog

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import e.g.activity.tracking.ActivityCallbacks
import java.util.AbstractMap

class DebugDialog(activity: Activity) : BaseDebugDialog<ViewBinding>(activity) {

    override fun onCreated() {

        if (!ActivityCallbacks.instance.isEnabled) return

        val viewGroup = LinearLayout(activity)
        viewGroup.orientation = LinearLayout.VERTICAL
        viewGroup.setBackgroundColor(0xFFFFFFFF.toInt())

        val recyclerView = RecyclerView(activity)
        recyclerView.setPadding(10, 20, 10, 20)
        // A ROW flexbox manager wraps chips onto new lines when a row fills up.
        recyclerView.layoutManager =
            FlexboxLayoutManager(activity, FlexDirection.ROW)
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            override fun getItemCount(): Int = ActivityCallbacks.instance.callbacks.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                @Suppress("UNCHECKED_CAST")
                (holder.itemView as TextView).apply {
                    // Each entry must be a SimpleEntry of label to optional callback, or the cast
                    // throws. The key becomes the chip text.
                    val pair =
                        ActivityCallbacks.instance.callbacks[position] as AbstractMap.SimpleEntry<String, ((Activity) -> Unit)?>
                    text = pair.key
                    // The list is read again at click time by the bound position. An entry whose
                    // value is null does nothing and leaves the dialog open.
                    setOnClickListener {
                        (ActivityCallbacks.instance.callbacks[position] as AbstractMap.SimpleEntry<String, ((Activity) -> Unit)?>).value?.let { callback ->
                            callback.invoke(activity)
                            this@DebugDialog.dismiss()
                        }
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

                val textView = AppCompatTextView(parent.context)
                textView.textSize = 20f
                textView.setPadding(20, 20, 20, 20)
                // Uses the flexbox manager's default params so the margins take effect. If there
                // were no layout manager, the params would stay null.
                textView.layoutParams =
                    recyclerView.layoutManager?.generateDefaultLayoutParams()?.apply {
                        setMargins(10, 10, 10, 10)
                    }
                textView.setBackgroundColor(0xFFEEEEEE.toInt())
                textView.setTextColor(0xFF333333.toInt())
                // An anonymous holder is enough, because binding works on itemView directly.
                return object : RecyclerView.ViewHolder(textView) {}
            }
        }
        // Example: a 1920px-tall display gives a 960px list.
        viewGroup.addView(
            recyclerView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            activity.resources.displayMetrics.heightPixels / 2
        )

        setContentView(viewGroup)
    }
}
