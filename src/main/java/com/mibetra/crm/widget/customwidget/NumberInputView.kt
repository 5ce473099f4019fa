/*
 * Numeric input for one form field with optional bounds. The constructor configures the field from
 * the FormItemEntity and parses value_range into the limit flags and bounds. It pre-fills text
 * from default_value, then the custom default, then the stored edit_name, and the last one present
 * wins. getContentValue trims the text and applies the required check. It then parses the text as
 * a number and compares it with the bounds, replacing the value with a withTitle message when a
 * bound is exceeded.
 */
package com.mibetra.crm.widget.customwidget

import android.view.LayoutInflater
import android.view.View
import app.bootstrap.StringUtils
import app.crm.picker.RuleAndMustEntity
import com.mibetra.crm.activity.FormWidgetActivity
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.databinding.ViewInputNumberBinding

class NumberInputView(val activity: BaseActivity, private val formItem: FormResEntity.FormItemEntity) : MustInputFrameLayout(activity) {


    private val binding = ViewInputNumberBinding.inflate(LayoutInflater.from(activity), this, true)

    /**
     * Bound flags and values are public and read only at validation time, so callers may change
     * them after construction.
     */
    var limitInputMax = false
    var limitInputMin = false
    var max_value = 0
    var min_value = 0

    init {
        binding.run {
            contentLayout.visibility = if (formItem.visible == 1) View.VISIBLE else View.GONE
            titleText.visibility = if (formItem.required == 1) View.VISIBLE else View.INVISIBLE
            mustInput = formItem.required == 1
            infoText.text = formItem.title
            inputEdit.hint = formItem.placeholder
            inputEdit.isEnabled = formItem.editable == 1
            if (!StringUtils.isEmpty(formItem.default_value)) {
                inputEdit.setText(formItem.default_value)
            }
            icon.visibility = if (StringUtils.isEmpty(formItem.desc_mte)) View.GONE else View.VISIBLE
            icon.setOnClickListener {
                FormWidgetActivity.start(activity, formItem.desc_mte)
            }
            // value_range is either "max" or "min,max"
            if (!StringUtils.isEmpty(formItem.value_range)) {
                // One part sets only the max. Two or more set the min from the first part and the
                // max from the second, so "1,10" gives 1..10 and any further parts are ignored. A
                // part that is not an integer makes toInt throw during construction.
                val lens = formItem.value_range.split(",")
                if (lens.isNotEmpty()) {
                    if (lens.size == 1) {
                        limitInputMax = true
                        max_value = lens[0].toInt()
                    }
                    if (lens.size != 1) {
                        limitInputMin = true
                        limitInputMax = true
                        min_value = lens[0].toInt()
                        max_value = lens[1].toInt()
                    }
                }
            }
            // Repeats the default_value fill when default is "custom"; a stored edit_name below
            // overrides either.
            if (formItem.default == "custom") {
                inputEdit.setText(formItem.default_value)
            }
            if (!StringUtils.isEmpty(formItem.edit_value) && !StringUtils.isEmpty(formItem.edit_name)) {
                inputEdit.setText(formItem.edit_name)
            }
        }
    }

    private fun getMustHint() = "${
        when {
            !StringUtils.isEmpty(formItem.title) -> formItem.title
            !StringUtils.isEmpty(formItem.placeholder) -> formItem.placeholder
            else -> ""
        }
    } 必填"

    /**
     * Prefixes a range message with the title, or else the placeholder, using the same fallback as
     * getMustHint.
     */
    fun withTitle(hint: String) = "${
        when {
            !StringUtils.isEmpty(formItem.title) -> formItem.title
            !StringUtils.isEmpty(formItem.placeholder) -> formItem.placeholder
            else -> ""
        }
    } $hint"

    override fun getContentValue(): RuleAndMustEntity {

        val s = binding.inputEdit.text.toString().trim()
        val res = RuleAndMustEntity(false, "")
        if (StringUtils.isEmpty(s)) {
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
                contentValue = s
                val number = s.toDouble()
                // Bounds are inclusive: with range "1,10", "10" passes and "12" fails with the max
                // message. The max check runs last, so its message wins if both checks fire.
                if (limitInputMin && min_value > number) {
                    isSatisfied = false
                    contentValue = withTitle("最小输入为$min_value")
                }
                if (limitInputMax && max_value < number) {
                    isSatisfied = false
                    contentValue = withTitle("最大输入为$max_value")
                }
            }
        }
        return res
    }

    /**
     * Updates the stored flag and the red asterisk together, so validation and display agree.
     */
    override fun setMust(must: Boolean) {
        super.setMust(must)
        binding.titleText.visibility = if (must) View.VISIBLE else View.INVISIBLE
    }

    override fun getWidgetType(): Int = 3

    override fun setWidgetType(type: Int) {}


}
