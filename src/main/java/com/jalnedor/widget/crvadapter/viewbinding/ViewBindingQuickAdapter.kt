/*
 * A single-layout adapter that builds each holder by inflating the VB binding, which
 * ViewBindingInflater resolves from this adapter instance. The base class gets layout id 0.
 * convert hands the holder's typed binding to bindItem, which is the method subclasses override to
 * fill in item views.
 */
package com.jalnedor.widget.crvadapter.viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import viewbinding.ViewBindingInflater

abstract class ViewBindingQuickAdapter<VB : ViewBinding, T> : BaseQuickAdapter<T, ViewBindingViewHolder<VB>>(0) {

    override fun convert(holder: ViewBindingViewHolder<VB>, item: T) {
        bindItem(holder, holder.binding, item)
    }

    /**
     * The default does nothing, so rows stay as inflated unless a subclass overrides this.
     */
    open fun bindItem(holder: ViewBindingViewHolder<VB>, vb: VB, item: T) {

    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<VB> {
        val binding = ViewBindingInflater.inflate<VB>(this, LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder(binding)
    }

    /**
     * Header, footer and empty views have no binding class; their holder's binding is the bare view.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createBaseViewHolder(view: View): ViewBindingViewHolder<VB> {
        // The cast is unchecked, so only root is usable on these holders' binding.
        return ViewBindingViewHolder(ViewBinding { view } as VB)
    }

}
