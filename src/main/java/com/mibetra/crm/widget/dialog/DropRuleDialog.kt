/*
 * A static dialog, four fifths of the screen wide with a transparent window background, whose icon
 * and button both just dismiss it.
 */
package com.mibetra.crm.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mibetra.crm.databinding.DialogDropRuleBinding

/**
 * 客户掉落规则说明弹窗，点关闭图标或按钮关闭
 */
class DropRuleDialog(context: Context) : Dialog(context) {

    private val binding = DialogDropRuleBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Multiplying before dividing keeps more precision: 1079 px gives 863.
        window?.setLayout(
            context.resources.displayMetrics.widthPixels * 4 / 5,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // No other action is attached, so closing has no side effect.
        binding.imageView.setOnClickListener { dismiss() }
        binding.shapeTextView.setOnClickListener { dismiss() }
    }
}
