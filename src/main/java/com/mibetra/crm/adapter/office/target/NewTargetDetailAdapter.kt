/*
 * Shows target details in a single RecyclerView. Position 0 is a header bound from detail with the
 * overall totals, and each later position shows one entry of items. Setting items or detail
 * triggers no refresh by itself. Row taps go to clickListener with the index into items, not the
 * adapter position.
 */
package com.mibetra.crm.adapter.office.target

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.FilterUtils
import com.mibetra.crm.R
import com.mibetra.crm.bean.office.target.TargetDetailBean
import com.mibetra.crm.bean.office.target.TargetItemBean
import com.mibetra.crm.widget.dialog.IndicatorDialog

class NewTargetDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<TargetItemBean>? = null
    var detail: TargetDetailBean? = null
    var clickListener: IndicatorDialog.OnItemSelectedListener? = null

    /**
     * Only position 0 is view type 0, the header; every other position is type 1, and
     * onCreateViewHolder picks the layout by this value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 0) {
            // Both layouts are inflated by raw resource id rather than by R.layout names.
            val view = LayoutInflater.from(parent.context).inflate(2131427490, parent, false)
            holder = TopViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(2131427489, parent, false)
            holder = ItemViewHolder(view)
        }
        return holder
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // Positions are shifted by one for the header, so position 1 maps to items[0]. When
            // items is null, nothing is bound.
            items?.let { bindItem(holder, it[position - 1], position) }
        } else {
            bindHeader(holder as TopViewHolder, position)
        }
    }

    inner class TopViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val finishNum: TextView
        val finishRate: TextView
        val sell: TextView
        val date: TextView
        val department: TextView
        val sum: TextView

        init {
            finishNum = view.findViewById(R.id.tv_target_finish_num)
            finishRate = view.findViewById(R.id.tv_target_finish_rate)
            sell = view.findViewById(R.id.tv_target_sell)
            date = view.findViewById(R.id.tv_target_date)
            department = view.findViewById(R.id.tv_target_department)
            sum = view.findViewById(R.id.tv_target_sum)
        }
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val finishRate: TextView = view.findViewById(R.id.tv_target_finish_rate)
        val finishNum: TextView = view.findViewById(R.id.tv_target_finish_num)
        val sum: TextView = view.findViewById(R.id.tv_target_sum)
        val bottomLine: View = view.findViewById(R.id.bottom_line)

    }

    override fun getItemCount(): Int {
        // The header is always counted, so a null list still gives one row and a list of three
        // gives four.
        if (items == null) {
            return 1
        } else {
            return items!!.size + 1
        }
    }

    fun bindHeader(holder: TopViewHolder, position: Int) {
        // When detail is null, the header keeps whatever text the layout or an earlier bind left
        // in it.
        detail?.apply {
            holder.finishRate.text = completion_rate
            holder.finishNum.text = "${FilterUtils.formatMoney(actual_amount)}元"
            holder.sell.text = goal_type_name
            holder.date.text = period_text
            holder.sum.text = "${FilterUtils.formatMoney(target_amount)}元"
            holder.department.text = org_name
        }
    }

    fun bindItem(holder: ItemViewHolder, bean: TargetItemBean, position: Int) {
        // Only the final row shows its bottom line. For example, with three items itemCount is 4,
        // so position 3 is the last row.
        if (position == itemCount - 1) {
            holder.bottomLine.visibility = View.VISIBLE
        } else {
            holder.bottomLine.visibility = View.GONE
        }
        holder.finishRate.text = bean.completion_rate
        holder.finishNum.text = "${FilterUtils.formatMoney(bean.actual_amount)}元"
        holder.sum.text = "${FilterUtils.formatMoney(bean.target_amount)}元"
        // The click listener captures the bind-time position and reports position minus one, so a
        // tap on position 2 reports index 1 in items.
        holder.itemView.setOnClickListener {
            clickListener?.onItemSelected(position - 1)
        }
    }
}
