/*
 * Binds each client-transfer detail item into a row, showing its title and its value. When
 * StringUtils.isEmpty reports the value empty, the row shows the placeholder (空) instead, so a
 * value is never left blank.
 */
package com.mibetra.crm.widget.customwidget

import app.bootstrap.StringUtils
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.bean.office.audit.ApprovalDetailBean
import com.mibetra.crm.databinding.ItemAuditDetailInfoBinding

class AuditDetailInfoAdapter :
    ViewBindingQuickAdapter<ItemAuditDetailInfoBinding, ApprovalDetailBean.ClientTransferBean.ClientTransferItemBean>() {

    override fun convert(
        holder: ViewBindingViewHolder<ItemAuditDetailInfoBinding>,
        item: ApprovalDetailBean.ClientTransferBean.ClientTransferItemBean
    ) {
        holder.binding.apply {
            titleText.text = item.title
            valueText.text = if (StringUtils.isEmpty(item.value)) {
                "(空)"
            } else {
                item.value
            }
        }

    }

}
