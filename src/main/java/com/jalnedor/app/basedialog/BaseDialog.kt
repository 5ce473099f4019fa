/*
 * Hosts a subclass layout inside a window-filling FrameLayout, binds it, and ties cleanup to the
 * host activity's lifecycle. onCreate registers the dialog as a lifecycle observer, builds the
 * view, then calls initData. show() sizes and places the window from the inflated view's own
 * layout params. dismiss() and activity destruction run the subclass hooks onDismissed and
 * release. Taps on the container outside the dialog view dismiss it unless that was turned off.
 */
package com.jalnedor.app.basedialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.annotation.StyleRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

abstract class BaseDialog(protected val activity: ComponentActivity, @StyleRes themeResId: Int) : Dialog(activity, themeResId), LifecycleObserver {

    protected lateinit var dialogView: View

    /**
     * Fills the whole window, so any tap that lands on it rather than on dialogView counts as an
     * outside touch.
     */
    private val container: FrameLayout = FrameLayout(activity).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Mirrors the value passed to setCanceledOnTouchOutside, because the container's click
     * listener reads this copy.
     */
    private var canceledOnTouchOutside = true

    abstract fun initData()

    abstract fun bindView(view: View)

    abstract fun release()

    abstract fun onShow()

    abstract fun onDismissed()

    abstract val layoutId: Int

    protected open val dimAmount = 0.4f

    @StyleRes
    protected open val animationStyle: Int = R.style.dialogAnimSlideBottom

    /**
     * Passing the root with attachToRoot false keeps the layout's FrameLayout params, whose
     * gravity and height show() reads later.
     */
    protected open fun inflateDialogView(rootLayout: FrameLayout): View {
        return LayoutInflater.from(activity)
            .inflate(layoutId, rootLayout, false)
    }

    private fun setupView() {

        dialogView = inflateDialogView(container)

        // A clickable view consumes its own taps, so taps inside the dialog never reach the
        // container's dismiss listener.
        dialogView.isClickable = true

        container.addView(dialogView)
        container.setOnClickListener {
            if (canceledOnTouchOutside) {
                dismiss()
            }
        }

        bindView(dialogView)

        window?.setContentView(container)

        // Zero means no window animation is set.
        if (animationStyle != 0) window?.setWindowAnimations(animationStyle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering here means onDestroy runs when the activity reaches ON_DESTROY.
        activity.lifecycle.addObserver(this)

        setupView()

        initData()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Suppress("unused")
    fun onDestroy() {

        // Dismissing first runs onDismissed before release.
        if (isShowing) dismiss()

        release()
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        canceledOnTouchOutside = cancel
        super.setCanceledOnTouchOutside(cancel)
    }

    override fun show() {
        super.show()
        onShow()
        // Size the window like the dialog view; side gravities are pinned to the top
        val window = window!!
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Example: a layout 300px tall with gravity BOTTOM gives a full-width window 300px tall at
        // the bottom.
        params.height = dialogView.layoutParams.height
        val layoutParams = dialogView.layoutParams as FrameLayout.LayoutParams
        params.gravity = layoutParams.gravity
        // Only exact single horizontal gravities match, so a combined value such as START|BOTTOM
        // is left unchanged.
        if (params.gravity == Gravity.LEFT ||
            params.gravity == Gravity.START ||
            params.gravity == Gravity.RIGHT ||
            params.gravity == Gravity.END
        ) {
            params.gravity = params.gravity or Gravity.TOP
        }
        window?.attributes = params
        window?.setDimAmount(dimAmount)
    }

    override fun dismiss() {
        super.dismiss()
        onDismissed()
    }
}
