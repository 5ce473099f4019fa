/*
 * Provides a single-line text field for a form item and checks its content when the form collects
 * values. Init applies visibility, hint, enabled state and prefill. A custom default comes first
 * and is then replaced by edit_name. getContentValue has two paths chosen by inputOrControlType:
 * typed text that is checked against entity.format, or edtValue set from outside with no format
 * check. Both the required hint and the format hint are labelled with the title, falling back to
 * the placeholder.
 */
package com.mibetra.crm.widget.customwidget

import android.view.LayoutInflater
import android.view.View
import app.bootstrap.StringUtils
import app.crm.picker.RuleAndMustEntity
import com.mibetra.crm.activity.FormWidgetActivity
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.databinding.ViewInputSingleLineBinding

class SingleLineInputView(val activity: BaseActivity, private val entity: FormResEntity.FormItemEntity) :
    MustInputFrameLayout(activity) {
    private val binding: ViewInputSingleLineBinding = ViewInputSingleLineBinding.inflate(LayoutInflater.from(activity), this, true)
    /**
     * True reads the trimmed text from the field. False uses edtValue instead and ignores what is
     * typed.
     */
    var inputOrControlType: Boolean = true
    var edtValue: String = ""

    init {
        binding.contentLayout.visibility = if (entity.visible == 1) VISIBLE else GONE
        binding.titleText.visibility = if (entity.required == 1) VISIBLE else INVISIBLE
        mustInput = entity.required == 1
        binding.infoText.text = entity.title
        binding.inputEdit.hint = entity.placeholder
        binding.inputEdit.isEnabled = entity.editable == 1

        binding.icon.visibility =
            if (StringUtils.isEmpty(entity.desc_mte))
                View.GONE
            else View.VISIBLE

        binding.icon.setOnClickListener {
            FormWidgetActivity.start(activity, entity.desc_mte)
        }
        if (entity.default == "custom") {
            // Only a "custom" default fills the field.
            binding.inputEdit.setText(entity.default_value)
        }

        // value 不为空,就显示
        if (!StringUtils.isEmpty(entity.edit_value) && !StringUtils.isEmpty(entity.edit_name)) {
            // Shows edit_name, not edit_value, and only when both are non-empty. This overwrites
            // any default set above.
            binding.inputEdit.setText(entity.edit_name)
        }
    }

    /**
     * 邮箱检测
     */
    fun checkEmail(email: String): Boolean {
        return StringUtils.isEmail(email)
    }

    /**
     * 单行输入检测
     */
    fun validateByFormat(format: String, text: String): Boolean {
        // Formats not listed here always pass. For example, format "" returns true for any text.
        when (format) {
            "mobile" -> {
                return checkMobile(text)
            }
            "ID" -> {
                return checkIdCard(text)
            }
            "email" -> {
                return checkEmail(text)
            }
            "postal__code" -> {
                return checkPostalCode(text)
            }
            "telephone" -> {
                return checkTelephone(text)
            }
            else -> return true
        }
    }

    /**
     * 身份证验证
     */
    fun checkIdCard(idCard: String): Boolean {
        // StringUtils.validateIdCard returns a string, and only an exact "YES" counts as valid.
        return StringUtils.validateIdCard(idCard) == "YES"
    }

    /**
     * 手机验证
     */
    fun checkMobile(mobile: String): Boolean {
        return StringUtils.isMobile(mobile)
    }

    /**
     * 邮编验证
     */
    fun checkPostalCode(postalcode: String): Boolean {
        return StringUtils.isPostalCode(postalcode)
    }

    /**
     * 座机验证
     */
    fun checkTelephone(telephone: String): Boolean {
        return StringUtils.isTelephone(telephone)
    }
    // 单行输入
    var edtInput: String
        get() = binding.inputEdit.text.toString().trim()
        set(value) {
            binding.inputEdit.setText(value)
        }

    override fun getContentValue(): RuleAndMustEntity {
        val res = RuleAndMustEntity(false, "")
        if (inputOrControlType) {
            // 单行输入
            if (StringUtils.isEmpty(edtInput)) {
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
                // value 不为空,就需要校验
                if (validateByFormat(entity.format, edtInput)) {
                    res.satisfied = true
                    res.contentValue = edtInput
                } else {
                    res.satisfied = false
                    // The failure text comes from buildFormatHint, which knows the same five
                    // format keys as validateByFormat.
                    res.contentValue = buildFormatHint(entity.format)
                }
            }

        } else {
            // edtValue
            // 受控组件
            if (StringUtils.isEmpty(edtValue)) {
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
                // In the controlled path any non-empty edtValue is accepted without a format
                // check.
                res.satisfied = true
                res.contentValue = edtValue
            }


        }
        return res
    }

    /**
     * 满足条件的时 value 为空则,提示信息
     */
    fun getMustHint(): String {
        //满足条件的时 value 为空则,提示信息
        var label = ""
        // Label fallback: with an empty title and placeholder "Phone" the hint is "Phone" plus the
        // suffix. With both empty it is the suffix alone, with a leading space.
        label = if (!StringUtils.isEmpty(entity.title)) {
            entity.title
        } else if (!StringUtils.isEmpty(entity.placeholder)) {
            entity.placeholder
        } else {
            ""
        }
        label += " 必填"
        return label
    }

    fun buildFormatHint(format: String): String {
        var label = ""
        label = if (!StringUtils.isEmpty(entity.title)) {
            entity.title
        } else if (!StringUtils.isEmpty(entity.placeholder)) {
            entity.placeholder
        } else {
            ""
        }
        // The keys must match validateByFormat. The else branch returns "" because unknown formats
        // never fail validation.
        when (format) {
            "mobile" -> {
                label += " 必须是手机号"
                return label
            }
            "ID" -> {
                label += " 必须是身份证号"
                return label
            }
            "email" -> {
                label += " 必须是邮箱"
                return label
            }
            "postal__code" -> {
                label += " 必须是邮编"
                return label
            }
            "telephone" -> {
                label += " 必须是座机号"
                return label
            }
            else -> {
                return ""
            }
        }
    }

    override fun setMust(must: Boolean) {
        super.setMust(must)
        // Keeps the required marker in step with the must flag set in the parent.
        binding.titleText.visibility = if (must) View.VISIBLE else View.INVISIBLE
    }

    override fun getWidgetType(): Int {
        // The type is fixed at 1, and setWidgetType below ignores any change.
        return 1
    }

    override fun setWidgetType(type: Int) {
        // 控件类型固定,不可修改
    }

}
