/*
 * Renders a single-select form field whose choice lives in the `selected` flags of the option
 * objects. Tapping the label opens DropDownRadioDialog. The position callback toggles the tapped
 * option, clears all others, redraws the label and notifies formWidgetSelectChange. At
 * construction, a "custom" default and then edit prefill can preselect an option, and edit prefill
 * wins because it runs last. getContentValue returns the value of the first selected option and
 * applies the required check from mustInput.
 */
package com.mibetra.crm.widget.customwidget

import android.view.LayoutInflater
import ui.callback.Callback
import app.bootstrap.StringUtils
import app.util.showToast
import app.crm.picker.RuleAndMustEntity
import com.mibetra.crm.R
import com.mibetra.crm.activity.FormWidgetActivity
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.adapter.SelectDropDownRadioItemAdapter
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.databinding.ViewDropDownRadioBinding

class DropDownRadioView(
    val activity: BaseActivity,
    private val entity: FormResEntity.FormItemEntity,
    val formWidgetSelectChange: Callback?,
) : MustInputFrameLayout(activity) {

    private val binding = ViewDropDownRadioBinding.inflate(LayoutInflater.from(activity), this, true)

    /**
     * Shared by the dialog callback, the prefill steps and getContentValue; the flags on its items
     * are the widget's only selection state.
     */
    private val options = entity.options

    /**
     * Uses the title, else the placeholder, followed by the required suffix; it is empty when both
     * are empty.
     */
    private fun getMustHint(): String {
        return if (!StringUtils.isEmpty(entity.title)) {
            "${entity.title} 必填"
        } else if (!StringUtils.isEmpty(entity.placeholder)) {
            "${entity.placeholder} 必填"
        } else {
            ""
        }
    }

    init {
        binding.container.visibility = if (entity.visible == 1) VISIBLE else GONE
        // INVISIBLE rather than GONE keeps the marker's space when the field is optional.
        binding.firstLabel.visibility = if (entity.required == 1) VISIBLE else INVISIBLE
        mustInput = entity.required == 1

        binding.thirdLabel.text = entity.title
        binding.secondLabel.text = entity.placeholder
        binding.icon.visibility = if (!StringUtils.isEmpty(entity.desc_mte)) VISIBLE else GONE
        binding.icon.setOnClickListener {
            FormWidgetActivity.start(activity, entity.desc_mte)
        }
        binding.secondLabel.setOnClickListener {
            // When options are null or empty, it only shows a toast and opens no dialog.
            if (entity.options.isNullOrEmpty()) {
                showToast("暂无数据")
            } else {
                val dialog =
                    DropDownRadioDialog(entity.title, entity.options, object : SelectDropDownRadioItemAdapter.OptionSelectListener {
                        // With options A, B, C and B selected: tapping B flips it off, result
                        // stays empty and the placeholder returns; tapping C clears B, selects C
                        // and shows "C".
                        override fun onItemSelected(position: Int) {
                            var result = ""
                            for ((index, _) in options.withIndex()) {
                                if (index == position) {
                                    // Tapping the selected option again clears it
                                    options[index].selected = !options[index].selected
                                    if (options[index].selected) {
                                        result = options[index].label
                                    }
                                } else {
                                    options[index].selected = false
                                }
                            }
                            if (result.isEmpty()) {
                                binding.secondLabel.setTextColor(resources.getColor(R.color.gray_7f808d))
                                binding.secondLabel.text = entity.placeholder
                            } else {
                                binding.secondLabel.setTextColor(resources.getColor(R.color.black_757575))
                                binding.secondLabel.text = result
                            }
                            // Fires after the flags and label are updated, so a listener that
                            // calls getContentValue sees the new choice.
                            formWidgetSelectChange?.onDone()
                        }
                    }, activity)
                dialog.show()
            }
        }

        // A "custom" default selects the option whose value equals default_value and shows its label.
        if (entity.default == "custom" && !StringUtils.isEmpty(entity.default_value)) {
            // If several options share default_value, all of them are selected but only the first
            // one's label is shown.
            var defaultLabel = ""
            options.forEachIndexed { index, _ ->
                options[index].selected = options[index].value == entity.default_value
                if (options[index].selected && defaultLabel.isEmpty()) {
                    defaultLabel = options[index].label
                }
            }
            // With no matching option, every flag has already been cleared and the placeholder
            // stays.
            if (defaultLabel.isNotEmpty()) {
                binding.secondLabel.text = defaultLabel
                binding.secondLabel.setTextColor(resources.getColor(R.color.black_757575))
            }
        }

        // Runs after the default step, so an edit value replaces both the label and the flags set
        // there; matching is plain equality on the whole edit_value string.
        if (!StringUtils.isEmpty(entity.edit_value) && !StringUtils.isEmpty(entity.edit_name)) {
            binding.secondLabel.text = entity.edit_name
            binding.secondLabel.setTextColor(resources.getColor(R.color.black_757575))
            options.forEachIndexed { index, _ ->
                options[index].selected = options[index].value == entity.edit_value
            }
        }
    }

    override fun getContentValue(): RuleAndMustEntity {
        val ruleAndMustEntity = RuleAndMustEntity(false, "")
        var result = ""
        // Only the first selected option counts; the loop stops there even if prefill selected
        // several.
        for (it in options) {
            if (it.selected) {
                result = it.value
                break
            }
        }
        // An empty result fails with the hint only when the field is required; an optional field
        // passes with "".
        if (StringUtils.isEmpty(result)) {
            if (mustInput) {
                ruleAndMustEntity.isSatisfied = false
                ruleAndMustEntity.contentValue = getMustHint()
            } else {
                ruleAndMustEntity.isSatisfied = true
                ruleAndMustEntity.contentValue = ""
            }
        } else {
            ruleAndMustEntity.isSatisfied = true
            ruleAndMustEntity.contentValue = result
        }
        return ruleAndMustEntity
    }

    override fun setMust(must: Boolean) {
        super.setMust(must)
        binding.firstLabel.visibility = if (must) VISIBLE else INVISIBLE
    }

    override fun getWidgetType(): Int {
        return 7
    }

    /**
     * Ignores the argument, so the type code stays fixed.
     */
    override fun setWidgetType(widgetType: Int) {
    }

}
