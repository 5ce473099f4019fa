/*
 * Shows one filter group per row. The group name goes on the button, and a new nested
 * ClientGroupDescAttributeAdapter, created on every bind, lists the group's attributes.
 */
package com.mibetra.crm.adapter.office.client

import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.bean.office.filter.DescGroupBean
import com.mibetra.crm.bean.office.filter.DescGroupBean.AttributeList.AttributeBean
import com.mibetra.crm.databinding.ItemFilterClientDefineBinding

class ClientFilterDefineAdapter :
    ViewBindingQuickAdapter<ItemFilterClientDefineBinding, DescGroupBean>() {
    override fun convert(
        holder: ViewBindingViewHolder<ItemFilterClientDefineBinding>,
        item: DescGroupBean
    ) {
        holder.binding.run {
            val adapter = ClientGroupDescAttributeAdapter()
            defineButton.text = item.group_name
            filterList.adapter = adapter
            // Attributes are gathered in the fixed order base, rfm, trade, and null ones are
            // skipped. If only rfm and trade are set, the nested list gets two rows in that order.
            val attributes = mutableListOf<AttributeBean>()
            item.list?.run {
                if (base != null) {
                    attributes.add(base)
                }
                if (rfm != null) {
                    attributes.add(rfm)
                }
                if (trade != null) {
                    attributes.add(trade)
                }
            }
            // When item.list is null, this empty list is still passed to setList, so the nested
            // adapter gets no attributes.
            adapter.setList(attributes)
        }
    }
}
