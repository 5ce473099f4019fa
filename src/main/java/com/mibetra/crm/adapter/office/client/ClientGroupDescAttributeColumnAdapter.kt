/*
 * Shows one column per row as its key followed by a full-width colon. The column's string values
 * are listed beneath it by a new ClientGroupDescAttributeColumnItemAdapter.
 */
package com.mibetra.crm.adapter.office.client

import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.bean.office.filter.DescGroupBean.AttributeList.AttributeBean.ColumnList
import com.mibetra.crm.databinding.ItemClientGroupDescAttributeColumnBinding

class ClientGroupDescAttributeColumnAdapter :
    ViewBindingQuickAdapter<ItemClientGroupDescAttributeColumnBinding, ColumnList>() {
    override fun convert(
        holder: ViewBindingViewHolder<ItemClientGroupDescAttributeColumnBinding>,
        item: ColumnList
    ) {
        holder.binding.run {
            val adapter = ClientGroupDescAttributeColumnItemAdapter()
            columnText.text = "${item.key}："
            columnList.adapter = adapter
            // val_str supplies the raw strings, and each one becomes its own row in the innermost
            // list.
            adapter.setList(item.val_str)
        }
    }
}
