/*
 * Binds control data rows, each built in code as a container with one TextView per column name.
 * The row background shows whether the item is selected.
 */
package com.mibetra.crm.adapter.office

import android.widget.LinearLayout
import android.widget.TextView
import app.bootstrap.DisplayUtils
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.R
import com.mibetra.crm.bean.office.ControlDataListItemEntity
import com.mibetra.crm.databinding.ItemSelectControlDataBinding

class ControlItemAdapter :
    ViewBindingQuickAdapter<ItemSelectControlDataBinding, ControlDataListItemEntity>() {
    override fun convert(
        holder: ViewBindingViewHolder<ItemSelectControlDataBinding>,
        item: ControlDataListItemEntity
    ) {
        // Rows are recycled, so the views from a previous bind are removed first, or columns would
        // pile up on each rebind.
        holder.binding.ll.removeAllViews()
        for (it in item.columns) {
            // Each column gets a fixed width of 200dp, so a row with three columns needs 600dp.
            val paramsForKey = LinearLayout.LayoutParams(DisplayUtils.dpToPx(200f), LinearLayout.LayoutParams.WRAP_CONTENT)
            val textView = TextView(context)
            textView.layoutParams = paramsForKey
            textView.text = it.name
            textView.setPadding(
                DisplayUtils.dpToPx(16f),
                DisplayUtils.dpToPx(12f),
                DisplayUtils.dpToPx(16f),
                DisplayUtils.dpToPx(12f)
            )
            // This float setter takes its value in sp.
            textView.textSize = 14f
            textView.setTextColor(context.resources.getColor(R.color.res_gray_03))
            holder.binding.ll.addView(textView)
        }
        // Both colors are set on every bind, so a recycled row never keeps a selected background.
        if (item.select) {
            holder.binding.ll.setBackgroundColor(context.resources.getColor(R.color.res_blue_08))

        } else {
            holder.binding.ll.setBackgroundColor(context.resources.getColor(R.color.res_white_02))
        }

    }
}
