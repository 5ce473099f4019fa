/*
 * Renders a multi-select form field and keeps the user's choices as `selected` flags on the option
 * objects. Tapping the value label opens DropDownMultipleDialog. Its index-list callback clears
 * every flag, sets the chosen ones, and rewrites the label with the joined labels, or with the
 * placeholder when nothing is chosen. Edit prefill sets flags during construction. getContentValue
 * later reads the same flags to build a comma-joined value and run the required check, so those
 * flags are the state shared between picking and submitting.
 */
package com.mibetra.crm.widget.customwidget

import android.view.LayoutInflater
import ui.callback.Callback
import app.bootstrap.StringUtils
import app.crm.picker.IndexListCallback
import app.crm.picker.RuleAndMustEntity
import com.mibetra.crm.R
import com.mibetra.crm.activity.FormWidgetActivity
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.databinding.ViewDropDownRadioBinding

class DropDownMultipleView(
    val activity: BaseActivity,
    private val entity: FormResEntity.FormItemEntity,
    val formWidgetSelectChange: Callback?,
) : MustInputFrameLayout(activity) {
    /**
     * Inflating with attachToRoot true makes the layout a child of this frame layout.
     */
    private val binding = ViewDropDownRadioBinding.inflate(LayoutInflater.from(activity), this, true)

    /**
     * Holds the list read from entity.options at construction; the flags set on its items are what
     * getContentValue reads.
     */
    private var options = entity.options

    /**
     * Builds the validation message from the title if present, else the placeholder, each with the
     * required suffix; it is an empty string when both are empty.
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
        // Only visible == 1 shows the field and only required == 1 shows the marker; INVISIBLE
        // still keeps the marker's layout space.
        binding.container.visibility = if (entity.visible == 1) VISIBLE else GONE
        binding.firstLabel.visibility = if (entity.required == 1) VISIBLE else INVISIBLE
        // mustInput decides whether an empty selection fails in getContentValue.
        mustInput = entity.required == 1

        binding.thirdLabel.text = entity.title
        binding.secondLabel.text = entity.placeholder


        binding.icon.visibility = if (!StringUtils.isEmpty(entity.desc_mte)) VISIBLE else GONE
        binding.icon.setOnClickListener {
            FormWidgetActivity.start(activity, entity.desc_mte)
        }

        binding.secondLabel.setOnClickListener {
            val dialog =
                DropDownMultipleDialog(entity.title, entity.options, object : IndexListCallback {
                    // selectIndexList holds indices into options.
                    override fun onIndicesSelected(selectIndexList: List<Int>) {
                        // Runs before the flags change, so a listener that calls getContentValue
                        // right away still sees the previous selection.
                        formWidgetSelectChange?.onDone()
                        // Clears every flag first, so options dropped from an earlier pick do not
                        // stay selected.
                        for ((index, _) in options.withIndex()) {
                            options[index].selected = false
                        }


                        var result = ""
                        // The label follows the order of selectIndexList: indices [2, 0] over
                        // labels A, B, C give "C,A".
                        for (it in selectIndexList) {
                            options[it].selected = true
                            result += if (result.isEmpty()) {
                                options[it].label
                            } else {
                                ",${options[it].label}"
                            }
                        }

                        // An empty index list resets the label to the gray placeholder.
                        if (result.isEmpty()) {
                            binding.secondLabel.setTextColor(resources.getColor(R.color.gray_7f808d))
                            binding.secondLabel.text = entity.placeholder
                        } else {
                            binding.secondLabel.setTextColor(resources.getColor(R.color.black_757575))
                            binding.secondLabel.text = result
                        }
                    }

                }, activity)
            dialog.show()
        }

        // Prefill shows edit_name as given. It marks each option whose value appears in the
        // comma-separated edit_value string.
        if (!StringUtils.isEmpty(entity.edit_value) && !StringUtils.isEmpty(entity.edit_name)) {
            binding.secondLabel.text = entity.edit_name
            binding.secondLabel.setTextColor(resources.getColor(R.color.black_757575))
            options.forEachIndexed { index, _ ->
                if (entity.edit_value?.split(",")?.contains(options[index].value) == true) {
                    options[index].selected = true
                }
            }
        }
    }

    override fun getContentValue(): RuleAndMustEntity {
        val ruleAndMustEntity = RuleAndMustEntity(false, "")

        var result = ""
        // Values are joined in option-list order, not pick order: picking z then x from x, y, z
        // gives "x,z".
        for (it in options) {
            if (it.selected) {
                result += if (result.isEmpty()) {
                    it.value
                } else {
                    ",${it.value}"
                }
            }
        }
        // Three outcomes: nothing selected and required fails with the hint; nothing selected and
        // optional passes with ""; otherwise it passes with the joined values.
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
        // Keeps the marker in step with the must flag whenever it is changed after construction.
        binding.firstLabel.visibility = if (must) VISIBLE else INVISIBLE
    }

    override fun getWidgetType(): Int {
        return 8
    }

    /**
     * Ignores the argument, so getWidgetType keeps returning its constant.
     */
    override fun setWidgetType(widgetType: Int) {
    }

}
