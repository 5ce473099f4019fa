/*
 * Shows a form item as a multiple-choice list of options in a wrapping flex layout and reports the
 * selected values for validation. Init sets visibility from the item's visible and required flags,
 * prefills selection from edit_value, then hands the options to the adapter. Each toggle writes
 * the option's selected flag in place, refreshes that row and notifies formWidgetSelectChange.
 * getContentValue reads the same option objects, so the options list is the state shared by
 * prefill, toggling and validation.
 */
package com.mibetra.crm.widget.customwidget

import android.view.LayoutInflater
import android.view.View
import ui.callback.Callback
import app.bootstrap.StringUtils
import app.crm.picker.RuleAndMustEntity
import com.google.android.flexbox.FlexboxLayoutManager
import com.mibetra.crm.activity.FormWidgetActivity
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.adapter.SelectMultipleItemAdapter
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.databinding.ViewSelectSingleBinding

class SelectMultipleView(
    val activity: BaseActivity,
    private val entity: FormResEntity.FormItemEntity,
    val formWidgetSelectChange: Callback?
) : MustInputFrameLayout(activity) {

    /**
     * Assigned in init after the listener that refers to it is created; the listener only
     * dereferences it inside onOptionChecked.
     */
    private lateinit var selectMultipleItemAdapter: SelectMultipleItemAdapter
    /**
     * Declared above init, so the layout is already inflated and attached when the init block
     * touches its views.
     */
    private val binding = ViewSelectSingleBinding.inflate(LayoutInflater.from(activity), this, true)
    /**
     * Same list reference as entity.options, so selection flags set here are stored on the
     * entity's option objects.
     */
    private val options: List<FormResEntity.FormItemEntity.FormOptionEntity> = entity.options

    override fun getWidgetType(): Int = 6

    override fun setWidgetType(type: Int) {}

    /**
     * Joins selected values in list order with commas; for values a, b and c with a and c selected
     * it returns satisfied with "a,c". With nothing selected, a required item fails with the hint
     * and an optional one passes with an empty value.
     */
    override fun getContentValue(): RuleAndMustEntity {
        val ruleAndMustEntity = RuleAndMustEntity(false, "")
        var selectedValues = ""
        for (option in options) {
            if (option.selected) {
                selectedValues += if (selectedValues.isEmpty()) option.value else ",${option.value}"
            }
        }
        if (StringUtils.isNullOrEmpty(selectedValues)) {
            if (mustInput) {
                ruleAndMustEntity.satisfied = false
                ruleAndMustEntity.contentValue = getMustHint()
            } else {
                ruleAndMustEntity.satisfied = true
                ruleAndMustEntity.contentValue = ""
            }
        } else {
            ruleAndMustEntity.satisfied = true
            ruleAndMustEntity.contentValue = selectedValues
        }
        return ruleAndMustEntity
    }

    /**
     * Title plus a fixed suffix, or an empty string without a title.
     */
    private fun getMustHint(): String {
        if (!StringUtils.isNullOrEmpty(entity.title)) {
            return entity.title + " 必填"
        }
        return ""
    }

    override fun setMust(must: Boolean) {
        super.setMust(must)
        binding.titleText.visibility = if (must) View.VISIBLE else View.INVISIBLE
    }

    init {
        // Only the value 1 counts: anything else hides the whole item, or makes it optional.
        binding.container.visibility = if (entity.visible == 1) View.VISIBLE else View.GONE
        binding.titleText.visibility = if (entity.required == 1) View.VISIBLE else View.INVISIBLE
        mustInput = entity.required == 1
        binding.subtitleText.text = entity.title
        binding.imageIcon.visibility = if (StringUtils.isNullOrEmpty(entity.desc_mte)) View.GONE else View.VISIBLE
        binding.imageIcon.setOnClickListener {
            FormWidgetActivity.start(activity, entity.desc_mte)
        }
        selectMultipleItemAdapter =
            SelectMultipleItemAdapter(object : SelectMultipleItemAdapter.OptionCheckListener {
                // optionIndex indexes options directly, so it relies on the adapter rows keeping
                // the order passed to setList.
                override fun onOptionChecked(optionIndex: Int, checked: Boolean) {
                    options[optionIndex].selected = checked
                    selectMultipleItemAdapter.notifyItemChanged(optionIndex)
                    formWidgetSelectChange?.onDone()
                }
            })
        binding.recyclerView.layoutManager = FlexboxLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = selectMultipleItemAdapter
        // Each option whose value appears in the comma-separated edit_value is marked, and
        // edit_name must also be non-empty for any prefill to happen.
        if (!StringUtils.isNullOrEmpty(entity.edit_value) && !StringUtils.isNullOrEmpty(entity.edit_name)) {
            for (i in options.indices) {
                // Segments are compared exactly, so an edit_value of "1, 3" marks an option valued
                // "1" but not one valued "3", because of the leading space.
                if (entity.edit_value.split(",").contains(options[i].value)) {
                    options[i].selected = true
                }
            }
        }
        // Called last so the adapter receives options whose prefilled flags are already set.
        selectMultipleItemAdapter.setList(options)
    }
}
