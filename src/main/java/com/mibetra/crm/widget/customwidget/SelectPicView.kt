/*
 * Three-column image grid backed by SelectImageAdapter, with an add tile as its footer. The footer
 * is shown only while the adapter is selectable and holds fewer than maxCount images. setImgList,
 * removeImage and setSelectOrPreviewImg re-run refreshFooter, but setMaxCount does not, so a new
 * maximum takes effect at the next refresh.
 */
package com.mibetra.crm.widget.customwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.bootstrap.DisplayUtils
import com.mibetra.crm.R
import com.mibetra.crm.adapter.SelectImageAdapter
import com.mibetra.crm.databinding.UiItemSelectImgBinding
import com.mibetra.crm.databinding.UiViewItemSelectPicBinding

class SelectPicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = UiViewItemSelectPicBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = SelectImageAdapter()
    private var maxCount = 9
    /**
     * Inflated once in init; refreshFooter re-attaches this same view rather than creating a new
     * one.
     */
    val footer: UiItemSelectImgBinding
    private var onlyAllowPhoto = false
    private var imageCallback: SelectImageAdapter.ImageActionListener? = null
    init {
        footer = UiItemSelectImgBinding.inflate(LayoutInflater.from(context), this, false).apply {
            photo.setImageResource(R.drawable.f_add_pic_selector)
        }
        adapter.footerViewAsFlow = true
        adapter.setFooterView(footer.root)
        // Sends onlyAllowPhoto as the camera flag and the free slots as the selection limit; with
        // maxCount 9 and 7 images this asks for 2.
        adapter.footerLayout?.setOnClickListener {
            imageCallback?.onCheckChanged(onlyAllowPhoto,maxCount - adapter.data.size)
        }
        // 8dp gaps for 3 columns, matching the span count of the layout manager below.
        binding.picList.addItemDecoration(
            GridSpaceItemDecoration(
                3,
                DisplayUtils.dpToPx(context, 8f),
                DisplayUtils.dpToPx(context, 8f)
            )
        )
        binding.picList.layoutManager = GridLayoutManager(context, 3)
        binding.picList.adapter = adapter
    }


    // 开放方法
    fun getImageList(): List<String> = adapter.data

    /**
     * With maxCount 3 the add tile disappears once a third image is set and returns after a
     * removal; it also disappears in preview mode.
     */
    fun refreshFooter() {
        if (adapter.selectable && adapter.data.size < maxCount) {
            adapter.setFooterView(footer.root)
        } else {
            adapter.removeAllFooterView()
        }
    }

    fun removeImage(position: Int) {
        adapter.removeAt(position)
        refreshFooter()
    }

    fun setImageCallBack(listener: SelectImageAdapter.ImageActionListener?) {
        imageCallback = listener
        adapter.listener = listener
    }

    fun setImgList(data: List<String>) {
        adapter.setList(data)
        refreshFooter()
    }

    fun setMaxCount(count: Int) {
        this.maxCount = count
    }

    fun setOnlyAllowPhoto(allow: Boolean) {
        this.onlyAllowPhoto = allow
    }

    fun setSelectOrPreviewImg(selectable: Boolean) {
        adapter.selectable = selectable
        refreshFooter()
    }
}
