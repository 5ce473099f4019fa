/*
 * A form row that fills actionText with an address, either picked by the user or taken from the
 * device location. When formItem.default is "custom", tapping actionText opens AddressPicker: a
 * success replaces the text and a failure shows a toast. With any other default, the location is
 * requested while the view is built and again each time titleText is tapped. getContentValue
 * submits actionText's text as it stands and treats an empty string or "请选择定位" as nothing chosen.
 */
package com.mibetra.crm.widget.customwidget

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.bootstrap.StringUtils
import app.util.showToast
import app.crm.picker.AddressPicker
import app.crm.picker.LocationCallback
import app.crm.picker.RuleAndMustEntity
import com.mibetra.crm.R
import com.mibetra.crm.activity.FormWidgetActivity
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.databinding.ViewSelectLocationBinding
import com.mibetra.crm.utils.LocationUtils

/**
 * 自定义表单 组件  -  位置选择
 *
 */
class SelectLocationView(
    private val activity: BaseActivity,
    private val formItem: FormResEntity.FormItemEntity,
) : MustInputFrameLayout(activity) {

    /**
     * Initialized before the init block that reads its views, since initializers and init run in
     * source order.
     */
    private val binding: ViewSelectLocationBinding =
        ViewSelectLocationBinding.inflate(LayoutInflater.from(activity), this, true)

    init {
        binding.container.setVisibility(if (formItem.visible == 1) View.VISIBLE else View.GONE)
        binding.subtitleText.setVisibility(if (formItem.required == 1) View.VISIBLE else View.INVISIBLE)
        this.mustInput = formItem.required == 1
        binding.addressText.text = formItem.title
        // In custom mode a disabled actionText does not deliver clicks, so the address picker
        // cannot be opened.
        binding.actionText.isEnabled = formItem.editable == 1

        binding.imageIcon.setVisibility(if (StringUtils.isEmpty(formItem.desc_mte)) View.GONE else View.VISIBLE)

        binding.imageIcon.setOnClickListener {
            FormWidgetActivity.start(activity, formItem.desc_mte)
        }

        if (formItem.default == "custom") {

            binding.pinImage.setVisibility(View.VISIBLE)
            binding.titleText.setVisibility(View.GONE)
            binding.actionText.isClickable = true

            binding.actionText.setOnClickListener {
                AddressPicker(ctx as FragmentActivity).pickAddress(object : LocationCallback {
                    override fun onSuccess(result: String) {
                        binding.actionText.setTextColor(resources.getColor(R.color.text_333333))
                        binding.actionText.text = result
                    }

                    override fun onFailure(error: String) {
                        showToast(error)
                    }
                })
            }

        } else {
            // In this mode actionText has no listener, and only titleText triggers a fresh lookup.
            binding.actionText.isClickable = false

            binding.titleText.setVisibility(View.VISIBLE)
            binding.pinImage.setVisibility(View.GONE)
            // The lookup starts during construction; if onLocation runs after init finishes, its
            // address overwrites the edit_name prefill set below.
            getLocationInfo()
            binding.titleText.setOnClickListener {
                getLocationInfo()
            }
        }


        // Only the text is set; the text colour stays as the layout or an earlier step left it.
        if (!StringUtils.isEmpty(formItem.edit_value) && !StringUtils.isEmpty(formItem.edit_name)) {
            binding.actionText.text = formItem.edit_name
        }
    }

    /**
     * Only the success path is handled: the callback writes it.address into actionText in the dark
     * colour.
     */
    private fun getLocationInfo() {
        LocationUtils.getLocationInfo(
            activity,
            onLocation = {
                binding.actionText.setTextColor(resources.getColor(R.color.text_333333))
                binding.actionText.text = it.address
            }
        )
    }

    //必填项，但是没有填写的的提示内容
    private val mustHint: String
        get() {
            return if (!StringUtils.isEmpty(formItem.title)) "${formItem.title} 必填" else ""
        }

    /**
     * Returns the plain address text rather than a JSON array; an optional field with no address
     * returns satisfied with "".
     */
    override fun getContentValue(): RuleAndMustEntity {
        val text = binding.actionText.text.toString()
        val ruleAndMustEntity = RuleAndMustEntity(false, "")
        if (StringUtils.isEmpty(text) || text == "请选择定位") {
            if (getMustInput()) {
                ruleAndMustEntity.isSatisfied = false
                ruleAndMustEntity.setContentValue(mustHint)
            } else {
                ruleAndMustEntity.isSatisfied = true
                ruleAndMustEntity.setContentValue("")
            }
        } else {
            ruleAndMustEntity.isSatisfied = true
            ruleAndMustEntity.setContentValue(text)
        }
        return ruleAndMustEntity
    }

    override fun setMust(must: Boolean) {
        super.setMust(must)
        // Uses INVISIBLE, matching init, so the required marker keeps its space when hidden.
        binding.subtitleText.setVisibility(if (must) View.VISIBLE else View.INVISIBLE)
    }

    override fun setWidgetType(widgetType: Int) {}

    override fun getWidgetType(): Int {
        return 12
    }
}
