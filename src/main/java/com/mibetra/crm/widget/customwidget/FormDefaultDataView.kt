/*
 * Shows one preset form field and reports its value for form submission. Two column_map keys are
 * bound to the ClientSellerEntity passed in: the view shows the client or seller name, and
 * getContentValue returns the matching ID as satisfied. Any other key is drawn from the
 * FormItemEntity (title, hint, help icon, stored edit_name). Its submitted value comes only from
 * edtValue, which callers must set separately. The field starts as required, so an empty edtValue
 * fails validation unless setMust(false) is called after construction.
 */
package com.mibetra.crm.widget.customwidget

import android.view.LayoutInflater
import android.view.View
import app.bootstrap.StringUtils
import app.crm.picker.RuleAndMustEntity
import com.mibetra.crm.activity.FormWidgetActivity
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.bean.office.follow.ClientSellerEntity
import com.mibetra.crm.databinding.ViewFormDefaultDataBinding

class FormDefaultDataView(val activity: BaseActivity, private val formItem: FormResEntity.FormItemEntity, private val clientSeller: ClientSellerEntity) : MustInputFrameLayout(activity) {

    private val binding = ViewFormDefaultDataBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Reads and writes the shown value text directly; it is independent of edtValue, so setting it
     * does not change what getContentValue returns.
     */
    var tv: String
        get() = binding.valueText.text.toString()
        set(tv) = binding.valueText.setText(tv)

    /**
     * Value submitted for the generic case; the empty string it starts with counts as missing
     * input.
     */
    var edtValue = ""

    init {
        // Every instance starts required, whatever formItem.required says.
        mustInput = true
        when (formItem.column_map) {
            "crm_seller_follow_accompany_log_client_id" -> {
                binding.run {
                    infoText.setText("客户")
                    valueText.setText(clientSeller.clientName)
                }
            }
            "crm_seller_follow_accompany_log_seller_id" -> {
                binding.run {
                    infoText.setText("跟进人")
                    valueText.setText(clientSeller.sellerName)
                }
            }
            else -> {
                binding.run {
                    // Only this branch applies formItem.visible and the desc_mte help icon; for
                    // the two preset keys both stay as the layout defines them.
                    contentLayout.visibility = if (formItem.visible == 1) View.VISIBLE else View.GONE
                    infoText.text = formItem.title
                    valueText.hint = "暂无数据"
                    icon.visibility = if (StringUtils.isEmpty(formItem.desc_mte)) View.GONE else View.VISIBLE
                    icon.setOnClickListener {
                        FormWidgetActivity.start(activity, formItem.desc_mte)
                    }
                    // The stored name is shown only when both the stored value and the name are
                    // non-empty; edtValue is not filled from them here.
                    if (!StringUtils.isEmpty(formItem.edit_value) && !StringUtils.isEmpty(formItem.edit_name)) {
                        valueText.text = formItem.edit_name
                    }
                }
            }
        }
    }

    override fun getContentValue(): RuleAndMustEntity {
        var res = RuleAndMustEntity(false, "")
        when (formItem.column_map) {
            "crm_seller_follow_accompany_log_client_id" -> {
                res.apply {
                    isSatisfied = true
                    contentValue = clientSeller.clientId
                }
            }
            "crm_seller_follow_accompany_log_seller_id" -> {
                res.apply {
                    isSatisfied = true
                    contentValue = clientSeller.sellerId
                }
            }
            else -> {
                // The result is built from edtValue, not from the shown text: edtValue "" with
                // mustInput true gives isSatisfied false and the text from getMustHint.
                if (StringUtils.isEmpty(edtValue)) {
                    if (mustInput) {
                        res.apply {
                            isSatisfied = false
                            contentValue = getMustHint()
                        }
                    } else {
                        res.apply {
                            isSatisfied = true
                            contentValue = ""
                        }
                    }
                } else {
                    res.apply {
                        isSatisfied = true
                        contentValue = edtValue
                    }
                }
            }
        }
        return res
    }

    override fun getWidgetType(): Int = 15

    override fun setWidgetType(type: Int) {}

    /**
     * Uses the title, else the placeholder, followed by a space and the required marker; with both
     * empty the result is just " 必填".
     */
    fun getMustHint() = "${when {
        !StringUtils.isEmpty(formItem.title) -> formItem.title
        !StringUtils.isEmpty(formItem.placeholder) -> formItem.placeholder
        else -> ""
    }} 必填"
}
