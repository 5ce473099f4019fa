/*
 * A view holder that keeps its ViewBinding and uses the binding's root as itemView. It adds
 * helpers for context and position, and getListPosition turns the adapter position into an index
 * into the data list by removing header rows.
 */
package com.jalnedor.widget.crvadapter.viewbinding

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class ViewBindingViewHolder<T : ViewBinding>(viewBinding: T) : BaseViewHolder(viewBinding.root) {

    val binding = viewBinding

    /**
     * layoutPosition小于0时改用bindingAdapterPosition
     */
    fun getSafePosition(): Int {
        return if (layoutPosition < 0) bindingAdapterPosition else layoutPosition
    }

    fun getContext(): Context {
        return itemView.context
    }

    fun getListPosition(adapter: RecyclerView.Adapter<*>? = this.bindingAdapter): Int {
        return if (adapter !is BaseQuickAdapter<*, *>) {
            -1
        } else {
            // Headers come before data, so adapter position 3 with one header gives list index 2.
            // A null adapter, or one that is not a BaseQuickAdapter, gives -1.
            getSafePosition() - adapter.headerLayoutCount
        }
    }

}
