/*
 * Builds one removable input row: it inflates item_add_target, shows the content as the name and
 * the hint on the value field, and wires a delete icon to the caller's RemoveListener. The single
 * constructor stores every argument before calling initView, which reads them, so the row is fully
 * built once construction returns. After that, value and setValue read and write the value field.
 */
package com.mibetra.crm.widget

import android.content.Context
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.mibetra.crm.R

class TargetAddItemView : FrameLayout {

    private lateinit var itemView: View


    private var content: String = ""
    private var hint: String = ""
    private var listener: RemoveListener? = null

    /**
     * One watcher is shared by the name and value fields, so its callbacks alone do not say which
     * field changed.
     */
    private var watcher: TextWatcher? = null

    constructor(
        context: Context,
        content: String,
        hint: String,
        listener: RemoveListener,
        watcher: TextWatcher
    ) : super(context) {
        this.listener = listener
        this.content = content
        this.hint = hint
        this.watcher = watcher
        initView(context)
    }

    fun initView(context: Context?) {
        // The row is inflated without attaching and is added at the end with explicit layout
        // params. The name text is set before the watcher is attached, so the initial content does
        // not fire it, while a later setValue does.
        itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_add_target, this, false)
        (itemView.findViewById<View>(R.id.tvTargetName) as TextView).setText(content)
        (itemView.findViewById<View>(R.id.tvTargetName) as TextView).addTextChangedListener(watcher)
        (itemView.findViewById<View>(R.id.etTargetValue) as TextView).setHint(hint)
        (itemView.findViewById<View>(R.id.etTargetValue) as TextView).addTextChangedListener(watcher)
        itemView.findViewById<View>(R.id.ivDelete).setOnClickListener(OnClickListener { listener?.onRemove() })
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        itemView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        addView(itemView)
    }

    /**
     * The text is trimmed, so a field holding only spaces reads as an empty string.
     */
    val value: String
        get() = (itemView.findViewById<View>(R.id.etTargetValue) as TextView).getText().toString()
            .trim()

    fun setValue(value: String) {
        (itemView.findViewById<View>(R.id.etTargetValue) as TextView).setText(value)
    }

    interface RemoveListener {
        fun onRemove()
    }
}
