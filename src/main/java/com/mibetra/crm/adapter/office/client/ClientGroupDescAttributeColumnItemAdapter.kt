/*
 * Innermost level of the filter description lists: each row shows one value string from a column's
 * val_str exactly as given, with no formatting added.
 */
package com.mibetra.crm.adapter.office.client

import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.databinding.ItemClientGroupDescAttributeColumnItemBinding

class ClientGroupDescAttributeColumnItemAdapter :
    ViewBindingQuickAdapter<ItemClientGroupDescAttributeColumnItemBinding, String>() {
    override fun convert(
        holder: ViewBindingViewHolder<ItemClientGroupDescAttributeColumnItemBinding>,
        item: String
    ) {
        holder.binding.run {
            valueText.text = item
        }
    }
}
