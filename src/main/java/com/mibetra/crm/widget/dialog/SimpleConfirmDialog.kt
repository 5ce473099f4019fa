/*
 * A confirm/cancel dialog built on a view-binding base. Callers set message and listener; once the
 * binding exists, actionText shows the message, and taps on titleText and messageText report
 * confirm and cancel.
 */
package com.mibetra.crm.widget.dialog

import androidx.activity.ComponentActivity
import app.crm.dialog.ConfirmCancelListener
import com.jalnedor.app.basedialog.BaseViewBindingDialog
import com.mibetra.crm.databinding.DialogSimpleConfirmBinding

class SimpleConfirmDialog(activity: ComponentActivity) :
    BaseViewBindingDialog<DialogSimpleConfirmBinding>(activity, 0) {

    var message: String? = null
    var listener: ConfirmCancelListener? = null

    override fun onBindingCreated(binding: DialogSimpleConfirmBinding) {
        // message is read only here, so later changes don't reach actionText.
        binding.actionText.text = message
        binding.titleText.setOnClickListener {
            listener?.onConfirm()
        }
        binding.messageText.setOnClickListener {
            listener?.onCancel()
        }
    }

    override fun initData() {}
    override fun release() {}
    override fun onShow() {}
    override fun onDismissed() {}
}
