/*
 * Shows a single-choice picker dialog that lists the given options through
 * SelectDropDownRadioItemAdapter in a vertical RecyclerView. initData gives the option list to the
 * adapter. onBindingCreated sets the heading, wires the list, and on a tap dismisses the dialog
 * and then reports the tapped position. The close image only dismisses, so the caller gets no
 * callback and its state stays unchanged.
 */
package com.mibetra.crm.widget.customwidget

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnedor.app.basedialog.BaseViewBindingDialog
import com.mibetra.crm.adapter.SelectDropDownRadioItemAdapter
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.databinding.DialogDropDownRadioBinding

class DropDownRadioDialog(
    private val title: String,
    private val radioData: List<FormResEntity.FormItemEntity.FormOptionEntity>,
    val onSelectChange: SelectDropDownRadioItemAdapter.OptionSelectListener,
    activity: AppCompatActivity,
) : BaseViewBindingDialog<DialogDropDownRadioBinding>(activity) {

    private var adapter = SelectDropDownRadioItemAdapter()

    override fun initData() {
        adapter.setList(radioData)
    }

    override fun onBindingCreated(binding: DialogDropDownRadioBinding) {
        binding.textView.text = "请选择$title"
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // Because the adapter was filled from radioData, position is an index into that list.
            onSelectChange.onItemSelected(position)
        }
        binding.imageView.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismissed() {

    }

    override fun onShow() {

    }

    override fun release() {

    }

}
