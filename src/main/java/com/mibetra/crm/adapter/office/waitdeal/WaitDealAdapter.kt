/*
 * Lists pending tasks. Each row shows an importance badge, the deal type and a nested list of
 * nonempty detail fields. A selection mode switches checkbox images and backgrounds. Taps on the
 * nested rows flip an item's select flag and report its ids to the TempDataCallback.
 */
package com.mibetra.crm.adapter.office.waitdeal

import android.view.View
import androidx.core.content.ContextCompat
import crm.tempdata.SimpleTempData
import crm.tempdata.TempDataCallback
import app.bootstrap.DisplayUtils
import app.bootstrap.StringUtils
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.R
import com.mibetra.crm.bean.office.waitdeal.WaitDealItemBean
import com.mibetra.crm.databinding.ItemWaitDealBinding

class WaitDealAdapter(private val listener: TempDataCallback?) : ViewBindingQuickAdapter<ItemWaitDealBinding, WaitDealItemBean>() {
    /**
     * Changing the mode redraws every row, because convert reads it to decide checkbox visibility
     * and background.
     */
    var selectMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: ViewBindingViewHolder<ItemWaitDealBinding>, item: WaitDealItemBean) {
        val binding = holder.binding
        // In select mode, only items with finish_status 1 show the checkbox, on the grey
        // background. Other items keep its space hidden (INVISIBLE) on the card background.
        // Outside select mode the checkbox is removed (GONE) and every row is grey.
        if (selectMode) {
            if (item.finish_status == 1) {
                binding.img.visibility = View.VISIBLE
                binding.itemLayout.setBackgroundColor(context.resources.getColor(R.color.color_f2f3f5))
            } else {
                binding.img.visibility = View.INVISIBLE
                binding.itemLayout.setBackgroundColor(context.resources.getColor(R.color.card_background))
            }
        } else {
            binding.img.visibility = View.GONE
            binding.itemLayout.setBackgroundColor(context.resources.getColor(R.color.color_f2f3f5))
        }
        binding.img.isSelected = item.select
        if (StringUtils.isEmpty(item.importance)) {
            binding.tvWaitNum.visibility = View.GONE
        } else {
            binding.tvWaitNum.visibility = View.VISIBLE
            binding.tvWaitNum.text = item.importance
            // The badge text and its stroke both use importance_color, and fall back to the
            // color_1677FF resource when parseColorOr cannot use that value.
            binding.tvWaitNum.setTextColor(DisplayUtils.parseColorOr(item.importance_color, ContextCompat.getColor(context, R.color.color_1677FF)))
            binding.tvWaitNum.shapeConfig.setStrokeColor(
                DisplayUtils.parseColorOr(item.importance_color, ContextCompat.getColor(context, R.color.color_1677FF)))
        }
        binding.text.text = item.deal_with_type
        val tempDataAdapter = SimpleTempAdapter()
        binding.recyclerView.adapter = tempDataAdapter
        // Only nonempty fields become rows, so a task with just a schedule time shows a single
        // row.
        val tempData = arrayListOf<SimpleTempData>()
        if (!StringUtils.isEmpty(item.task_purpose)) {
            tempData.add(SimpleTempData("任务目的：", item.task_purpose))
        }
        if (!StringUtils.isEmpty(item.memo_information)) {
            tempData.add(SimpleTempData("备注信息：", item.memo_information))
        }
        if (!StringUtils.isEmpty(item.schedule_time)) {
            tempData.add(SimpleTempData("安排时间：", "${item.schedule_time} ${if (item.schedule_time_remind) "(已超时)" else ""}"))
        }

        if (!StringUtils.isEmpty(item.warn_time)) {
            tempData.add(SimpleTempData("提醒时间：", "${item.warn_time} ${if (item.warn_time_remind) "(已超时)" else ""}"))
        }
        tempDataAdapter.setList(tempData)
        // Tapping a nested row flips select and updates the checkbox in place, without notifying
        // the outer adapter. The callback then receives the task's deal_with_id and client_id.
        tempDataAdapter.setOnItemClickListener { billAdapter, view, position ->
            item.select = !item.select
            binding.img.isSelected = item.select
            listener?.onResult(item.deal_with_id, item.client_id)
        }
        // A long press calls onClear on the callback and returns true, which consumes the event.
        tempDataAdapter.setOnItemLongClickListener { billAdapter, view, position ->
            listener?.onClear()
            true
        }
    }

}
