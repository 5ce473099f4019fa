/*
 * Lists block reasons in one of two modes set by mode: single choice with radio buttons, tracked
 * by checkedPosition, or multiple choice with check boxes, tracked by checkedCount. Each row shows
 * only the control for the current mode and copies the item's isCheck flag into it. User changes
 * are written back to the items before onSelectionChanged is called, so the caller can read the
 * new state from the adapter.
 */
package com.mibetra.crm.adapter.office

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import com.mibetra.crm.R
import com.mibetra.crm.adapter.base.AbsAdapter
import com.mibetra.crm.adapter.base.AbsViewHolder
import com.mibetra.crm.bean.office.block.BlockSelectListBean

class BlockClientReasonAdapter(ctx: Context, onSelectChange: SelectionListener) :
    AbsAdapter<BlockSelectListBean>(ctx) {

    // 0 = single choice (radio buttons), otherwise multiple choice (check boxes)
    var mode = 0
    /**
     * Index of the checked reason in single-choice mode, or -1 while none is checked.
     */
    var checkedPosition = -1
    var checkedCount = 0
    private var listener: SelectionListener? = onSelectChange

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_block_client_reason_1
    }

    override fun bindItem(holder: AbsViewHolder, position: Int, item: BlockSelectListBean) {
        val radioButton = holder.getView(R.id.itemReasonRadio) as RadioButton
        val checkBox = holder.getView(R.id.checkbox) as CheckBox
        if (mode == 0) {
            // The listener is detached before isChecked is set, because setChecked fires the
            // change listener and a rebind would otherwise be reported as a user choice.
            radioButton.setOnCheckedChangeListener(null)
            radioButton.text = item.select_name
            radioButton.isChecked = item.isCheck
            radioButton.visibility = View.VISIBLE
            radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                onRadioChecked(position, item, buttonView, isChecked)
            }
            checkBox.visibility = View.GONE
        } else {
            checkBox.setOnCheckedChangeListener(null)
            checkBox.text = item.select_name
            checkBox.isChecked = item.isCheck
            checkBox.visibility = View.VISIBLE
            radioButton.visibility = View.GONE
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onCheckboxChecked(position, buttonView, isChecked)
            }
        }
    }


    private fun onRadioChecked(position: Int, item: BlockSelectListBean, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (checkedPosition == -1) {
                checkedPosition = position
                item.isCheck = true
            } else {
                // Uncheck the previously selected reason
                val lastChecked = items[checkedPosition]
                lastChecked.isCheck = false
                // Redrawing the old row shows its radio as unchecked. For example, with reason 2
                // checked, tapping reason 5 clears item 2, rebinds row 2 and sets checkedPosition
                // to 5.
                notifyItemChanged(checkedPosition)
                checkedPosition = position
                item.isCheck = true
            }
            listener?.onSelectionChanged()
        }
    }

    /**
     * Each change adds or subtracts one, so checkedCount follows the boxes only while every change
     * comes through this listener.
     */
    private fun onCheckboxChecked(position: Int, buttonView: CompoundButton, isChecked: Boolean) {
        val item = items[position]
        item.isCheck = isChecked
        if (isChecked) {
            checkedCount++
        } else {
            checkedCount--
        }
        listener?.onSelectionChanged()
    }


    /**
     * On a non-empty list, this sets checkedPosition to 0 and checkedCount to 1 and notifies the
     * listener. It changes no item's isCheck flag and triggers no rebind.
     */
    fun selectFirst() {
        if (items.size > 0) {
            checkedPosition = 0
            checkedCount = 1
            listener?.onSelectionChanged()
        }
    }

    interface SelectionListener {
        fun onSelectionChanged()
    }
}
