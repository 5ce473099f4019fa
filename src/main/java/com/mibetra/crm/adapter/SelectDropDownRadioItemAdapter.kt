/*
 * Renders form options as single-choice drop-down rows. Each bound row shows the option label and
 * a divider on every row but the first. A row whose option has its selected flag set shows the
 * icon with blue label text, and any other row hides the icon and uses the darker label color.
 */
package com.mibetra.crm.adapter

import android.view.View
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.R
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.databinding.UiItemSelectDropDownRadioBinding

class SelectDropDownRadioItemAdapter() :
    ViewBindingQuickAdapter<UiItemSelectDropDownRadioBinding, FormResEntity.FormItemEntity.FormOptionEntity>() {

    interface OptionSelectListener {

        fun onItemSelected(position: Int)
    }


    override fun convert(
        holder: ViewBindingViewHolder<UiItemSelectDropDownRadioBinding>,
        item: FormResEntity.FormItemEntity.FormOptionEntity
    ) {
        // The first row has no divider above it
        if (holder.layoutPosition == 0) {
            holder.binding.divider.visibility = View.GONE
        } else {
            holder.binding.divider.visibility = View.VISIBLE
        }
        holder.binding.label.text = item.label
        // Both branches set icon visibility and text color, because a recycled row would otherwise
        // keep what the previous item left.
        if (item.selected) {
            holder.binding.icon.visibility = View.VISIBLE
            holder.binding.label.setTextColor(holder.getContext().resources.getColor(R.color.res_blue_01))
        } else {
            holder.binding.icon.visibility = View.GONE
            holder.binding.label.setTextColor(holder.getContext().resources.getColor(R.color.res_black_05))
        }
    }

}
