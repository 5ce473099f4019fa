/*
 * Shows a header with two labels, inflated straight into this FrameLayout. The accompany name goes
 * to the first text and the client name to the second, the opposite of the constructor's argument
 * order.
 */
package com.mibetra.crm.widget.customwidget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mibetra.crm.databinding.ViewAccompanyDetailHeaderBinding

/**
 * 陪访详情头部视图
 */
class AccompanyDetailHeaderView(val ctx: Context, clientName: String, accompanyName: String) : FrameLayout(ctx) {

    private val binding = ViewAccompanyDetailHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.secondText.text = clientName
        binding.firstText.text = accompanyName
    }

}
