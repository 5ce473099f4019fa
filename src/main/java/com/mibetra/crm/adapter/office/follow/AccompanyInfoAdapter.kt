/*
 * Binds one label/value pair per row as a single line: label, a full-width colon, then value. A
 * label or value that is null or empty shows as the placeholder "(空)", so a row never renders
 * blank.
 */
package com.mibetra.crm.adapter.office.follow

import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.bean.office.follow.AccompanyFollowListItemEntity.AccompanyFollowListItemLabelEntity
import com.mibetra.crm.databinding.UiItemAccompanyInfoBinding

class AccompanyInfoAdapter : ViewBindingQuickAdapter<UiItemAccompanyInfoBinding, AccompanyFollowListItemLabelEntity>() {
    override fun convert(holder: ViewBindingViewHolder<UiItemAccompanyInfoBinding>, item: AccompanyFollowListItemLabelEntity) {
        val label = if (item.label.isNullOrEmpty()) "(空)" else item.label
        val value = if (item.value.isNullOrEmpty()) "(空)" else item.value
        holder.binding.tvContent.text = "$label：$value"

    }
}
