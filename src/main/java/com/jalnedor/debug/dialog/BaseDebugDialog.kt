/*
 * Base for debug dialogs that finds the ViewBinding type argument a subclass declares, by
 * reflection. It calls that type's static inflate(LayoutInflater) and sets the root as content
 * before onCreated runs. When tracking callbacks are disabled, onCreate dismisses at once and
 * skips all setup. The window gets a transparent background, no decor padding and full width.
 */
package com.jalnedor.debug.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding
import e.g.activity.tracking.ActivityCallbacks
import java.lang.reflect.ParameterizedType

abstract class BaseDebugDialog<T : ViewBinding> protected constructor(activity: Activity) : AppCompatDialog(activity) {

    protected var binding: T? = null

    /**
     * Walks up the superclass chain and checks each generic superclass's type arguments. The first
     * one that is a ViewBinding subtype wins, and plain ViewBinding yields null, meaning no
     * binding. Arguments that are not plain classes are skipped, and the walk stops at Dialog, Any
     * or null. Example: ActivityHistoryDialog extends BaseDebugDialog<ViewBinding>, so it gets
     * null.
     */
    fun <V> findBindingClass(clazz: Class<*>?): Class<V>? {

        if (clazz == null || clazz == Dialog::class.java || clazz == Any::class.java) return null

        val genericSuperclass = clazz.genericSuperclass

        if (genericSuperclass is ParameterizedType) {
            for (type in genericSuperclass.actualTypeArguments) {
                if (type is Class<*>) {
                    if (ViewBinding::class.java.isAssignableFrom(type)) {
                        @Suppress("UNCHECKED_CAST")
                        return if (type == ViewBinding::class.java) null else type as Class<V>
                    }
                }
            }
        }

        return findBindingClass(clazz.superclass)
    }

    protected abstract fun onCreated()

    /**
     * Sizes the binding root when it is set as content; the default is full width with wrapped
     * height.
     */
    protected open val layoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!ActivityCallbacks.instance.isEnabled) {
            dismiss()
            return
        }

        val window = window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable())
            window.decorView.setPadding(0, 0, 0, 0)

            val attributes = window.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = attributes
        }

        // inflate is static, so it is invoked on null. With as?, a result that is not T leaves
        // binding null.
        @Suppress("UNCHECKED_CAST")
        binding = findBindingClass<ViewBinding>(this::class.java)?.let {
            // The binding class needs a static inflate(LayoutInflater).
            it.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, LayoutInflater.from(activity))
        } as? T

        // Without a binding nothing is set here, so onCreated must supply content itself, as both
        // subclasses shown do.
        binding?.root?.let { setContentView(it, layoutParams) }

        onCreated()
    }

    /**
     * The activity that the dialog is shown over.
     */
    protected var activity: Activity = activity
}
