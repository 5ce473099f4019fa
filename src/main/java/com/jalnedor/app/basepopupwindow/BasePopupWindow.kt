/*
 * Wraps a PopupWindow that subclasses must assign. On ON_DESTROY, when registered as an observer,
 * it closes the popup and releases resources.
 */
package com.jalnedor.app.basepopupwindow

import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

abstract class BasePopupWindow : LifecycleObserver {

    protected lateinit var popupWindow: PopupWindow

    abstract fun release()

    abstract fun onDismissed()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Suppress("unused")
    fun onDestroy() {

        dismissPopup()

        release()
    }

    /**
     * onDismissed fires only when this method closes a popup that is showing. popupWindow must
     * already be assigned, or lateinit access throws.
     */
    fun dismissPopup() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
            onDismissed()
        }
    }
}
