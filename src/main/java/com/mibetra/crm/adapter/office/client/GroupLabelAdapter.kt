/*
 * Shows each filter group as a single label holding its group_name. Unlike
 * ClientFilterDefineAdapter, it ignores the group's attribute list entirely.
 */
package com.mibetra.crm.adapter.office.client

import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.bean.office.filter.DescGroupBean
import com.mibetra.crm.databinding.UiItemTvGroupLabelBinding

class GroupLabelAdapter : ViewBindingQuickAdapter<UiItemTvGroupLabelBinding, DescGroupBean>() {
    override fun convert(
        holder: ViewBindingViewHolder<UiItemTvGroupLabelBinding>,
        item: DescGroupBean,
    ) {
        holder.binding.run {
            groupLabel.text = item.group_name
        }
    }
}
