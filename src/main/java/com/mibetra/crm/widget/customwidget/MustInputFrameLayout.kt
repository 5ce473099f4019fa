/*
 * Base FrameLayout for form widgets. Subclasses report a widget type, a required flag and a
 * validation result through getContentValue. By default that result is unsatisfied with an empty
 * value, and setMust only stores the flag.
 */
package com.mibetra.crm.widget.customwidget

import android.content.Context
import android.widget.FrameLayout
import app.crm.picker.RuleAndMustEntity

open class MustInputFrameLayout(val ctx: Context) : FrameLayout(ctx) {
    /**
     * 控件类型
     */
    private var widgetType: Int = 0

    open fun getWidgetType(): Int = widgetType

    open fun setWidgetType(type: Int) {
        widgetType = type
    }

    /**
     * 输入值
     * 判断必填
     */
    open fun getContentValue(): RuleAndMustEntity {
        return RuleAndMustEntity(false, "")
    }

    /**
     * 是否是必填
     */
    @JvmField
    var mustInput = false

    fun getMustInput(): Boolean = mustInput


    /**
     * 标记必填 红色*
     */
    open fun setMust(must: Boolean) {
        mustInput = must
    }
}
