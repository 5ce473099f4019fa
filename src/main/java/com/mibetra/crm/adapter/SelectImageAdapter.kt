/*
 * Binds a list of image strings and loads each one into the photo view through ImageLoader. Taps
 * go to the optional ImageActionListener: a photo tap reports a preview position, and while
 * selectable is true a tap on the delete view reports a delete position. Changing selectable
 * rebinds every row, so the delete view appears or disappears at once.
 */
package com.mibetra.crm.adapter

import android.view.View
import app.bootstrap.ImageLoader
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.crm.databinding.UiItemSelectImgBinding

class SelectImageAdapter : ViewBindingQuickAdapter<UiItemSelectImgBinding, String>() {

    var listener: ImageActionListener? = null

    // Whether the delete button is shown on each image
    var selectable = true
        set(selectable) {
            field = selectable
            // A full rebind is needed because convert is the only place where the delete view's
            // visibility is applied.
            notifyDataSetChanged()
        }

    override fun convert(holder: ViewBindingViewHolder<UiItemSelectImgBinding>, item: String) {
        val binding = holder.binding
        if (selectable) {
            binding.image.visibility = View.VISIBLE
            binding.image.setOnClickListener { v -> handleDeleteClick(holder, v) }
        } else {
            binding.image.visibility = View.GONE
        }
        ImageLoader.loadImage(holder.getContext(), binding.photo, item)
        binding.photo.setOnClickListener { v -> handlePreviewClick(holder, v) }
    }

    private fun handlePreviewClick(holder: ViewBindingViewHolder<UiItemSelectImgBinding>, v: View) {
        listener?.onPreviewClick(holder.getListPosition())
    }

    private fun handleDeleteClick(holder: ViewBindingViewHolder<UiItemSelectImgBinding>, v: View) {
        listener?.onDeleteClick(holder.absoluteAdapterPosition)
    }


    interface ImageActionListener {
        fun onPreviewClick(position: Int)

        /**
         * This method has an empty default body, so an implementer overrides it only to handle
         * deletion.
         */
        fun onDeleteClick(positon: Int) {}

        fun onCheckChanged(isChecked: Boolean, positon: Int)
    }
}
