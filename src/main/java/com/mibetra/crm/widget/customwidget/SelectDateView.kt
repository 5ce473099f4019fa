/*
 * A form row that shows a date or date-time picked with a wheel TimePickerDialog, at the precision
 * chosen by formItem.type_date. The init block maps type_date to a picker type and a DatePattern.
 * That pattern is then used for the "fill_now" prefill, for text written by the picker listener
 * and for the not-before-now check. shapeText's text is the submitted value, and selectLong holds
 * the last picked millis so the picker reopens on it.
 */
package com.mibetra.crm.widget.customwidget

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.bootstrap.StringUtils
import app.util.date.DatePattern
import app.util.date.DateUtils
import app.crm.picker.RuleAndMustEntity
import app.main.base.widget.picker.model.PickerType
import com.mibetra.crm.R
import com.mibetra.crm.activity.FormWidgetActivity
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.databinding.ViewSelectDateBinding
import com.mibetra.crm.widget.tiempicker.TimePickerDialog
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 自定义表单 组件  - 日期选择时间
 *
 */
@SuppressLint("SimpleDateFormat")
class SelectDateView(
    val activity: BaseActivity,
    private val formItem: FormResEntity.FormItemEntity
) : MustInputFrameLayout(activity) {

    /**
     * Initialized before the init block that reads its views, since initializers and init run in
     * source order.
     */
    private val binding: ViewSelectDateBinding =
        ViewSelectDateBinding.inflate(LayoutInflater.from(activity), this, true)
    /**
     * Replaced by a freshly built dialog on every click of shapeText.
     */
    private var timePicker = TimePickerDialog()
    private var timeType = PickerType.YEAR_MONTH_DAY
    private var pattern = DatePattern.YYYY_MM_DD.pattern
    /**
     * Starts at construction time, and prefilled text never updates it, so until the user picks a
     * date the picker opens on the moment the view was built.
     */
    private var selectLong: Long = Date().time

    init {
        binding.container.setVisibility(if (formItem.visible == 1) View.VISIBLE else View.GONE)
        binding.titleText.setVisibility(if (formItem.required == 1) View.VISIBLE else View.INVISIBLE)
        this.mustInput = formItem.required == 1
        binding.subtitleText.text = formItem.title
        binding.shapeText.isEnabled = formItem.editable == 1
        if (StringUtils.isEmpty(formItem.placeholder)) {
            binding.shapeText.hint = "请选择日期 - 请选择时间"
        } else {
            binding.shapeText.hint = formItem.placeholder
        }
        binding.imageIcon.setVisibility(if (StringUtils.isEmpty(formItem.desc_mte)) View.GONE else View.VISIBLE)
        binding.imageIcon.setOnClickListener {
            FormWidgetActivity.start(activity, formItem.desc_mte)
        }

        // Both "yymmddhhii" and "yymmddhhiiss" map to PickerType.ALL with the minute-level
        // pattern, and unknown values fall back to day precision.
        when (formItem.type_date) {
            "yymmdd" -> {
                timeType = PickerType.YEAR_MONTH_DAY
                pattern = DatePattern.YYYY_MM_DD.pattern
            }
            "yymmddhh" -> {
                timeType = PickerType.YEAR_MONTH_DAY_HOUR
                pattern = DatePattern.YYYY_MM_DD_HH.pattern
            }
            "yymmddhhii" -> {
                timeType = PickerType.ALL
                pattern = DatePattern.YYYY_MM_DD_HH_MM.pattern
            }
            "yymmddhhiiss" -> {
                timeType = PickerType.ALL
                pattern = DatePattern.YYYY_MM_DD_HH_MM.pattern
            }
            else -> {
                timeType = PickerType.YEAR_MONTH_DAY
                pattern = DatePattern.YYYY_MM_DD.pattern
            }
        }
        if (formItem.default == "custom") {
            if (!StringUtils.isEmpty(formItem.default_value)) {
                binding.shapeText.setTextColor(resources.getColor(R.color.text_333333))
                // The custom default_value is shown exactly as stored and is not reformatted to
                // the pattern, but isNotBeforeNow still parses it with the pattern.
                binding.shapeText.text = formItem.default_value
            }
        } else if (formItem.default == "fill_now") {
            binding.shapeText.setTextColor(resources.getColor(R.color.text_333333))
            val format = SimpleDateFormat(pattern)
            // The current time is formatted with the chosen pattern; with the day pattern, for
            // example, only the date part appears.
            binding.shapeText.text = format.format(Date(System.currentTimeMillis()))
        } else {
            // This branch only sets a hint and leaves the text empty, so getContentValue sees no
            // value.
            if (!StringUtils.isEmpty(formItem.placeholder)) {
                binding.shapeText.setTextColor(resources.getColor(R.color.text_999999))
                binding.shapeText.hint = formItem.placeholder
            }
        }

        binding.shapeText.setOnClickListener {
            // Rebuilt on every click so the dialog opens on the current selectLong and uses the
            // current timeType.
            val build = TimePickerDialog.TimePickerDialogBuilder()
                .setCyclic(false)
                .setShowLabel(true)
                .setTitle(formItem.title)
                .setType(timeType)
                .setSelectedMillis(selectLong)
                .setWheelCount(16)
                .setListener { _, millis ->
                    selectLong = millis
                    // The text written here is what getContentValue submits and validates.
                    binding.shapeText.text = DateUtils.formatMillis(millis, pattern)
                    binding.shapeText.setTextColor(resources.getColor(R.color.text_333333))
                }.build()
            timePicker = build
            timePicker?.let {
                if (!it.isAdded) {
                    timePicker.show(
                        (ctx as AppCompatActivity).supportFragmentManager,
                        "all"
                    )
                }
            }

        }

        // Runs last in init, so edit_name replaces any custom, fill_now or placeholder state.
        if (!StringUtils.isEmpty(formItem.edit_value) && !StringUtils.isEmpty(formItem.edit_name)) {
            binding.shapeText.setTextColor(resources.getColor(R.color.text_333333))
            binding.shapeText.text = formItem.edit_name
        }
    }

    //必填项，但是没有填写的的提示内容
    private val mustHint: String
        get() {
            return if (!StringUtils.isEmpty(formItem.title)) "${formItem.title} 必填" else ""
        }

    //规则不满足提示
    private val ruleHint: String
        get() {
            return if (!StringUtils.isEmpty(formItem.title)) "${formItem.title} 不可小于当前时间" else "不可小于当前时间"
        }


    /**
     * Returns true whenever gt_current is not 1. Otherwise the current time is formatted and
     * reparsed with the same pattern, which truncates "now" to that precision. With the day
     * pattern, today's date parses to today's midnight and passes, while yesterday's date fails.
     */
    fun isNotBeforeNow(time: String): Boolean {
        if (formItem.gt_current != 1) {
            return true
        }
        val millis = DateUtils.parseToMillis(time, pattern)
        return millis >= DateUtils.parseToMillis(DateUtils.formatMillis(System.currentTimeMillis(), pattern), pattern)
    }

    /**
     * Because placeholders go into the hint rather than the text, an empty text here always means
     * nothing is shown; non-empty text must also pass isNotBeforeNow.
     */
    override fun getContentValue(): RuleAndMustEntity {
        val text = binding.shapeText.text.toString()
        val ruleAndMustEntity = RuleAndMustEntity(false, "")
        if (StringUtils.isEmpty(text)) {
            if (getMustInput()) {
                ruleAndMustEntity.isSatisfied = false
                ruleAndMustEntity.setContentValue(mustHint)
            } else {
                ruleAndMustEntity.isSatisfied = true
                ruleAndMustEntity.setContentValue("")
            }
        } else {
            if (isNotBeforeNow(text)) {
                ruleAndMustEntity.isSatisfied = true
                ruleAndMustEntity.setContentValue(text)
            } else {
                ruleAndMustEntity.isSatisfied = false
                ruleAndMustEntity.setContentValue(ruleHint)
            }
        }
        return ruleAndMustEntity
    }

    /**
     * This class does not override setMust, so the required marker keeps whatever visibility init
     * gave it.
     */
    override fun setWidgetType(widgetType: Int) {}

    override fun getWidgetType(): Int {
        return 4
    }
}
