/*
 * Shows a titled section per row. The section's data entries are listed by a CustomerValueAdapter
 * that is built inside apply, so its list is filled before it is attached to the RecyclerView.
 */
package com.mibetra.crm.adapter.office.client

import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.bean.office.client.ClientInfoBean.ValueBean
import com.mibetra.crm.databinding.ItemTitleCustomerValueBinding

class CustomerItemValueAdapter :
    ViewBindingQuickAdapter<ItemTitleCustomerValueBinding, ValueBean>() {
    override fun convert(
        holder: ViewBindingViewHolder<ItemTitleCustomerValueBinding>,
        item: ValueBean
    ) {
        holder.binding.run {
            title.text = item.title
            list.adapter = CustomerValueAdapter().apply {
                setList(item.data)
            }
        }
    }
}
