/*
 * Inflates a ViewBinding of type T in place of layoutId and passes it to onBindingCreated. Its
 * root then becomes BaseDialog's dialog view. bindView and layoutId are fixed to no-op values
 * because inflation no longer goes through them.
 */
package com.jalnedor.app.basedialog

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.annotation.StyleRes
import androidx.viewbinding.ViewBinding
import viewbinding.ViewBindingInflater

abstract class BaseViewBindingDialog<T : ViewBinding>(activity: ComponentActivity, @StyleRes themeResId: Int = R.style.CustomDialog) : BaseDialog(activity, themeResId) {

    protected lateinit var binding: T

    protected abstract fun onBindingCreated(binding: T)

    override fun inflateDialogView(rootLayout: FrameLayout): View {
        // The result is forced non-null with !!, so a failed inflation throws here instead of
        // leaving binding unset.
        @Suppress("UNCHECKED_CAST")
        binding = ViewBindingInflater.inflate<T>(this, LayoutInflater.from(activity), rootLayout, false)!! as T

        onBindingCreated(binding)

        return binding.root
    }

    final override fun bindView(view: View) = Unit

    final override val layoutId: Int = 0

}
