/*
 * Binds simple key/value rows, putting each SimpleTempData key in the label view and its value in
 * the value view. WaitDealAdapter fills it with the nonempty fields of a pending task.
 */
package com.mibetra.crm.adapter.office.waitdeal

import crm.tempdata.SimpleTempData
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.databinding.ItemWaitDealInfoBinding

class SimpleTempAdapter : ViewBindingQuickAdapter<ItemWaitDealInfoBinding, SimpleTempData>() {
    override fun convert(holder: ViewBindingViewHolder<ItemWaitDealInfoBinding>, item: SimpleTempData) {
        val binding = holder.binding
        binding.label.text = item.key
        binding.value.text = item.value
    }
}
