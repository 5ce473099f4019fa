/*
 * Lets the user tick any number of options from a list and reports the ticked positions to an
 * IndexListCallback on confirm. The options are toggled in place through the adapter. A snapshot
 * of their starting flags is kept so that closing without confirm restores them.
 */
package com.mibetra.crm.widget.customwidget

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalnedor.app.basedialog.BaseViewBindingDialog
import com.mibetra.crm.adapter.SelectDropDownRadioItemAdapter
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.databinding.DialogDropDownMultipleBinding

import app.crm.picker.IndexListCallback

class DropDownMultipleDialog(
    private val title: String, private val radioListData: List<FormResEntity.FormItemEntity.FormOptionEntity>, val callback: IndexListCallback, activity: AppCompatActivity,
) : BaseViewBindingDialog<DialogDropDownMultipleBinding>(activity) {

    override fun onShow() {
    }

    override fun release() {

    }

    private val radioAdapter = SelectDropDownRadioItemAdapter()
    private val selectedIndexes = mutableListOf<Int>()
    /**
     * A new list, but the option objects are shared, so toggling selected also changes the
     * caller's entries. A close without confirm puts their flags back.
     */
    private val items: MutableList<FormResEntity.FormItemEntity.FormOptionEntity> = radioListData.toMutableList()
    /**
     * Taken at construction and matched index for index with items, so onDismissed can restore
     * each flag.
     */
    private val initialSelected = radioListData.map { it.selected }
    private var confirmed = false

    override fun onBindingCreated(binding: DialogDropDownMultipleBinding) {
        binding.subtitleView.text = "请选择$title"
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = radioAdapter
        radioAdapter.setOnItemClickListener { adapter, view, pos ->
           onItemClick(adapter, view, pos)
        }
        binding.imageView.setOnClickListener {
            onCloseClick(it)
        }

        binding.textView.setOnClickListener {
            onConfirmClick(it)
        }
    }

    override fun initData() {
        radioAdapter.setList(items)
    }

    override fun onDismissed() {
        if (!confirmed) items.forEachIndexed { i, item -> item.selected = initialSelected[i] }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        items[position].selected = !items[position].selected
        radioAdapter.notifyItemChanged(position)
        updateConfirmButton()
    }


    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Collects positions in list order. Example: with four options and the second and fourth
     * ticked, the callback gets [1, 3].
     */
    private fun onConfirmClick(view: View?) {
        for (i in items.indices) {
            if (items[i].selected) {
                selectedIndexes.add(i)
            }
        }
        // From here on, onDismissed leaves the ticked flags as they are; the callback runs after
        // dismiss.
        confirmed = true
        dismiss()
        callback.onIndicesSelected(selectedIndexes)
    }

    private fun updateConfirmButton() {
        // Enabled only while at least one option is ticked, and rechecked after each toggle.
        binding.textView.isEnabled = items.any { it.selected }
    }
}
