package com.jalnedor.widget.crvadapter.viewbinding

import androidx.viewbinding.ViewBinding

/**
 *@Description  多布局适配器的
 */
class MultiViewBindingViewHolder(viewBinding: ViewBinding, itemType: Int) :
    ViewBindingViewHolder<ViewBinding>(viewBinding) {

}
