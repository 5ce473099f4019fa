/*
 * Shows one data entry per row. The entry's name is written into valueText and its value into
 * titleText, so the view names are the reverse of the fields they display.
 */
package com.mibetra.crm.adapter.office.client

import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.bean.office.client.ClientInfoBean.DataBean
import com.mibetra.crm.databinding.ItemCustomerValueBinding

class CustomerValueAdapter : ViewBindingQuickAdapter<ItemCustomerValueBinding, DataBean>() {
    override fun convert(holder: ViewBindingViewHolder<ItemCustomerValueBinding>, item: DataBean) {
        holder.binding.run {
            valueText.text = item.name
            titleText.text = item.value
        }
    }
}
