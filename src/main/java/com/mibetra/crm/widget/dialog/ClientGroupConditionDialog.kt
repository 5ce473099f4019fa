/*
 * A dialog four fifths of the screen wide that lists a group's condition categories through
 * ClientGroupDescAttributeAdapter and closes when its icon is tapped.
 */
package com.mibetra.crm.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mibetra.crm.adapter.office.client.ClientGroupDescAttributeAdapter
import com.mibetra.crm.bean.office.filter.DescGroupBean
import com.mibetra.crm.databinding.DialogClientGroupConditionBinding

/**
 * 客户分群条件弹窗：列出一个分群的基础、RFM、交易三类属性条件
 */
class ClientGroupConditionDialog(private val group: DescGroupBean, context: Context) : Dialog(context) {

    private val binding = DialogClientGroupConditionBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // A transparent window background lets the layout's own background show instead of the
        // dialog's default frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Multiplying before dividing: 1080 px gives 864, and 1079 px gives 863.
        window?.setLayout(
            context.resources.displayMetrics.widthPixels * 4 / 5,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.iconImageView.setOnClickListener { dismiss() }
        val adapter = ClientGroupDescAttributeAdapter()
        binding.conditionRecyclerView.layoutManager = LinearLayoutManager(context)
        // Entries follow the order base, RFM, trade, and a null group.list yields an empty list.
        binding.conditionRecyclerView.adapter = adapter
        // 没有的类别不显示
        adapter.setList(listOfNotNull(group.list?.base, group.list?.rfm, group.list?.trade))
    }
}
