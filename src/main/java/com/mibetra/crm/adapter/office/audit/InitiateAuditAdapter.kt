/*
 * Fills each audit type row with an icon and its title and subtitle text. ImageLoader loads the
 * icon from item.icon into the icon view using the holder's context, and the run scope lets the
 * binding's views be named directly.
 */
package com.mibetra.crm.adapter.office.audit

import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.bean.office.audit.InitiateAuditItemBean
import com.mibetra.crm.databinding.UiItemInitiateAuditBinding
import app.bootstrap.ImageLoader

class InitiateAuditAdapter :
    ViewBindingQuickAdapter<UiItemInitiateAuditBinding, InitiateAuditItemBean>() {

    override fun convert(
        holder: ViewBindingViewHolder<UiItemInitiateAuditBinding>,
        item: InitiateAuditItemBean
    ) {
        holder.binding.run {
            ImageLoader.load(holder.getContext(), icon, item.icon)
            title.text = item.title
            subtitle.text = item.subtitle
        }
    }
}
