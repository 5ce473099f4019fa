/*
 * Renders each attribute as a heading plus a nested list of its columns. A new
 * ClientGroupDescAttributeColumnAdapter is created on every bind and filled from item.list.
 */
package com.mibetra.crm.adapter.office.client

import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.bean.office.filter.DescGroupBean.AttributeList.AttributeBean
import com.mibetra.crm.databinding.ClientGroupConditionBinding

class ClientGroupConditionAdapter :
    ViewBindingQuickAdapter<ClientGroupConditionBinding, AttributeBean>() {
    override fun convert(
        holder: ViewBindingViewHolder<ClientGroupConditionBinding>,
        item: AttributeBean
    ) {
        holder.binding.apply {
            val adapter = ClientGroupDescAttributeColumnAdapter()
            // The heading joins name and type with a plain colon and no spaces, for example name
            // Age and type range give Age:range.
            titleTextView.text = "${item.name}:${item.type}"
            conditionRecyclerView.adapter = adapter
            adapter.setList(item.list)
        }
    }
}
