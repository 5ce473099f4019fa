/*
 * Acts as the attribute level under ClientFilterDefineAdapter. Each row shows the attribute's name
 * and type and hands its column list to a fresh ClientGroupDescAttributeColumnAdapter.
 */
package com.mibetra.crm.adapter.office.client

import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.bean.office.filter.DescGroupBean.AttributeList.AttributeBean
import com.mibetra.crm.databinding.ItemClientGroupDescAttributeBinding

class ClientGroupDescAttributeAdapter :
    ViewBindingQuickAdapter<ItemClientGroupDescAttributeBinding, AttributeBean>() {
    override fun convert(
        holder: ViewBindingViewHolder<ItemClientGroupDescAttributeBinding>,
        item: AttributeBean
    ) {
        holder.binding.run {
            val adapter = ClientGroupDescAttributeColumnAdapter()
            // Same pattern as the condition heading: the name, a colon, then the type.
            descText.text = "${item.name}:${item.type}"
            attributeList.adapter = adapter
            adapter.setList(item.list)
        }
    }
}
