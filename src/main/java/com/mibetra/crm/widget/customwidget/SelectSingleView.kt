/*
 * Shows one form item's options as a wrapping list of radio-style choices and reports the chosen
 * value for form validation. Selection lives in each option's selected flag. The init defaults,
 * the adapter's check callback and getContentValue all read or write those flags. Init sets the
 * flags from the default value and then from the edit value before it hands the options to the
 * adapter. Each user check or uncheck updates the flags, refreshes the whole list and notifies
 * formWidgetSelectChange.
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
import com.mibetra.crm.adapter.SelectRadioItemAdapter
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.databinding.ViewSelectSingleBinding

class SelectSingleView(
    val activity: BaseActivity,
    private val entity: FormResEntity.FormItemEntity,
    val formWidgetSelectChange: Callback?
) : MustInputFrameLayout(activity) {

    private val binding: ViewSelectSingleBinding =
        ViewSelectSingleBinding.inflate(LayoutInflater.from(activity), this, true)
    private lateinit var selectRadioItemAdapter: SelectRadioItemAdapter
    /**
     * The adapter receives this same list in setList, so flag changes made here are what the rows
     * display after a refresh.
     */
    private var options : List<FormResEntity.FormItemEntity.FormOptionEntity> = entity.options

    init {
        binding.container.visibility =
            if (entity.visible == 1) View.VISIBLE else View.GONE
        binding.titleText.visibility =
            if (entity.required == 1) View.VISIBLE else View.INVISIBLE
        mustInput = entity.required == 1
        binding.subtitleText.text = entity.title

        binding.imageIcon.visibility =
            if (StringUtils.isEmpty(entity.desc_mte))
                View.GONE
            else View.VISIBLE

        binding.imageIcon.setOnClickListener {
            FormWidgetActivity.start(activity, entity.desc_mte)
        }
        // Checking an option clears every other one. For options A, B, C with B selected, checking
        // position 2 leaves only C true. Unchecking clears just that option, which can leave
        // nothing selected.
        selectRadioItemAdapter = SelectRadioItemAdapter(object : SelectRadioItemAdapter.OptionCheckListener {
            override fun onOptionChecked(position: Int, ischeck : Boolean) {
               if (ischeck) {
                   options.forEachIndexed { index, formOptionEntity ->
                       formOptionEntity.selected = index == position
                    }
               } else {
                   options[position].selected =  ischeck
               }

                // A full refresh is used because one check can change the flags of several rows at
                // once.
                selectRadioItemAdapter.notifyDataSetChanged()
                formWidgetSelectChange?.onDone()
            }

        })
        binding.recyclerView.apply {
            layoutManager = FlexboxLayoutManager(context)
            adapter = selectRadioItemAdapter
        }

        // A default applies only when default is "custom" and default_value is non-empty. Options
        // whose value differs are cleared.
        if (entity.default == "custom") {
            if (entity.default_value?.isNotEmpty() == true) {
                options.forEachIndexed { index, formOptionEntity ->
                    formOptionEntity.selected = formOptionEntity.value == entity.default_value
                }
            }
        }

        // 回显处理
        if (entity.edit_value?.isNotEmpty() == true && entity.edit_name?.isNotEmpty() == true) {
            // This runs after the default, so an edit value replaces it. It needs both edit_value
            // and edit_name to be non-empty, but only edit_value is compared.
            options.forEachIndexed { index, formOptionEntity ->
                formOptionEntity.selected = formOptionEntity.value == entity.edit_value
            }
        }

        // The list is passed only after the flags are set, so the first bind already shows the
        // selection.
        selectRadioItemAdapter.setList(options)
    }

    /**
     * 满足条件的时 value 为空则,提示信息
     */
    private fun getMustHint(): String {
        //满足条件的时 value 为空则,提示信息
        return if (!entity.title.isNullOrEmpty()) {
            // An empty or null title gives an empty hint.
            entity.title + " " + "必填"
        } else ""
    }


    override fun getContentValue(): RuleAndMustEntity {
        val res = RuleAndMustEntity(false, "")
        // Takes the first selected option. No selection or a null value gives "", which then
        // counts as unanswered.
        val selectedValue = options.firstOrNull { item -> item.selected == true }?.value ?: ""

        if (selectedValue.isEmpty()) {
            if (mustInput) {
                // 满足条件的 value 为空则,提示信息
                res.satisfied = false
                res.contentValue = getMustHint()
            } else {
                // value 为空 ,不满足也要满足条件
                res.satisfied = true
                res.contentValue = ""
            }
        } else {
            res.satisfied = true
            res.contentValue = selectedValue
        }

        return res

    }

    override fun setMust(must: Boolean) {
        super.setMust(must)
        // Keeps the required marker in step with the must flag set in the parent.
        binding.titleText.visibility = if (must) View.VISIBLE else View.INVISIBLE
    }

    override fun getWidgetType(): Int {
        // The type is fixed at 5, and setWidgetType below ignores any change.
        return 5
    }

    override fun setWidgetType(type: Int) {
        // 控件类型固定,不可修改
    }

}
