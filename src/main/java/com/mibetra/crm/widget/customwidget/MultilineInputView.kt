/*
 * Multi-line text input for one form field, configured from a FormItemEntity and validated through
 * getContentValue. The constructor applies visibility, the required flag, hint, editability and an
 * optional length cap. It then installs a counter watcher before pre-filling any text, so the
 * counter matches a preset value. Submission reads the trimmed text, and setMust lets the form
 * change the required flag and the asterisk together later.
 */
package com.mibetra.crm.widget.customwidget

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import app.bootstrap.StringUtils
import app.crm.picker.RuleAndMustEntity
import com.mibetra.crm.activity.FormWidgetActivity
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.databinding.ViewInputMultilineBinding

class MultilineInputView(
        val activity: BaseActivity,
        private val formItem: FormResEntity.FormItemEntity
) : MustInputFrameLayout(activity) {
    private val binding = ViewInputMultilineBinding.inflate(LayoutInflater.from(activity), this, true)


    init {
        binding.contentLayout.visibility = if (formItem.visible == 1) View.VISIBLE else View.GONE
        binding.titleText.visibility = if (formItem.required == 1) View.VISIBLE else View.INVISIBLE
        // Required state starts from the item and can be changed afterwards through setMust.
        mustInput = formItem.required == 1
        binding.counterText.text = formItem.title
        binding.inputEdit.hint = formItem.placeholder
        binding.inputEdit.isEnabled = formItem.editable == 1
        binding.icon.visibility = if (StringUtils.isEmpty(formItem.desc_mte)) View.GONE else View.VISIBLE
        binding.icon.setOnClickListener {
            FormWidgetActivity.start(activity, formItem.desc_mte)
        }
        // char_max -1 means no limit: no LengthFilter is installed and the counter is hidden,
        // though the watcher still updates it.
        if (formItem.char_max == -1) {
            binding.infoText.visibility = View.GONE
        } else {
            binding.infoText.visibility = View.VISIBLE
            binding.inputEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(formItem.char_max))
            binding.infoText.text = "0/${formItem.char_max}"
        }
        // Added before the setText calls below so pre-filled text updates the counter; a
        // 5-character default with char_max 200 shows "5/200".
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                val s = charSequence.toString()
                if (s.isEmpty()) {
                    binding.infoText.text = "0/${formItem.char_max}"
                } else {
                    binding.infoText.text = "${s.length}/${formItem.char_max}"
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
        // A stored edit_name, applied next, overrides this custom default.
        if (formItem.default == "custom") {
            binding.inputEdit.setText(formItem.default_value)
        }
        if (!StringUtils.isEmpty(formItem.edit_value) && !StringUtils.isEmpty(formItem.edit_name)) {
            binding.inputEdit.setText(formItem.edit_name)
        }
    }

    /**
     * Unlike the other input views, this returns an empty string rather than a bare marker when
     * both title and placeholder are empty.
     */
    private fun getMustHint() = "${
        when {
            !StringUtils.isEmpty(formItem.title) -> formItem.title + " 必填"
            !StringUtils.isEmpty(formItem.placeholder) -> formItem.placeholder + " 必填"
            else -> ""
        }
    }"

    override fun getContentValue(): RuleAndMustEntity {
        // Trimming makes whitespace-only input count as empty, so "  " fails a required field and
        // "  ab " is submitted as "ab".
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
            }
        }
        return res
    }

    override fun setMust(must: Boolean) {
        super.setMust(must)
        // Keeps the asterisk in step with mustInput; INVISIBLE keeps the title row's layout
        // unchanged.
        binding.titleText.visibility = if (must) View.VISIBLE else View.INVISIBLE
    }

    override fun getWidgetType(): Int = 2

    override fun setWidgetType(type: Int) {}
}
