/*
 * A multi-layout adapter where each item's itemType picks a ViewBinding class. Subclasses register
 * these classes in bindingMap. getDefItemViewType reads the type from the item, and
 * onCreateDefViewHolder inflates the class mapped to that type through ViewBindingInflater.
 */
package com.jalnedor.widget.crvadapter.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jalnedor.widget.crvadapter.databinding.CrvadapterEmptyViewBindingLayoutBinding
import viewbinding.ViewBindingInflater

/**
 *@Description  viewbinding多布局
 */
abstract class ViewBindingMultiItemQuickAdapter<T : MultiItemEntity> : BaseQuickAdapter<T, MultiViewBindingViewHolder>(0) {

    /**
     * Needs an entry for every itemType the data can hold, plus the -1 empty-layout entry added in
     * init.
     */
    val bindingMap = HashMap<Int, Class<out ViewBinding>>()

    init {
        // -1 为空布局类型
        bindingMap[-1] = CrvadapterEmptyViewBindingLayoutBinding::class.java
    }

    final override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): MultiViewBindingViewHolder {
        // An item type with no registered binding class makes this throw a NullPointerException.
        val clazz = bindingMap[viewType]!!
        val binding = ViewBindingInflater.invokeInflate<ViewBinding>(clazz, LayoutInflater.from(parent.context), parent, false)
        return MultiViewBindingViewHolder(binding, viewType)
    }

    override fun getDefItemViewType(position: Int): Int {
        return when (val item = data[position]) {
            is MultiItemEntity -> item.itemType
            else -> -1
        }
    }
}
