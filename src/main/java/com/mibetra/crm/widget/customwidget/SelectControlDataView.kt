/*
 * A form row that lets the user choose one entry from a data dictionary list of type
 * formItem.control_data_type, shown in ControlDataDialog. Tapping titleText opens the dialog. Its
 * callback stores the item's value in selectValue, shows the item's name in titleText and passes
 * the item on to the optional outer callBack. Because getContentValue submits selectValue and not
 * the label text, an existing edit_value/edit_name pair has to fill both.
 */
package com.mibetra.crm.widget.customwidget

import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import app.bootstrap.StringUtils
import app.crm.picker.ControlItemCallback
import app.crm.picker.RuleAndMustEntity
import com.mibetra.crm.R
import com.mibetra.crm.activity.FormWidgetActivity
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.bean.office.ControlDataListItemEntity
import com.mibetra.crm.databinding.ViewSelectControlDataBinding

/**
 * 自定义表单 组件  -  对应控件内容选择组件， 公共的数据字典 选择内容
 *
 */
class SelectControlDataView(
    val activity: BaseActivity,
    private val formItem: FormResEntity.FormItemEntity,
    callBack: ControlItemCallback?
) : MustInputFrameLayout(activity) {

    /**
     * Declared before dataDialog and the init block, which reach its views, because initializers
     * run in source order.
     */
    private val binding: ViewSelectControlDataBinding =
        ViewSelectControlDataBinding.inflate(LayoutInflater.from(activity), this, true)

    //已经选择数据
    private var selectValue: String = ""

    //数据字典弹窗
    private var dataDialog: ControlDataDialog =
        ControlDataDialog(
            formItem.control_data_type,
            ctx as ComponentActivity,
            object : ControlItemCallback {
                override fun onItemSelected(item: ControlDataListItemEntity) {
                    // The value is what gets submitted; the name set below is for display only.
                    selectValue = item.value

                    binding.titleText.setText(item.name)
                    binding.titleText.setTextColor((ctx as ComponentActivity).resources.getColor(R.color.text_333333))
                    // The outer callback receives the same item after this view has updated, and
                    // nothing is forwarded when callBack is null.
                    callBack?.onItemSelected(item)
                }
            })

    init {
        binding.contentLayout.setVisibility(if (formItem.visible == 1) View.VISIBLE else View.GONE)
        binding.infoText.setVisibility(if (formItem.required == 1) View.VISIBLE else View.INVISIBLE)
        this.mustInput = formItem.required == 1
        binding.descText.text = formItem.title

        // A disabled label does not deliver clicks, so when the item is not editable the dialog
        // below cannot be opened.
        binding.titleText.isEnabled = formItem.editable == 1
        // The placeholder is written as text rather than as a hint, so the label is never empty;
        // emptiness is therefore judged from selectValue instead.
        binding.titleText.text = formItem.placeholder

        binding.titleText.setOnClickListener {
            dataDialog.show()
        }

        binding.icon.setVisibility(if (StringUtils.isEmpty(formItem.desc_mte)) View.GONE else View.VISIBLE)

        binding.icon.setOnClickListener {
            FormWidgetActivity.start(activity, formItem.desc_mte)
        }

        if (!StringUtils.isEmpty(formItem.edit_value) && !StringUtils.isEmpty(formItem.edit_name)) {
            binding.titleText.setText(formItem.edit_name)
            binding.titleText.setTextColor(ctx.resources.getColor(R.color.text_333333))
            selectValue = formItem.edit_value
        }
    }

    //必填项，但是没有填写的的提示内容
    private val mustHint: String
        get() {
            // Prefers the title, falls back to the placeholder, and yields "" when both are empty.
            if (!StringUtils.isEmpty(formItem.title)) {
                return "${formItem.title} 必填"
            } else {
                if (!StringUtils.isEmpty(formItem.placeholder)) {
                    return "${formItem.placeholder} 必填"
                }
            }
            return ""
        }


    /**
     * An empty selectValue on a required field gives unsatisfied plus the hint; otherwise the raw
     * value string is returned, not wrapped in a JSON array.
     */
    override fun getContentValue(): RuleAndMustEntity {
        val ruleAndMustEntity = RuleAndMustEntity(false, "")
        if (StringUtils.isEmpty(selectValue)) {
            if (getMustInput()) {
                ruleAndMustEntity.isSatisfied = false
                ruleAndMustEntity.setContentValue(mustHint)
            } else {
                ruleAndMustEntity.isSatisfied = true
                ruleAndMustEntity.setContentValue("")
            }
        } else {
            ruleAndMustEntity.isSatisfied = true
            ruleAndMustEntity.setContentValue(selectValue)
        }
        return ruleAndMustEntity
    }

    override fun setMust(must: Boolean) {
        super.setMust(must)
        // Uses INVISIBLE like init, so the marker keeps its space whether or not the field is
        // required.
        binding.infoText.setVisibility(if (must) View.VISIBLE else View.INVISIBLE)
    }

    override fun setWidgetType(widgetType: Int) {}

    override fun getWidgetType(): Int {
        return 14
    }
}
