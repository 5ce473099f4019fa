/*
 * A form row that lets the user pick a province, city and district through
 * CityNoTownSelectorDialog and, depending on formItem.type_site, also type a detailed address. The
 * init block applies the visibility, required, editable and prefill flags from the FormItemEntity.
 * The dialog callback writes the joined region names into selectButton's text, and that text is
 * the only record of the chosen region. mustHint and getContentValue read it back and treat an
 * empty string or the "请选择城市" prompt as nothing chosen, and getContentValue returns either a hint
 * or a JSON array of the answers.
 */
package com.mibetra.crm.widget.customwidget

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.bootstrap.StringUtils
import app.crm.picker.RuleAndMustEntity
import com.mibetra.crm.R
import com.mibetra.crm.activity.FormWidgetActivity
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.bean.office.client.RegionBean
import com.mibetra.crm.databinding.ViewSelectCityBinding
import com.mibetra.crm.widget.dialog.CityNoTownSelectorDialog
import org.json.JSONArray

/**
 * 自定义表单 组件  - 地区  选择省市区
 *
 */
class SelectCityView(
    val activity: BaseActivity,
    private val formItem: FormResEntity.FormItemEntity,
    val targetView: View
) : MustInputFrameLayout(activity) {

    /**
     * Property initializers and init blocks run in source order, so binding is declared first and
     * its views already exist when cityDialog and the init block use them.
     */
    private val binding: ViewSelectCityBinding =
        ViewSelectCityBinding.inflate(LayoutInflater.from(activity), this, true)

    /**
     * 选择城市
     */
    private val cityDialog =
        CityNoTownSelectorDialog(ctx as AppCompatActivity) { provinceBean, cityBean, districtBean ->
            setRegionText(provinceBean, cityBean, districtBean)
        }


    init {
        binding.contentLayout.setVisibility(if (formItem.visible == 1) View.VISIBLE else View.GONE)
        binding.titleText.setVisibility(if (formItem.required == 1) View.VISIBLE else View.GONE)
        this.mustInput = formItem.required == 1
        binding.infoText.text = formItem.title
        // Only the "custom" default prefills the saved region text and detail; any other default
        // shows the grey "请选择城市" prompt, which the later checks treat as empty.
        if (formItem.default == "custom") {
            if (!StringUtils.isEmpty(formItem.province_city_district_value)) {
                binding.selectButton.text = formItem.province_city_district_value
                binding.selectButton.setTextColor(resources.getColor(R.color.text_333333))
            }
            if (!StringUtils.isEmpty(formItem.detail_value)) {
                binding.inputEdit.setText(formItem.detail_value)
            }
        } else {
            binding.selectButton.text = "请选择城市"
            binding.selectButton.setTextColor(resources.getColor(R.color.text_999999))
        }
        // Only the region button is disabled when the item is not editable; the enabled state of
        // the detail field is left as the layout sets it.
        binding.selectButton.isEnabled = formItem.editable == 1

        binding.icon.setVisibility(if (StringUtils.isEmpty(formItem.desc_mte)) View.GONE else View.VISIBLE)

        binding.icon.setOnClickListener {
            FormWidgetActivity.start(activity, formItem.desc_mte)
        }
        // For any other type_site, neither branch runs here or in getContentValue, so
        // getContentValue returns the initial unsatisfied entity with empty content and mustHint
        // is "".
        if (formItem.type_site == "province_city_district") {
            binding.inputEdit.setVisibility(View.GONE)
        } else if (formItem.type_site == "province_city_district_detail") {
            binding.inputEdit.setVisibility(View.VISIBLE)
        }
        binding.selectButton.setOnClickListener {
            cityDialog.show(targetView)
        }
        // This runs after the default handling, so a non-empty edit_value/edit_name pair replaces
        // both the custom value and the prompt with edit_name.
        if (!StringUtils.isEmpty(formItem.edit_value) && !StringUtils.isEmpty(formItem.edit_name)) {
            binding.selectButton.text = formItem.edit_name
        }
    }

    //必填项，但是没有填写的的提示内容
    private val mustHint: String
        get() {
            val text = binding.selectButton.text.toString()
            val editText = binding.inputEdit.text.toString().trim()

            if (formItem.type_site == "province_city_district") {
                // The region check comes first, so when both parts are missing the message names
                // the field title, and "详细地址必填" appears only once a region is chosen.
                return if (StringUtils.isEmpty(text) || text == "请选择城市") "${formItem.title} 必填" else ""
            } else if (formItem.type_site == "province_city_district_detail") {
                return if (StringUtils.isEmpty(text) || text == "请选择城市") "${formItem.title} 必填" else if (StringUtils.isEmpty(
                        editText
                    )
                ) "详细地址必填" else ""
            }
            return ""
        }

    /**
     * Concatenates the non-null region names with no separator, e.g. names A, B and null give
     * "AB"; with all three null the button shows "" in the dark colour, which getContentValue
     * treats as missing.
     */
    fun setRegionText(provinceBean: RegionBean?, cityBean: RegionBean?, districtBean: RegionBean?) {
        var sb = StringBuffer()
        if ((provinceBean != null)) {
            sb.append(provinceBean.region_name)
        }
        if ((cityBean != null)) {
            sb.append(cityBean.region_name)
        }
        if ((districtBean != null)) {
            sb.append(districtBean.region_name)
        }
        binding.selectButton.setTextColor(resources.getColor(R.color.text_333333))
        binding.selectButton.text = sb.toString()
    }

    /**
     * For example, type "province_city_district" with button text X gives satisfied content ["X"],
     * and the detail type with X and detail "12 Road" gives ["X","12 Road"].
     */
    override fun getContentValue(): RuleAndMustEntity {

        // Starts unsatisfied with empty content; each branch of the two known types overwrites
        // both fields.
        val ruleAndMustEntity = RuleAndMustEntity(false, "")

        val text = binding.selectButton.text.toString()
        // The detail text is trimmed, so a field holding only spaces counts as empty.
        val editText = binding.inputEdit.text.toString().trim()
        val list = ArrayList<String>()
        if (formItem.type_site == "province_city_district") {
            if (StringUtils.isEmpty(text) || text == "请选择城市") {
                if (getMustInput()) {
                    ruleAndMustEntity.isSatisfied = false
                    ruleAndMustEntity.setContentValue(mustHint)
                } else {
                    // An optional, untouched field submits an empty string rather than an empty
                    // JSON array.
                    ruleAndMustEntity.isSatisfied = true
                    ruleAndMustEntity.setContentValue("")
                }
            } else {
                list.add(text)
                ruleAndMustEntity.isSatisfied = true
                ruleAndMustEntity.setContentValue(JSONArray(list).toString())
            }
        } else if (formItem.type_site == "province_city_district_detail") {
            if (StringUtils.isEmpty(text) || text == "请选择城市") {
                if (getMustInput()) {
                    ruleAndMustEntity.isSatisfied = false
                    ruleAndMustEntity.setContentValue(mustHint)
                } else {
                    ruleAndMustEntity.isSatisfied = true
                    ruleAndMustEntity.setContentValue("")
                }
            } else if (StringUtils.isEmpty(editText)) {
                if (getMustInput()) {
                    ruleAndMustEntity.isSatisfied = false
                    ruleAndMustEntity.setContentValue(mustHint)
                } else {
                    ruleAndMustEntity.isSatisfied = true
                    ruleAndMustEntity.setContentValue("")
                }
            } else {
                list.add(text)
                list.add(editText)
                ruleAndMustEntity.isSatisfied = true
                ruleAndMustEntity.setContentValue(JSONArray(list).toString())
            }
        }
        return ruleAndMustEntity
    }

    override fun setMust(must: Boolean) {
        super.setMust(must)
        // Init hides the marker with GONE, but this uses INVISIBLE, so switching the requirement
        // off keeps the marker's space in the layout.
        binding.titleText.setVisibility(if (must) View.VISIBLE else View.INVISIBLE)
    }

    /**
     * The argument is ignored, so the value returned by getWidgetType cannot be changed.
     */
    override fun setWidgetType(widgetType: Int) {}

    override fun getWidgetType(): Int {
        return 11
    }
}
