/*
 * Renders one form field read-only as a label and value row. The title goes into valueText and the
 * stored edit_name into infoText, with a fixed placeholder when the name is empty. A field of type
 * 14 mapped to CRM_DEAL_CLIENT_ID becomes a colored link to the client detail screen and also
 * shows a phone image that opens a call popup. Every other field hides that image.
 */
package com.mibetra.crm.widget.customwidget

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.bootstrap.StringUtils
import app.util.ToastUtils
import com.mibetra.crm.R
import com.mibetra.crm.activity.office.ClientInfoActivity
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.bean.base.BaseEntity
import com.mibetra.crm.bean.office.DialogBean
import com.mibetra.crm.databinding.ViewFormShowItemBinding
import com.mibetra.crm.widget.dialog.CallPhonePopupWindow

class FormShowItemView(val ctx: Context, private val formItem: FormResEntity.FormItemEntity) : FrameLayout(ctx) {

    private val binding = ViewFormShowItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.run {
            valueText.text = formItem.title
            infoText.text = if (StringUtils.isEmpty(formItem.edit_name)) {
                "(空)"
            } else formItem.edit_name
            // INVISIBLE rather than GONE, so optional rows keep the marker's space and line up
            // with required ones.
            titleText.visibility = if (formItem.required == 1) View.VISIBLE else View.INVISIBLE
            icon.visibility = if (formItem.type == 12) View.VISIBLE else View.GONE
            if (formItem.type == 14 && formItem.column_map == "CRM_DEAL_CLIENT_ID") {
                image.visibility = View.VISIBLE
                infoText.setTextColor(ctx.resources.getColor(R.color.color3ca3ff))
                // The link is attached only when both the name and the client ID are present;
                // otherwise the text is colored but does nothing on click.
                if (!StringUtils.isEmpty(formItem.edit_name) && !StringUtils.isEmpty(formItem.edit_value)) {
                    infoText.setOnClickListener {
                        val intent = Intent(ctx, ClientInfoActivity::class.java)
                        intent.putExtra("CLIENT_ID", formItem.edit_value)
                        intent.putExtra("CLIENT_RTYPE", 1)
                        ctx.startActivity(intent)
                    }
                }
            } else {
                image.visibility = View.GONE
            }
            // The listener is attached for every field but can only be reached while the image is
            // visible, which is only the client case. ctx must be an AppCompatActivity, or the
            // cast throws on click. The popup anchors to the divider, and any onResult callback
            // shows a failure toast.
            image.setOnClickListener {
                CallPhonePopupWindow(ctx as AppCompatActivity, formItem.edit_value, formItem.edit_name, formItem.call_mobile, object : CallPhonePopupWindow.OnCallResultListener {
                    override fun onResult(dialog: BaseEntity<DialogBean>) {
                        ToastUtils.showToast("获取号码失败")
                    }
                }).showPopup(divider, 0)
            }
        }
    }
}
