/*
 * Waits until the RecyclerView has a child, then unregisters itself and hands parentGroup, the
 * first child and attachFlag to ViewFitter.fitToContent, so the fit runs once per registration.
 */
package com.jalnedor.widget.utils.ext.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.scale.view.ViewFitter

class ChildAttachListener : RecyclerView.OnChildAttachStateChangeListener {
    lateinit var recyclerView: RecyclerView
    var parentGroup: ViewGroup? = null
    var attachFlag = false

    override fun onChildViewDetachedFromWindow(view: View) {}

    override fun onChildViewAttachedToWindow(view: View) {
        if (recyclerView.childCount > 0) {
            // Removing before fitting keeps attachments caused during the fit from running it
            // again.
            recyclerView.removeOnChildAttachStateChangeListener(this)
            val firstChildView = recyclerView.getChildAt(0)
            // parentGroup must be set by now, or the !! throws.
            ViewFitter.fitToContent(parentGroup!!, firstChildView, attachFlag)
        }
    }
}
