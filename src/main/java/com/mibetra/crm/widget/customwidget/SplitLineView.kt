/*
 * Draws a divider row for a form item whose label is the item title on a background taken from the
 * color resource.
 */
package com.mibetra.crm.widget.customwidget

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.mibetra.crm.R
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.databinding.ViewSplitLineBinding

class SplitLineView(val activity: BaseActivity, private val entity: FormResEntity.FormItemEntity) :
    FrameLayout(activity) {
    private val binding: ViewSplitLineBinding = ViewSplitLineBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.startText.text = entity.title
        // Only show_title equal to 2 hides the label. Any other value, including 0, shows it.
        binding.startText.visibility = if (entity.show_title == 2) GONE else VISIBLE
        binding.startText.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                R.color.backgroundColorBtn
            )
        )
    }
}
