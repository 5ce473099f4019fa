/*
 * Lists follow-up and accompany records. Each row shows the user name, the creation time and a
 * nested list of label/value pairs bound through AccompanyInfoAdapter.
 */
package com.mibetra.crm.adapter.office.follow

import android.view.View
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.bean.office.follow.AccompanyFollowListItemEntity
import com.mibetra.crm.databinding.UiItemFollowAccompanyBinding

class FollowAndAccompanyAdapter : ViewBindingQuickAdapter<UiItemFollowAccompanyBinding, AccompanyFollowListItemEntity>() {
    override fun convert(holder: ViewBindingViewHolder<UiItemFollowAccompanyBinding>, item: AccompanyFollowListItemEntity) {
        val binding = holder.binding
        // Only the first row in the list shows the action-state marker, and every later row shows
        // a plain dot.
        if (holder.getListPosition() == 0) {
            binding.actionState.visibility = View.VISIBLE
            binding.dot.visibility = View.GONE
        } else {
            binding.dot.visibility = View.VISIBLE
            binding.actionState.visibility = View.GONE
        }
        binding.tvUserName.text = item.user_name
        binding.tvTime.text = item.created_at
        // A new nested adapter is created on each bind, so a recycled row never keeps another
        // item's pairs.
        val adapter = AccompanyInfoAdapter()
        binding.rv.adapter = adapter
        adapter.setList(item.items)
    }
}
