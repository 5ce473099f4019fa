/*
 * Shows one follow-up label/value pair per row: the label plus a full-width colon in the title
 * view, and the value in the content view. Either part that StringUtils.isEmpty judges empty
 * becomes the placeholder "(空)".
 */
package com.mibetra.crm.adapter.office.follow

import app.bootstrap.StringUtils
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.bean.office.follow.FollowLabelItem
import com.mibetra.crm.databinding.UiItemFollowContentBinding

class FollowContentItemAdapter : ViewBindingQuickAdapter<UiItemFollowContentBinding, FollowLabelItem>() {
    override fun convert(holder: ViewBindingViewHolder<UiItemFollowContentBinding>, item: FollowLabelItem) {
        val label = if (StringUtils.isEmpty(item.label)) "(空)：" else "${item.label}："
        holder.binding.tvTitle.text = label
        holder.binding.tvContent.text = if (StringUtils.isEmpty(item.value)) "(空)" else item.value
    }
}
