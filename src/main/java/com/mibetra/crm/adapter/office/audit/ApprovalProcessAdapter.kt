/*
 * Binds one step of an approval timeline per row. The first row hides its marker and bottom line.
 * Title, time, name, status and reason each fill their own view, and every optional field is shown
 * only when it has content. Visibility is set in both branches of every check, so a recycled row
 * never keeps the state of the item it showed before.
 */
package com.mibetra.crm.adapter.office.audit

import android.view.View
import app.bootstrap.StringUtils
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.bean.office.audit.ApprovalDetailBean.ApprovalProcessBean.ApprovalProcessItemBean
import com.mibetra.crm.databinding.ItemApprovalProcessBinding

class ApprovalProcessAdapter :
    ViewBindingQuickAdapter<ItemApprovalProcessBinding, ApprovalProcessItemBean>() {

    override fun convert(
        holder: ViewBindingViewHolder<ItemApprovalProcessBinding>,
        item: ApprovalProcessItemBean
    ) {
        // absoluteAdapterPosition counts from the adapter's first row. When the holder has no
        // current position, RecyclerView reports NO_POSITION (-1), and that falls into the else
        // branch.
        val position = holder.absoluteAdapterPosition
        if (position == 0) {
            // INVISIBLE keeps the marker's space so this row lines up with later rows, while GONE
            // removes the bottom line's space entirely.
            holder.binding.markerView.visibility = View.INVISIBLE
            holder.binding.lineBottom.visibility = View.GONE
        } else {
            holder.binding.markerView.visibility = View.VISIBLE
            holder.binding.lineBottom.visibility = View.VISIBLE
        }
        holder.binding.statusText.text = item.title

        if (StringUtils.isEmpty(item.time)) {
            // The item's time is written into nameText, and its name into labelText below; the
            // view names do not match the fields they hold.
            holder.binding.nameText.visibility = View.GONE
        } else {
            holder.binding.nameText.visibility = View.VISIBLE
            holder.binding.nameText.text = item.time
        }
        if (StringUtils.isEmpty(item.name)) {
            holder.binding.labelText.visibility = View.GONE
        } else {
            holder.binding.labelText.visibility = View.VISIBLE
            holder.binding.labelText.text = item.name
        }
        // Each known status gets its own text colour resource; others hide the status
        when (item.status) {
            -1 -> {
                holder.binding.timeText.visibility = View.VISIBLE
                holder.binding.timeText.text = item.status_value
                holder.binding.timeText.setTextColor(context.resources.getColor(2131034164))
            }
            0 -> {
                holder.binding.timeText.visibility = View.VISIBLE
                holder.binding.timeText.text = item.status_value
                holder.binding.timeText.setTextColor(context.resources.getColor(2131034166))
            }
            1 -> {
                holder.binding.timeText.visibility = View.VISIBLE
                holder.binding.timeText.text = item.status_value
                // Status 3 below sets this same colour resource, so statuses 1 and 3 differ only
                // in their text.
                holder.binding.timeText.setTextColor(context.resources.getColor(2131034241))
            }
            2 -> {
                holder.binding.timeText.visibility = View.VISIBLE
                holder.binding.timeText.text = item.status_value
                holder.binding.timeText.setTextColor(context.resources.getColor(2131034384))
            }
            3 -> {
                holder.binding.timeText.visibility = View.VISIBLE
                holder.binding.timeText.text = item.status_value
                holder.binding.timeText.setTextColor(context.resources.getColor(2131034241))
            }
            else -> {
                // Any status outside -1 to 3, for example 4, hides the status view and leaves its
                // old text untouched.
                holder.binding.timeText.visibility = View.GONE
            }
        }
        // The reason becomes the action button's label, so the button appears only for steps that
        // carry a reason.
        if (StringUtils.isEmpty(item.reason)) {
            holder.binding.actionButton.visibility = View.GONE
        } else {
            holder.binding.actionButton.visibility = View.VISIBLE
            holder.binding.actionButton.text = item.reason
        }
    }
}
