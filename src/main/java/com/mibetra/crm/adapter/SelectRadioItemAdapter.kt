/*
 * Binds form options to radio-style rows that show each label and selected flag. Each tap is
 * reported to the OptionCheckListener with the list position and the inverted flag.
 */
package com.mibetra.crm.adapter

import android.view.View
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.databinding.UiItemSelectRadioBinding

class SelectRadioItemAdapter(private val onSelectChange: OptionCheckListener) :
    ViewBindingQuickAdapter<UiItemSelectRadioBinding, FormResEntity.FormItemEntity.FormOptionEntity>() {

    override fun convert(
        holder: ViewBindingViewHolder<UiItemSelectRadioBinding>,
        item: FormResEntity.FormItemEntity.FormOptionEntity
    ) {
        val binding = holder.binding
        binding.checkBox.text = item.label
        binding.checkBox.isChecked = item.selected
        binding.checkBox.setOnClickListener { v -> onCheckClick(holder, item, v) }
    }


    interface OptionCheckListener {
        fun onOptionChecked(position: Int, checked: Boolean)
    }


    private fun onCheckClick(
        holder: ViewBindingViewHolder<UiItemSelectRadioBinding>,
        item: FormResEntity.FormItemEntity.FormOptionEntity,
        v: View,
    ) {

        // The adapter clears no other option and changes no item. It only reports the requested
        // state, so tapping an unselected option sends checked true.
        onSelectChange.onOptionChecked(holder.getListPosition(), !item.selected)
    }
}
