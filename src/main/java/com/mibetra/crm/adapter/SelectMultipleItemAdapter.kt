/*
 * Binds form options to check boxes for multiple choice. Each tap goes to the OptionCheckListener
 * given at construction, with the list position and the opposite of the option's current selected
 * flag.
 */
package com.mibetra.crm.adapter

import android.view.View
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.databinding.UiItemSelectMultipleBinding

class SelectMultipleItemAdapter(private val onSelectChange: OptionCheckListener) :
    ViewBindingQuickAdapter<UiItemSelectMultipleBinding, FormResEntity.FormItemEntity.FormOptionEntity>() {


    interface OptionCheckListener {
        fun onOptionChecked(position: Int, checked: Boolean)
    }

    override fun convert(
        holder: ViewBindingViewHolder<UiItemSelectMultipleBinding>,
        item: FormResEntity.FormItemEntity.FormOptionEntity
    ) {
        val binding = holder.binding
        binding.checkBox.text = item.label
        binding.checkBox.isChecked = item.selected
        binding.checkBox.setOnClickListener { v -> onCheckClick(holder, item, v) }
    }


    private fun onCheckClick(
        holder: ViewBindingViewHolder<UiItemSelectMultipleBinding>,
        item: FormResEntity.FormItemEntity.FormOptionEntity,
        v: View
    ) {
        // The item itself is left unchanged. If selected is false, a tap reports checked true, and
        // unless the listener updates the option and rebinds, a second tap reports true again.
        onSelectChange.onOptionChecked(holder.getListPosition(), !item.selected)
    }
}
